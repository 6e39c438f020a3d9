package com.game.PoolMania.events;

import com.game.PoolMania.gameplay.SaveData;

/** Told by CollectionProgress.collect(slot, true) when an item is newly collected. */
public class CollectionEvents {
	public static void onItemCollected() {
		// Saves at once, so a collected item survives the process ending.
		SaveData.saveFile();
	}
}
