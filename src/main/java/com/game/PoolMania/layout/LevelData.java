/*
 * Fills LevelData's public per-level arrays once, in the static initializer, the first time the
 * class is used. Each array is indexed by level number 0 to 149, and one pass over the level
 * numbers fills them all together. Each level takes the row tables[level % 91]. For example, level
 * 100 reads row 9 (LevelLayout052), and level 149 reads row 58 (RackFour).
 */
package com.game.PoolMania.layout;

import com.rabbit.gbd.math.Vector2;

/**
 * The 150 puzzle levels (5 stages of 30). Level i is built from entry i % 91 of tables, in this
 * fixed order: LevelLayout01, 012, 02, 022, ..., 27, 272, 28; RackOne..RackEight; the named
 * layouts A to Z. Levels 91-149 repeat tables 0-58. Each level takes the table's origin/size as
 * the cue position in layout pixels (PuzzleMode scales by 0.027931819: x 133 is BasicMode's cue
 * x 3.714932), its spots/balls/slots as the balls and its extras/blockers/specialSlots as the
 * side objects (null: none; Spot.special is a side object's value).
 * No table holds the rest, so one rule each:
 * - shotLimits: one shot per ball. PuzzleMode gives back a shot that pockets a ball and takes one
 *   for a hit that pockets none, two for a miss or a foul.
 * - angles: 0 degrees, the start angle BasicMode sets.
 * - scoreTargets: 1000 per ball. recordScore adds 1000 per shot left, so a clear in which every
 *   shot pockets a ball keeps all shotLimits shots and reaches the target before any points.
 */
public class LevelData {
	/**
	 * Parallel arrays of length 150, one slot per level. final fixes only the array references;
	 * the slots are written in the static block and stay writable through these public fields.
	 */
	public static final int[] shotLimits = new int[150], ballCounts = new int[150], sideCounts = new int[150], scoreTargets = new int[150];
	/**
	 * The static block never writes this array, so every slot keeps Java's default 0.0f. That
	 * default is the 0-degree start-angle rule.
	 */
	public static final float[] angles = new float[150];
	/**
	 * Holds each table's own Vector2, not a copy, so the levels that reuse a row share one object.
	 */
	public static final Vector2[] cuePositions = new Vector2[150];
	/**
	 * Both arrays hold the layout classes' own Spot arrays. Levels i and i + 91 point at the same
	 * array, so a change made through one level shows in the other.
	 */
	public static final Spot[][] ballPositions = new Spot[150][], sideBalls = new Spot[150][];

	static {
		// Each row is {cue position, balls, side objects}, and a row's position is its table
		// number. Inserting or reordering a row moves every later level onto a different table. It
		// also changes which rows levels 91 to 149 repeat, because tables.length is the modulus.
		Object[][] tables = {
			{ LevelLayout01.origin, LevelLayout01.spots, LevelLayout01.extras },
			{ LevelLayout012.size, LevelLayout012.balls, LevelLayout012.extras },
			{ LevelLayout02.origin, LevelLayout02.spots, LevelLayout02.extras },
			{ LevelLayout022.size, LevelLayout022.balls, LevelLayout022.extras },
			{ LevelLayout03.origin, LevelLayout03.spots, LevelLayout03.extras },
			{ LevelLayout032.size, LevelLayout032.balls, LevelLayout032.extras },
			{ LevelLayout04.origin, LevelLayout04.spots, LevelLayout04.extras },
			{ LevelLayout042.size, LevelLayout042.balls, LevelLayout042.extras },
			{ LevelLayout05.origin, LevelLayout05.spots, LevelLayout05.extras },
			{ LevelLayout052.size, LevelLayout052.balls, LevelLayout052.extras },
			{ LevelLayout06.origin, LevelLayout06.spots, LevelLayout06.extras },
			{ LevelLayout062.size, LevelLayout062.balls, LevelLayout062.extras },
			{ LevelLayout07.origin, LevelLayout07.spots, LevelLayout07.extras },
			{ LevelLayout072.size, LevelLayout072.balls, LevelLayout072.extras },
			{ LevelLayout08.origin, LevelLayout08.spots, LevelLayout08.extras },
			{ LevelLayout082.size, LevelLayout082.balls, LevelLayout082.extras },
			{ LevelLayout09.origin, LevelLayout09.spots, LevelLayout09.extras },
			{ LevelLayout092.size, LevelLayout092.balls, LevelLayout092.extras },
			{ LevelLayout10.origin, LevelLayout10.spots, LevelLayout10.extras },
			{ LevelLayout102.size, LevelLayout102.balls, LevelLayout102.extras },
			{ LevelLayout11.origin, LevelLayout11.spots, LevelLayout11.extras },
			{ LevelLayout112.size, LevelLayout112.balls, LevelLayout112.extras },
			{ LevelLayout12.origin, LevelLayout12.spots, LevelLayout12.extras },
			{ LevelLayout122.size, LevelLayout122.balls, LevelLayout122.extras },
			{ LevelLayout13.origin, LevelLayout13.spots, LevelLayout13.extras },
			{ LevelLayout132.size, LevelLayout132.balls, LevelLayout132.extras },
			{ LevelLayout14.origin, LevelLayout14.spots, LevelLayout14.extras },
			{ LevelLayout142.size, LevelLayout142.balls, LevelLayout142.extras },
			{ LevelLayout15.origin, LevelLayout15.spots, LevelLayout15.extras },
			{ LevelLayout152.size, LevelLayout152.balls, LevelLayout152.extras },
			{ LevelLayout16.origin, LevelLayout16.spots, LevelLayout16.extras },
			{ LevelLayout162.size, LevelLayout162.balls, LevelLayout162.extras },
			{ LevelLayout17.origin, LevelLayout17.spots, LevelLayout17.extras },
			{ LevelLayout172.size, LevelLayout172.balls, LevelLayout172.extras },
			{ LevelLayout18.origin, LevelLayout18.spots, LevelLayout18.extras },
			{ LevelLayout182.size, LevelLayout182.balls, LevelLayout182.extras },
			{ LevelLayout19.origin, LevelLayout19.spots, LevelLayout19.extras },
			{ LevelLayout192.size, LevelLayout192.balls, LevelLayout192.extras },
			{ LevelLayout20.origin, LevelLayout20.spots, LevelLayout20.extras },
			{ LevelLayout202.size, LevelLayout202.balls, LevelLayout202.extras },
			{ LevelLayout21.origin, LevelLayout21.spots, LevelLayout21.extras },
			{ LevelLayout212.size, LevelLayout212.balls, LevelLayout212.extras },
			{ LevelLayout22.origin, LevelLayout22.spots, LevelLayout22.extras },
			{ LevelLayout222.size, LevelLayout222.balls, LevelLayout222.extras },
			{ LevelLayout23.origin, LevelLayout23.spots, LevelLayout23.extras },
			{ LevelLayout232.size, LevelLayout232.balls, LevelLayout232.extras },
			{ LevelLayout24.origin, LevelLayout24.spots, LevelLayout24.extras },
			{ LevelLayout242.size, LevelLayout242.balls, LevelLayout242.extras },
			{ LevelLayout25.origin, LevelLayout25.spots, LevelLayout25.extras },
			{ LevelLayout252.size, LevelLayout252.balls, LevelLayout252.extras },
			{ LevelLayout26.origin, LevelLayout26.spots, LevelLayout26.extras },
			{ LevelLayout262.size, LevelLayout262.balls, LevelLayout262.extras },
			{ LevelLayout27.origin, LevelLayout27.spots, LevelLayout27.extras },
			{ LevelLayout272.size, LevelLayout272.balls, LevelLayout272.extras },
			{ LevelLayout28.size, LevelLayout28.balls, LevelLayout28.extras },
			{ RackOne.size, RackOne.slots, RackOne.specialSlots },
			{ RackTwo.size, RackTwo.slots, RackTwo.specialSlots },
			{ RackThree.size, RackThree.slots, RackThree.specialSlots },
			{ RackFour.size, RackFour.slots, RackFour.specialSlots },
			{ RackFive.size, RackFive.slots, RackFive.specialSlots },
			{ RackSix.size, RackSix.slots, RackSix.specialSlots },
			{ RackSeven.size, RackSeven.slots, RackSeven.specialSlots },
			{ RackEight.size, RackEight.slots, RackEight.specialSlots },
			{ ArrowLayout.size, ArrowLayout.spots, ArrowLayout.blockers },
			{ BowLayout.size, BowLayout.spots, BowLayout.blockers },
			{ BridgeLayout.size, BridgeLayout.spots, BridgeLayout.blockers },
			{ ChevronLayout.size, ChevronLayout.spots, ChevronLayout.blockers },
			{ CornerLayout.size, CornerLayout.spots, CornerLayout.blockers },
			{ CrossLayout.size, CrossLayout.spots, CrossLayout.blockers },
			{ CrownLayout.size, CrownLayout.spots, CrownLayout.blockers },
			{ DiamondLayout.size, DiamondLayout.spots, DiamondLayout.blockers },
			{ FanLayout.size, FanLayout.spots, FanLayout.blockers },
			{ ForkLayout.size, ForkLayout.spots, ForkLayout.blockers },
			{ GridLayout.size, GridLayout.spots, GridLayout.blockers },
			{ HalfLayout.size, HalfLayout.spots, HalfLayout.blockers },
			{ KiteLayout.size, KiteLayout.spots, KiteLayout.blockers },
			{ LadderLayout.size, LadderLayout.spots, LadderLayout.blockers },
			{ OpeningLayout.size, OpeningLayout.spots, OpeningLayout.blockers },
			{ OvalLayout.size, OvalLayout.spots, OvalLayout.blockers },
			{ PairLayout.size, PairLayout.spots, PairLayout.blockers },
			{ RingLayout.size, RingLayout.spots, RingLayout.blockers },
			{ RowLayout.size, RowLayout.spots, RowLayout.blockers },
			{ ShieldLayout.size, ShieldLayout.spots, ShieldLayout.blockers },
			{ SideLayout.size, SideLayout.spots, SideLayout.blockers },
			{ SplitLayout.size, SplitLayout.spots, SplitLayout.blockers },
			{ SpreadLayout.size, SpreadLayout.spots, SpreadLayout.blockers },
			{ StripeLayout.size, StripeLayout.spots, StripeLayout.blockers },
			{ TrackLayout.size, TrackLayout.spots, TrackLayout.blockers },
			{ TriangleLayout.size, TriangleLayout.spots, TriangleLayout.blockers },
			{ TwinLayout.size, TwinLayout.spots, TwinLayout.blockers },
			{ WedgeLayout.size, WedgeLayout.spots, WedgeLayout.blockers },
		};
		// 150 levels over 91 rows: i % tables.length wraps, so levels 91 to 149 read rows 0 to 58.
		for (int i = 0; i < 150; i++) {
			Object[] t = tables[i % tables.length];
			// The casts fail during static initialization if a row's entries are not a Vector2 and
			// Spot arrays.
			cuePositions[i] = (Vector2) t[0];
			ballPositions[i] = (Spot[]) t[1];
			sideBalls[i] = (Spot[]) t[2];
			// The balls entry must be non-null, since its length is read unguarded. A table with 6
			// balls gets 6 shots and a ball count of 6.
			ballCounts[i] = shotLimits[i] = ballPositions[i].length;
			// Only the side objects may be null, which counts as 0.
			sideCounts[i] = sideBalls[i] == null ? 0 : sideBalls[i].length;
			// 6 balls give a target of 6000.
			scoreTargets[i] = 1000 * ballCounts[i];
		}
	}
}
