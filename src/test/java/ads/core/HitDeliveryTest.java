/*
 * Tests HitStore and BeaconSender against a local HttpServer that records each request's path and
 * body. The beacon endpoint meta-data points at that server, and each test starts with a fresh
 * HitStore.
 */
package ads.core;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Bundle;

import com.sun.net.httpserver.HttpServer;

import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HitDeliveryTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final List<String> posted = new CopyOnWriteArrayList<>();
	private HttpServer server;
	private HitStore store;

	/**
	 * Replaces the whole meta-data Bundle, so a second call drops the key set by the first.
	 * AdCoreTest uses it too.
	 */
	static void putMetaData(Application app, String key, String value) {
		Bundle md = new Bundle();
		md.putString(key, value);
		shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData = md;
	}

	@Before
	public void setUp() throws Exception {
		// HitStore keeps the first test's application; each test gets its own.
		Field f = HitStore.class.getDeclaredField("instance");
		f.setAccessible(true);
		// Clears the singleton so that getInstance builds a new store for this test's application.
		f.set(null, null);
		store = HitStore.getInstance(app);
		// Port 0 lets the system choose a free port, which is read back for the endpoint.
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", ex -> {
			posted.add(ex.getRequestURI().getPath() + " " + new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
			// The length 2 matches the "ok" body written next.
			ex.sendResponseHeaders(200, 2);
			ex.getResponseBody().write("ok".getBytes());
			ex.close();
		});
		server.start();
		putMetaData(app, "com.lladscat.ads.BEACON_ENDPOINT", "http://127.0.0.1:" + server.getAddress().getPort() + "/beacon");
	}

	@After
	public void tearDown() {
		server.stop(0);
	}

	@Test
	public void storeLoadsNewestFirstAndDeletesById() throws Exception {
		store.insert(Collections.singletonMap("n", "1 2"));
		// Makes the two inserts differ in time, so the newest-first order is defined.
		Thread.sleep(5);
		store.insert(Collections.singletonMap("n", "2"));
		List<Hit> hits = store.loadAll();
		assertEquals(2, hits.size());
		assertEquals("n=2", hits.get(0).hitString);
		// Values are form-encoded, so "1 2" is stored as "1+2".
		assertEquals("n=1+2", hits.get(1).hitString);
		store.deleteByIds(hits.subList(0, 1));
		List<Hit> left = store.loadAll();
		assertEquals(1, left.size());
		assertEquals(hits.get(1).id, left.get(0).id);
	}

	@Test
	public void senderPostsEachHitAndDeletesIt() {
		store.insert(Collections.singletonMap("n", "1"));
		store.insert(Collections.singletonMap("placement", "menu"));
		// run() works on this thread instead of start(), so every post is done when it returns.
		new BeaconSender(app).run();
		assertEquals(2, posted.size());
		// contains, because the order of the posts is not checked.
		assertTrue(posted.contains("/beacon n=1"));
		assertTrue(posted.contains("/beacon placement=menu"));
		assertTrue(store.loadAll().isEmpty());
	}

	@Test
	public void withNoNetworkTheHitsStay() {
		store.insert(Collections.singletonMap("n", "1"));
		// With no active network, the sender posts nothing and keeps the hit.
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		new BeaconSender(app).run();
		assertTrue(posted.isEmpty());
		assertEquals(1, store.loadAll().size());
	}

	@Test
	public void gameStartDeliversAStoredHit() throws Exception {
		store.insert(Collections.singletonMap("n", "1"));
		// main.onStart calls AdManager.startOfferwall
		Robolectric.buildActivity(com.game.PoolMania.main.class).setup();
		// Delivery runs on another thread, so this polls for at most 100 × 50 ms = 5 s until the
		// store empties.
		for (int i = 0; i < 100 && !store.loadAll().isEmpty(); i++)
			Thread.sleep(50);
		assertEquals(Collections.singletonList("/beacon n=1"), posted);
		assertTrue(store.loadAll().isEmpty());
	}
}
