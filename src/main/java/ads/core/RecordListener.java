/*
 * Implements the session listener interface without adding or overriding any member.
 */
package ads.core;

final class RecordListener implements RecordTracker.Session.Listener {
}
