/*
 * Chooses which ad-network config a placement tries next, building one of four strategies from the
 * placement's show logic. Callers get a selector from create, call next to get a config, and call
 * recordUsage to persist the outcome that later next calls read back. Sequential and waterfall
 * selection read the config last recorded through FileCache and step one past it, wrapping to the
 * start. Round robin persists its own pick inside next, and random keeps no state. Both public
 * entry points lock on the class object, so all selectors in the process share one lock.
 */
package ads.core;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

public abstract class AdSelector<T extends AdNetworkConfig> {

	/**
	 * Show logic values other than SEQ, RR and WATERFLOW fall through to random selection, which
	 * needs neither the request nor the context.
	 */
	public static <T extends AdNetworkConfig> AdSelector<T> create(PlacementConfig<T> config, AdRequest2 request,
			final Context context, final String keyPostfix) {
		switch (config.getShowLogic()) {
		case SEQ:
			return new SequentialSelector<T>(config.getAds(), request, context, keyPostfix);

		case RR:
			return new RoundRobinSelector<T>(config.getAds(), request, context, keyPostfix);
		case WATERFLOW:
			return new WaterfallSelector<T>(config.getAds(), request, context, keyPostfix);

		default:
			return new RandomSelector<T>(config.getAds(), keyPostfix);
		}
	}

	protected final List<T> items;
	protected final String keyPostfix;

	/**
	 * A null list becomes an empty read-only list, so subclasses can rely on items never being
	 * null; pickNext returns null when it is empty.
	 */
	protected AdSelector(final List<T> items, final String keyPostfix) {
		this.items = Collections
				.unmodifiableList(items == null ? new ArrayList<T>() : items);
		this.keyPostfix = keyPostfix;
	}

	/**
	 * Locking on the class rather than on this means next and recordUsage calls from every
	 * selector instance run one at a time.
	 */
	public final T next() {
		synchronized (AdSelector.class) {
			return pickNext();
		}
	}
	/**
	 * Only strategies that read state back use this: sequential stores the config, and waterfall
	 * stores the config plus the current time, while random and round robin ignore it.
	 */
	public final void recordUsage(T config)
	{
		synchronized (AdSelector.class) {
			saveUsage(config);
		}
	}
	protected abstract void saveUsage(final T config);
	protected abstract T pickNext();

	static class RandomSelector<E extends AdNetworkConfig> extends
			AdSelector<E> {

		private final Random random = new Random();

		protected RandomSelector(final List<E> items, final String keyPostfix) {
			super(items, keyPostfix);
		}

		@Override
		public E pickNext() {
			// Uniform pick over all items; nothing is read or stored, so consecutive calls may
			// return the same config.
			return items.size() == 0 ? null : items.get(random.nextInt(items
					.size()));
		}

		@Override
		public void saveUsage(E config) {

		}
	}

	static class WaterfallSelector<E extends AdNetworkConfig>
			extends AdSelector<E> {

		private final String failKey;
		private final String failTimeKey;
		private final Context appContext;

		protected WaterfallSelector(final List<E> items, AdRequest2 request, final Context appContext,
				final String keyPostfix) {
			super(items, keyPostfix);
			// The failed config and its failure time are stored under separate keys built from the
			// request scope plus the postfix, so each scope and postfix keeps its own waterfall
			// state.
			this.failKey = request.scopedKey("WaterflowAdapter.KEY_FAILED") + keyPostfix;
			this.failTimeKey = request.scopedKey("WaterflowAdapter.KEY_FAILED"
					+ "time") + keyPostfix;
			this.appContext = appContext;
		}

		@Override
		protected E pickNext() {
			// A recorded config counts only within five minutes of being saved; after that, or
			// when it is no longer in the list, the waterfall restarts at the first item. Example:
			// with items A, B, C and B recorded two minutes ago, C is returned; with C recorded,
			// it wraps to A.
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
			long timeFailed = (long) FileCache.loadCache(failTimeKey, appContext);
			long time = System.currentTimeMillis();
			// 5 * 60 * 1000 is 300000 ms; a recording exactly 300000 ms old still counts as fresh
			// because the test is strictly greater.
			boolean isOlderThanFiveMinutes = time - timeFailed > 5 * 60 * 1000;
			if (isOlderThanFiveMinutes)
				return null;
			return (E) FileCache.loadCache(failKey, appContext);
		}

		@Override
		protected void saveUsage(E item) {
			// Writing the time alongside the config restarts the five-minute window on every
			// recorded usage.
			FileCache.saveCache(item, failKey, appContext);
			FileCache.saveCache(System.currentTimeMillis(), failTimeKey, appContext);
		}
	}

	static class SequentialSelector<E extends AdNetworkConfig>
			extends AdSelector<E> {

		private final String failKey;
		private final Context appContext;

		protected SequentialSelector(final List<E> items, AdRequest2 request,
									 final Context context, final String keyPostfix) {
			super(items, keyPostfix);
			// Sequential state uses its own key prefix, separate from the waterfall keys.
			this.failKey = request.scopedKey("AdAdapter.KEY_FAILED") + keyPostfix;
			this.appContext = context.getApplicationContext();
		}

		@Override
		public E pickNext() {
			// Unlike the waterfall, the recorded config never expires: the item after the last
			// recorded one is returned, wrapping from the end to the first item. Nothing is saved
			// here, so repeated next calls without recordUsage return the same config.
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
			return (E) FileCache.loadCache(failKey, appContext);
		}

		@Override
		public void saveUsage(E item) {
			FileCache.saveCache(item, failKey, appContext);
		}
	}

	static class RoundRobinSelector<E extends AdNetworkConfig> extends
			AdSelector<E> {

		private final String storageKey;
		private final Context appContext;

		public RoundRobinSelector(final List<E> items, AdRequest2 request,
				final Context context, final String keyPostfix) {
			super(items, keyPostfix);
			this.storageKey = request.scopedKey("RRAdapter.KEY") + keyPostfix;
			this.appContext = context;
		}

		/**
		 * Steps one past the stored pick and saves the new pick before returning, so successive
		 * calls cycle A, B, C, A without any recordUsage call. A missing or unknown stored config
		 * restarts at the first item.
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
			return (E) FileCache.loadCache(storageKey, appContext);
		}

		private void saveLast(E item) {
			FileCache.saveCache(item, storageKey, appContext);
		}

		/**
		 * The selection is already persisted in pickNext, so recorded usage is ignored.
		 */
		@Override
		public void saveUsage(E item) {
		}
	}


}
