package ads.core;

/** Told of an offerwall adapter's load, open, close and failure. */
public interface AdListener2<T> {
	void onLoaded(OfferwallAdapter adapter);

	void onOpened(OfferwallAdapter adapter);

	void onClosed(OfferwallAdapter adapter);

	void onFailed(OfferwallAdapter adapter, String message);
}
