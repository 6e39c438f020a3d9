/*
 * Checks each ShowLogic of AdSelector over entries a, b and c. The state lives in FileCache under
 * keys ending in "_p", so a second selector on the same placement sees the first one's picks.
 */
package ads.core;

import static ads.core.PlacementConfig.ShowLogic.*;
import static org.junit.Assert.*;

import android.app.Application;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdSelectorTest {
	private final Application app = RuntimeEnvironment.getApplication();
	private final AdRequest2 req = new AdRequest2(app, Collections.<String, String>emptyMap());
	private final AdNetworkConfig a = new AdNetworkConfig("a"), b = new AdNetworkConfig("b"), c = new AdNetworkConfig("c");
	private final List<AdNetworkConfig> ads = Arrays.asList(a, b, c);

	private AdSelector<AdNetworkConfig> selector(PlacementConfig.ShowLogic logic) {
		return AdSelector.create(new PlacementConfig<>(logic, ads), req, app, "_p");
	}

	@Test
	public void seqRotatesAfterTheLastStoredEntryAndANewSelectorGoesOn() {
		AdSelector<AdNetworkConfig> s = selector(SEQ);
		// SEQ does not move on next() alone; only recordUsage advances it, wrapping after the last
		// entry.
		assertSame(a, s.next());
		assertSame(a, s.next());
		s.recordUsage(b);
		assertSame(c, s.next());
		s.recordUsage(c);
		assertSame(a, selector(SEQ).next());
	}

	@Test
	public void rrStoresEachPick() {
		AdSelector<AdNetworkConfig> s = selector(RR);
		assertSame(a, s.next());
		assertSame(b, s.next());
		// RR stores each pick, so a new selector continues with c. The old selector then wraps to
		// a, because it reads the stored state.
		assertSame(c, selector(RR).next());
		assertSame(a, s.next());
	}

	@Test
	public void waterflowStartsAfterAFreshFailureAndFromTheFirstOnceItIsOld() {
		AdSelector<AdNetworkConfig> s = selector(WATERFLOW);
		assertSame(a, s.next());
		// Records a failure at b, so the next pick starts after it.
		s.recordUsage(b);
		assertSame(c, s.next());
		assertSame(c, selector(WATERFLOW).next());
		// A failure time six minutes old counts as old, and selection falls back to the first
		// entry.
		FileCache.saveCache(System.currentTimeMillis() - 6 * 60 * 1000,
				req.scopedKey("WaterflowAdapter.KEY_FAILEDtime") + "_p", app);
		assertSame(a, s.next());
	}

	@Test
	public void randomPicksFromTheList() {
		AdSelector<AdNetworkConfig> s = selector(RANDOM);
		Set<AdNetworkConfig> seen = new HashSet<>();
		// With 100 draws from 3 entries, the chance that one entry never shows is about 1e-17.
		for (int i = 0; i < 100; i++)
			seen.add(s.next());
		assertEquals(new HashSet<>(ads), seen);
	}
}
