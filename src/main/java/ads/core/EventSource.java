/*
 * Describes an event by its ad source and media type, and whether it is ready.
 */
package ads.core;

interface EventSource {
    AdSource getSource();

    MediaType getType();

    boolean isReady();
}
