/*
 * Background thread that delivers stored analytics hits. Each run loads all hits from HitStore,
 * rebuilds each hit's stored query string into form fields, and posts them to an endpoint read
 * from the manifest meta-data or a built-in default, removing each hit from the store after its
 * attempt. The run stops early, keeping the remaining hits, when the network is unavailable or a
 * post throws.
 */
package ads.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.message.BasicNameValuePair;

public class BeaconSender extends Thread {

	private final HitStore store;
	private final Context appContext;

	public BeaconSender(Context c) {
		appContext = c.getApplicationContext();
		store = HitStore.getInstance(c);
	}

	/**
	 * The network counts as available when an active network exists and it is neither disconnected
	 * nor disconnecting, so connecting and suspended states pass.
	 */
	public static boolean isNetworkAvailable(Context c) {
		ConnectivityManager connectivityManager = (ConnectivityManager) c
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkState = connectivityManager.getActiveNetworkInfo();
		return networkState != null
				&& networkState.getState() != NetworkInfo.State.DISCONNECTED
				&& networkState.getState() != NetworkInfo.State.DISCONNECTING;
	}

	/**
	 * Turns "a=1&b=2" into {a:1, b:2}. A pair that splits into fewer than two parts, such as
	 * "flag", is dropped; for "a=1=2" only "1" is kept, and a repeated key keeps its last value.
	 */
	private static Map<String, String> parseQuery(String query) {
		String[] pairs = TextUtils.split(query, "&");
		Map<String, String> params = new HashMap<>();

		for (String str : pairs) {
			String[] k_v = TextUtils.split(str, "=");

			if (k_v.length > 1)
				params.put(k_v[0], k_v[1]);
		}

		return params;
	}

	private String endpointFor(String placementName) {
		// The manifest meta-data entry, when set, points the beacons elsewhere (a server on this machine).
		String url = MetaDataReader.getInstance().readMetaData(appContext, "com.lladscat.ads.BEACON_ENDPOINT");
		return url != null ? url : "https://s.beacons.example/beacon";
	}

	private synchronized String resolveEndpoint(String placementName) {
		return endpointFor(placementName);
	}

	@Override
	public void run() {
		// Holding the class lock means two sender threads never read and send the same stored hits
		// at once.
		synchronized (BeaconSender.class) {
			List<Hit> list = store.loadAll();

			if (list != null)
				for (Hit hit : list) {
					Map<String, String> queryParams = parseQuery(hit.hitString);

					String url;

					try {
						String pn = queryParams.get("placement");
						// A hit without a placement field is treated as "r_game"; if resolving
						// throws, the endpoint lookup is retried for "r_game" without the lock.
						if (TextUtils.isEmpty(pn))
							pn = "r_game";
						url = resolveEndpoint(pn);
					} catch (Exception e) {
						e.printStackTrace();
						url = endpointFor("r_game");
					}

					HttpPost httpPost = new HttpPost(url);

					List<NameValuePair> params = new ArrayList<>();

					for (Map.Entry<String, String> entry : queryParams.entrySet()) {
						params.add(new BasicNameValuePair(entry.getKey(), entry
								.getValue()));
					}

					// Without a network the run returns at once, leaving this hit and all later
					// ones in the store for a later run.
					if (isNetworkAvailable(appContext)) {
						long th = System.currentTimeMillis();

						try {
							httpPost.setEntity(new UrlEncodedFormEntity(params));
							// give 5 tries!
							for (int i = 5; i > 0; i--) {
								try {
									httpPost.setHeader("User-Agent", System
											.getProperty("http.agent"));
									httpPost.removeHeaders("Connection");
									HttpResponse response = HttpClientFactory
											.getInstance(appContext).httpClient
											.execute(httpPost);
									response.getEntity().consumeContent();
									i = 0;
								} catch (NullPointerException npe) {
								}
							}
						} catch (Exception e) {
							return;
						} finally {
							// The finally block removes the hit after its attempt whether or not
							// the post succeeded, including when the outer catch returns.
							store.deleteByIds(Collections.singletonList(hit));
						}
					} else
						return;
				}
		}
	}

}
