/*
 * Keeps short-lived table effects (score pops, sparks, rings and pocket flashes), each kind in its
 * own fixed set of 6 objects. Each kind has a head index for its oldest live slot and a count of
 * live slots; the add methods fill the slot after the newest, update advances every live effect
 * and retires finished ones from the head, and draw renders each kind from oldest to newest. The
 * objects are created once in the constructor and reused.
 */
package com.game.PoolMania.effects;

import com.game.PoolMania.physics.Ball;
import com.game.PoolMania.physics.TableLayout;
import com.game.PoolMania.gameplay.GameScreen;

// each effect kind is kept in a ring buffer of 6 slots
public class EffectPool
{
	final GameScreen game;

	/**
	 * Slots head up to head+count-1, modulo 6, are live; the others hold finished or unused
	 * effects.
	 */
	ComboCounter[] shotEffects;
	Spark[] sparkEffects;
	ShotAnimation[] ringEffects;
	PocketMarker[] flashEffects;
	int shotHead;
	int shotCount;
	int sparkHead;
	int sparkCount;
	int ringHead;
	int ringCount;
	int flashHead;
	int flashCount;
	
	EffectPool(GameScreen game)
	{
		this.game = game;
		shotEffects = new ComboCounter[6];
		sparkEffects = new Spark[6];
		ringEffects = new ShotAnimation[6];
		flashEffects = new PocketMarker[6];
		
		for (int i = 0; i < 6; i++)
		{
			shotEffects[i] = new ComboCounter(this.game);
			sparkEffects[i] = new Spark(this.game);
			ringEffects[i] = new ShotAnimation(this.game);
			flashEffects[i] = new PocketMarker(this.game);
		}

		shotHead = 0;
		shotCount = 0;
		sparkHead = 0;
		sparkCount = 0;
		ringHead = 0;
		ringCount = 0;
		flashHead = 0;
		flashCount = 0;
	}

	/**
	 * Deactivates every effect and empties all four buffers.
	 */
	void reset()
	{
		for (int i = 0; i < 6; i++)
		{
			shotEffects[i].active = false;
			sparkEffects[i].active = false;
			ringEffects[i].active = false;
			flashEffects[i].active = false;
		}
		
		shotHead = 0;
		shotCount = 0;
		sparkHead = 0;
		sparkCount = 0;
		ringHead = 0;
		ringCount = 0;
		flashHead = 0;
		flashCount = 0;
	}

	void update(float elapsedTime)
	{
		// Walks the live slots in order, e.g. head 4 and count 3 visits 4, 5, 0.
		int index = shotHead;
		for (int i = 0; i < shotCount; i++)
		{
			shotEffects[index].update(elapsedTime);
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}
		// Only the head is checked, and at most one slot retires per frame, so a finished effect
		// behind a still-active head keeps being updated and drawn until the head finishes.
		if (shotCount > 0)
		{
			if (!shotEffects[shotHead].active)
			{
				shotHead++;
				if (shotHead >= 6)
				{
					shotHead -= 6;
				}
				shotCount--;
				if (shotCount < 0)
				{
					shotCount = 0;
				}
			}
		}

		index = sparkHead;
		for (int i = 0; i < sparkCount; i++)
		{
			sparkEffects[index].fade(elapsedTime);
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}
		if (sparkCount > 0)
		{
			if (!sparkEffects[sparkHead].active)
			{
				sparkHead++;
				if (sparkHead >= 6)
				{
					sparkHead -= 6;
				}
				sparkCount--;
				if (sparkCount < 0)
				{
					sparkCount = 0;
				}
			}
		}
		
		index = ringHead;
		for (int i = 0; i < ringCount; i++)
		{
			ringEffects[index].update(elapsedTime);
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}
		if (ringCount > 0)
		{
			if (!ringEffects[ringHead].active)
			{
				ringHead++;
				if (ringHead >= 6)
				{
					ringHead -= 6;
				}
				ringCount--;
				if (ringCount < 0)
				{
					ringCount = 0;
				}
			}
		}

		index = flashHead;
		for (int i = 0; i < flashCount; i++)
		{
			flashEffects[index].update(elapsedTime);
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}
		if (flashCount > 0)
		{
			if (!flashEffects[flashHead].active)
			{
				flashHead++;
				if (flashHead >= 6)
				{
					flashHead -= 6;
				}
				flashCount--;
				if (flashCount < 0)
				{
					flashCount = 0;
				}
			}
		}
	}

	public void addFlash(int pocketID)
	{
		// The next free slot is head+count wrapped once; head+count is at most 11, so one
		// subtraction is enough.
		int index = flashHead + flashCount;
		if (index >= 6)
		{
			index -= 6;
		}
		flashEffects[index].show(TableLayout.toPocketIndex(pocketID));
		// With 6 live effects the new one overwrites the head: head 2, count 6 writes slot 2, then
		// count stays 6 and head moves to 3.
		flashCount++;
		if (flashCount > 6)
		{
			// The head slot was overwritten, so the next oldest becomes the head.
			flashCount = 6;
			flashHead = (flashHead + 1) % 6;
		}
	}

	/**
	 * Same as addFlash above, but the marker starts after delay.
	 */
	public void addFlash(int pocketID, float delay)
	{
		int index = flashHead + flashCount;
		if (index >= 6)
		{
			index -= 6;
		}
		flashEffects[index].showDelayed(TableLayout.toPocketIndex(pocketID), delay);
		flashCount++;
		if (flashCount > 6)
		{
			flashCount = 6;
			flashHead = (flashHead + 1) % 6;
		}
	}

	/**
	 * Starts a ring effect with id and count in the next slot, overwriting the oldest when all 6
	 * are live.
	 */
	public void addRing(int id, int count)
	{
		int index = ringHead + ringCount;
		if (index >= 6)
		{
			index -= 6;
		}
		ringEffects[index].begin(id, count);
		ringCount++;
		if (ringCount > 6)
		{
			ringCount = 6;
			ringHead = (ringHead + 1) % 6;
		}
	}

	public void addShot(int pocketID, int score, int combo)
	{
		int index = shotHead + shotCount;
		if (index >= 6)
		{
			index -= 6;
		}
		// Only taken when score is positive. Otherwise no slot is used.
		if (score > 0)
		{
			shotEffects[index].start(TableLayout.toPocketIndex(pocketID), score, combo);
			shotCount++;
			if (shotCount > 6)
			{
				shotCount = 6;
				shotHead = (shotHead + 1) % 6;
			}
		}
	}

	public void addSpark(Ball ball, int pocket)
	{
		int index = sparkHead + sparkCount;
		if (index >= 6)
		{
			index -= 6;
		}
		// pocket is passed as the slot index that Spark uses to look up a table position.
		sparkEffects[index].spawn(pocket, ball);
		sparkCount++;
		if (sparkCount > 6)
		{
			sparkCount = 6;
			sparkHead = (sparkHead + 1) % 6;
		}
	}

	/**
	 * Kinds are drawn in a fixed order, shots first and flashes last, each from oldest to newest.
	 */
	void draw()
	{
		int index = shotHead;
		for (int i = 0; i < shotCount; i++)
		{
			shotEffects[index].draw();
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}
		
		index = sparkHead;
		for (int i = 0; i < sparkCount; i++)
		{
			sparkEffects[index].draw();
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}
		
		index = ringHead;
		for (int i = 0; i < ringCount; i++)
		{
			ringEffects[index].draw();
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}

		index = flashHead;
		for (int i = 0; i < flashCount; i++)
		{
			flashEffects[index].draw();
			index++;
			if (index >= 6)
			{
				index -= 6;
			}
		}		
	}
}
