/*
 * Older selector family with the same sequential, waterfall, round-robin and random strategies as
 * AdSelector, but without a shared abstract API or locking: each subclass has its own pick method
 * and its own method for recording a choice. Waterfall and sequential selection read the config
 * last saved through FileCache and return the one after it, wrapping to the first. Round robin
 * saves each pick as it makes it, and random keeps no state. The postfix is appended to the
 * storage keys each subclass builds.
 */
package ads.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public class LegacyAdSelector<E extends AdNetworkConfig> {

	protected final List<E> items;

	/**
	 * The postfix is not stored here; subclasses use it only while building their keys. A null
	 * list becomes an empty read-only list.
	 */
	protected LegacyAdSelector(final List<E> items,
							   final String keyPostfix) {
		this.items = Collections
				.unmodifiableList(items == null ? new ArrayList<E>() : items);

	}

	static class LegacyWaterfallSelector<E extends AdNetworkConfig>
			extends LegacyAdSelector<E> {

		private final String failKey;
		private final String failTimeKey;
		private final Context appContext;

		protected LegacyWaterfallSelector(final List<E> items,
				AdRequest2 request, final Context appContext,
				final String keyPostfix) {
			super(items, keyPostfix);
			this.failKey = request.scopedKey("WaterflowAdapter.KEY_FAILED") + keyPostfix;
			this.failTimeKey = request.scopedKey("WaterflowAdapter.KEY_FAILED"
					+ "time") + keyPostfix;
			this.appContext = appContext;
		}

		/**
		 * A config saved by saveFailure counts for five minutes; after that, or when it is not in
		 * the list, the first item is returned. With items A, B, C and B saved a minute ago the
		 * result is C; with C saved it wraps to A.
		 */
		protected E pickNext() {
			if (items.size() == 0)
				return null;
			E lastSelected = loadIfFresh();
			if (lastSelected == null)
				return items.get(0);
			Iterator<E> it = items.iterator();
			while (it.hasNext()) {
				E n = it.next();
				if (n.sameConfig(lastSelected)) {
					if (it.hasNext())
						return it.next();
					else
						return items.get(0);
				}
			}
			return items.get(0);
		}

		private E loadIfFresh() {
			long timeFailed = (long) FileCache.loadCache(failTimeKey,
					appContext);
			long time = System.currentTimeMillis();
			// 300000 ms; the test is strictly greater, so a failure exactly five minutes old still
			// counts as fresh.
			boolean isOlderThanFiveMinutes = time - timeFailed > 5 * 60 * 1000;
			if (isOlderThanFiveMinutes)
				return null;
			return (E) FileCache.loadCache(failKey,
					appContext);
		}

		/**
		 * Saving the time with the config restarts the five-minute window on every recorded
		 * failure.
		 */
		protected void saveFailure(E item) {
			FileCache.saveCache(item, failKey, appContext);
			FileCache.saveCache(System.currentTimeMillis(), failTimeKey,
					appContext);
		}
	}

	static class LegacySequentialSelector<E extends AdNetworkConfig>
			extends LegacyAdSelector<E> {

		private final String failKey;
		private final Context appContext;

		protected LegacySequentialSelector(final List<E> items,
				AdRequest2 request, final Context context,
				final String keyPostfix) {
			super(items, keyPostfix);
			this.failKey = request.scopedKey("AdAdapter.KEY_FAILED") + keyPostfix;
			this.appContext = context.getApplicationContext();
		}

		/**
		 * The saved config never expires; the item after it is returned, wrapping to the first.
		 * Nothing is written here, so onSelect decides what the next call sees.
		 */
		public E pickNext() {
			if (items.size() == 0)
				return null;
			E lastSelected = loadLast();
			if (lastSelected == null)
				return items.get(0);
			Iterator<E> it = items.iterator();
			while (it.hasNext()) {
				E n = it.next();
				if (n.sameConfig(lastSelected)) {
					if (it.hasNext())
						return it.next();
					else
						return items.get(0);
				}
			}
			return items.get(0);
		}

		private E loadLast() {
			return (E) FileCache.loadCache(failKey,
					appContext);
		}

		public void onSelect(E item) {
			FileCache.saveCache(item, failKey, appContext);
		}
	}

	static class LegacyRoundRobinSelector<E extends AdNetworkConfig> extends
			LegacyAdSelector<E> {

		private final String storageKey;
		private final Context appContext;

		public LegacyRoundRobinSelector(final List<E> items,
				AdRequest2 request, final Context context,
				final String keyPostfix) {
			super(items, keyPostfix);
			this.storageKey = request.scopedKey("RRAdapter.KEY") + keyPostfix;
			this.appContext = context;
		}

		/**
		 * Saves its own pick before returning, so successive calls cycle through the list;
		 * onSelect therefore does nothing.
		 */
		public E pickNext() {
			if (items.size() == 0)
				return null;
			E lastSelected = loadLast();
			E selected = null;
			if (lastSelected != null)
				for (int i = 0; i < items.size(); i++) {
					E n = items.get(i);
					if (n.sameConfig(lastSelected)) {
						if (i + 1 < items.size())
							selected = items.get(i + 1);
						break;
					}
				}
			if (selected == null)
				selected = items.get(0);
			saveLast(selected);
			return selected;
		}

		private E loadLast() {
			return (E) FileCache.loadCache(storageKey,
					appContext);
		}

		private void saveLast(E item) {
			FileCache.saveCache(item, storageKey, appContext);
		}

		public void onSelect(E item) {
		}
	}

	static class LegacyRandomSelector<E extends AdNetworkConfig> extends LegacyAdSelector<E> {

		private final Random random = new Random();

		protected LegacyRandomSelector(final List<E> items, final String postfix) {
			super(items, postfix);
		}

		/**
		 * Uniform random pick, or null for an empty list; no state is kept, so onSelect does
		 * nothing.
		 */
		public E pickRandom() {
			return items.size() == 0 ? null : items.get(random.nextInt(items
					.size()));
		}

		public void onSelect(E item) {

		}
	}
}
