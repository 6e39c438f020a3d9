package com.game.PoolMania.layout;

import android.app.Activity;

import com.rabbit.gbd.Engine;

/**
 * Progress over 180 slots split into 6 groups of 30; all state is static and shared across
 * callers.
 */
public class CollectionProgress {
	public static final int[] groupCaps;
	public static final int[] groupCounts;
	public static final int[] slotValues;
	public static final int[] slotMarks;
	public static final boolean[] collected;
	public static int total;

	static
	{
		groupCaps = new int[6];
		groupCounts = new int[6];
		slotValues = new int[180];
		slotMarks = new int[180];
		collected = new boolean[180];
		total = 0;
	}

	/**
	 * Every group's cap restarts at 3 and its count at 0, and every slot is cleared.
	 */
	public static final void reset()
	{
		total = 0;
		for(int i = 0; i < 6; i++)
		{
			groupCaps[i] = 3;
			groupCounts[i] = 0;
		}

		for(int l = 0; l < 180; l++)
		{
			collected[l] = false;
			slotValues[l] = 0;
			slotMarks[l] = 0;
		}

	}

	// Marks a slot as collected; each group holds 30 slots.
	public static final void collect(int slot, boolean notify)
	{
		// This is read before the flag is set, so collecting a slot again changes no count and
		// fires no event. The slot must be 0–179, or the array access throws.
		boolean wasCollected = collected[slot];
		// For example, slot 45 falls in group 1.
		int group = slot / 30;
		collected[slot] = true;
		if(!wasCollected)
		{
			// The cap rises with the count, keeping count ≤ cap. The clamp at 30 bounds a group to
			// its slot count.
			groupCaps[group]++;
			groupCounts[group]++;
			if(groupCounts[group] > groupCaps[group])
				groupCounts[group] = groupCaps[group];
			if(groupCounts[group] > 30)
				groupCounts[group] = 30;
			// Group 5 leaves the milestone sum unchanged, so it reports nothing again.
			if(group < 5)
				checkMilestones();
			if(notify)
				com.game.PoolMania.events.CollectionEvents.onItemCollected();
		}
	}

	/**
	 * Rebuilds counts for groups 0–4 from the collected flags, where group g covers slots g*30 to
	 * g*30+29. Group 5's count is left as it is.
	 */
	public static final void recount()
	{
		int slot = 0;
		for(int group = 0; group < 5; group++)
		{
			groupCounts[group] = 0;
			for(int k = 0; k < 30; k++)
			{
				if(collected[slot])
					groupCounts[group]++;
				slot++;
			}
			if(groupCounts[group] > groupCaps[group])
				groupCounts[group] = groupCaps[group];
			if(groupCounts[group] > 30)
				groupCounts[group] = 30;
		}
	}

	// Reports the collected total when it reaches certain values.
	private static final void checkMilestones()
	{
		// Only groups 0–4 enter the sum, so it is at most 150.
		int sum = 0;
		for(int i = 0; i < 5; ++i)
			sum += groupCounts[i];

		// The cases match by equality, so a report fires only when the sum lands exactly on 30,
		// 60, 90 or 119.
		switch(sum)
		{
		case 30: 
			// Engine.app must be an Activity, or this cast throws.
			com.MoreGames.API.ac.a((Activity) Engine.app, "http://www.counter.example/w/BasCount/cust1?" + "pd" + "=" + "com.game.PoolMania");
			return;
		case 60: 
			com.MoreGames.API.ac.a((Activity) Engine.app, "http://www.counter.example/w/BasCount/cust2?" + "pd" + "=" + "com.game.PoolMania");
			return;
		case 90: 
			com.MoreGames.API.ac.a((Activity) Engine.app, "http://www.counter.example/w/BasCount/cust3?" + "pd" + "=" + "com.game.PoolMania");
			return;
		case 119: 
			com.MoreGames.API.ac.a((Activity) Engine.app, "http://www.counter.example/w/BasCount/adbuild?" + "b" + "=" + "com.game.PoolMania" + "," + 120301);
			return;
		}
	}

}
