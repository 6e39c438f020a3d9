package ads.core;

/** Told of an offerwall adapter's load, open, click and failure. */
public interface AdListener2<T> {
	void onLoaded(OfferwallAdapter adapter);

	void onOpened(OfferwallAdapter adapter);

	void onClicked(OfferwallAdapter adapter);

	/**
	 * The message is the loader's error text, passed on as given.
	 */
	void onFailed(OfferwallAdapter adapter, String message);
}
