package ads.core;

/** Holds the Listener type RecordListener implements; no members are called. */
interface RecordTracker {
	/**
	 * Package-private: only code in ads.core can name these types.
	 */
	interface Session {
		interface Listener {
		}
	}
}
