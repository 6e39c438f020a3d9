/*
 * Supplies the media type of whichever object implements it.
 */
package ads.core;

interface MediaTypeProvider {
    MediaType getMediaType();
}
