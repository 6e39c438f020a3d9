/*
 * Robolectric tests of the record URL, the publisher id lookup, JSON cache expiry and a loader's
 * listener notifications, each run against the test Application.
 */
package ads.core;

import static org.junit.Assert.*;

import android.app.Application;
import android.content.Context;
import android.net.Uri;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdCoreTest {
	private final Application app = RuntimeEnvironment.getApplication();

	@Test
	public void recordUrlCarriesClickAndDeviceFields() {
		Map<String, String> click = new HashMap<>();
		click.put("ad_id", "42");
		click.put("event", "c");
		click.put("title", "a b&c");
		// The base URL's own query, x=1, must survive. The title "a b&c" must round-trip, so
		// values are percent-encoded rather than pasted in.
		Uri u = Uri.parse(EventUrlBuilder.buildRecordUrl(app, "http://127.0.0.1/e?x=1", new AdRequest2(app, click)));
		assertEquals("1", u.getQueryParameter("x"));
		assertEquals("42", u.getQueryParameter("ad_id"));
		assertEquals("a b&c", u.getQueryParameter("title"));
		// appendQueryParams on its own encodes the same way.
		assertEquals("a b&c", Uri.parse(EventUrlBuilder.appendQueryParams("http://127.0.0.1/e", click)).getQueryParameter("title"));
		// The click map says "c" but the URL says "r": the builder's own event value wins over the
		// click field.
		assertEquals("r", u.getQueryParameter("event"));
		assertEquals(app.getPackageName(), u.getQueryParameter("package"));
		// The app's versionName from its package info, which is 1.0 here.
		assertEquals("1.0", u.getQueryParameter("app_version"));
		assertEquals(Build.MODEL, u.getQueryParameter("device_model"));
		assertEquals(String.valueOf(Build.VERSION.SDK_INT), u.getQueryParameter("sdkversion"));
		// These fields only have to be present; under Robolectric many of them are "".
		for (String k : Arrays.asList("platform", "os", "carrier", "imei", "odin", "mac", "connectionType",
				"device_type", "device_manufacturer", "sdkname", "mnc", "mcc", "device_id"))
			assertNotNull(k, u.getQueryParameter(k));
	}

	@Test
	public void publisherIdComesFromStoredPreferenceThenMetaDataThenDefault() {
		// With no stored preference and no meta-data, the fallback "default" is used.
		assertEquals("default", Credentials.getPublisherId(app));
		HitDeliveryTest.putMetaData(app, "com.lladscat.ads.PUBLISHER_ID", "meta");
		assertEquals("meta", Credentials.getPublisherId(app));
		// A stored "pub" preference outranks the meta-data.
		app.getSharedPreferences("credentials_preferences", Context.MODE_PRIVATE).edit().putString("pub", "stored").commit();
		assertEquals("stored", Credentials.getPublisherId(app));
	}

	@Test
	public void jsonCacheEntryLastsUntilItsExpiry() throws Exception {
		JsonCache.putEntry(app, "k", new JSONObject("{\"a\":1}"), 60000);
		assertEquals(1, JsonCache.getEntry(app, "k").getInt("a"));
		// An expiry of -1 ms is already past, so the entry reads as absent.
		JsonCache.putEntry(app, "k", new JSONObject("{\"a\":2}"), -1);
		assertNull(JsonCache.getEntry(app, "k"));
	}

	@Test
	public void loaderNotificationsReachItsListener() {
		final List<String> seen = new ArrayList<>();
		BaseAdLoader loader = new BaseAdLoader() {
		};
		// Fired before loadOffers, when there is no listener: it must not throw, and nothing is
		// recorded.
		loader.notifyLoaded();
		final AdNetworkConfig config = new AdNetworkConfig("x");
		loader.loadOffers(app, () -> config, new AdListener2<AdNetworkConfig>() {
			public void onLoaded(OfferwallAdapter a) { seen.add("loaded"); }
			public void onOpened(OfferwallAdapter a) { seen.add("opened"); }
			public void onClicked(OfferwallAdapter a) { seen.add("clicked"); }
			public void onFailed(OfferwallAdapter a, String m) { seen.add("failed " + m); }
		});
		// nextConfig returns the selector's own config object.
		assertSame(config, loader.nextConfig());
		loader.notifyLoaded();
		loader.notifyShown();
		loader.notifyClicked();
		loader.notifyError("e");
		assertEquals(Arrays.asList("loaded", "opened", "clicked", "failed e"), seen);
	}
}
