/*
 * Gives every caller the same lazily built factory, and so the same DefaultHttpClient.
 */
package ads.core;

import android.content.Context;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

/** One shared httpclient 4.5 client (DefaultHttpClient also runs under Robolectric). */
public class HttpClientFactory {
	private static HttpClientFactory instance;

	public final HttpClient httpClient = new DefaultHttpClient();

	/**
	 * Synchronized so that two threads calling first cannot each build their own client.
	 */
	public static synchronized HttpClientFactory getInstance(Context c) {
		if (instance == null)
			instance = new HttpClientFactory();
		return instance;
	}
}
