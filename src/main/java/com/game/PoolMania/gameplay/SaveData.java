/*
 * Saves and loads progress in one binary file. saveFile writes 20 header ints, 6 group caps, then
 * 180 records of int, int and boolean. loadFile reads and discards the first int, then readFrom
 * reads the rest in the same order. A missing file or any read exception resets collection
 * progress and writes a fresh file.
 */
package com.game.PoolMania.gameplay;

import android.content.Context;

import com.game.PoolMania.modes.BasicMode;
import com.game.PoolMania.modes.LevelScene;
import com.game.PoolMania.engine.SaveStorage;
import com.game.PoolMania.layout.CollectionProgress;
import com.rabbit.gbd.Engine;

import java.io.DataInputStream;
import java.io.IOException;

public class SaveData {

    public static final void resetDefaults() {
        CollectionProgress.reset();
    }

    public static void saveFile() {
		int[] nums = new int[20];
		// Written as 1 and skipped on load.
		nums[0] = 1;
		nums[1] = Engine.audio.isMusicEnabled() ? 1 : 0;
		nums[2] = Engine.audio.isSoundEnabled() ? 1 : 0;
		nums[3] = DigitRenderer.rateAnswered ? 1 : 0;
		nums[4] = CollectionProgress.total;
		// Index 5 and indices 11 to 19 are written as 0 and ignored on read, but they must stay to
		// keep the later offsets aligned.
		nums[5] = 0;
		nums[6] = DigitRenderer.hintPending ? 1 : 0;
		nums[7] = BasicMode.bestScore;
		nums[8] = LevelScene.bestScore;
		nums[9] = LevelScene.bestMinutes;
		nums[10] = LevelScene.bestSeconds;
		
		SaveStorage storage = new SaveStorage();
		
		if(storage.openOutput((Context) Engine.app, "PoolMania.ini")) {
	    	try {
	    		int i;
	    		for(i = 0; i < 20; i++) {
	        		storage.output.writeInt(nums[i]);
	    		}
	        	for(i = 0; i < 6; i++) {
	        		storage.output.writeInt(CollectionProgress.groupCaps[i]);
	        	}
	        	for(i = 0; i < 180; i++) {
	        		storage.output.writeInt(CollectionProgress.slotValues[i]);
	        		storage.output.writeInt(CollectionProgress.slotMarks[i]);
	        		storage.output.writeBoolean(CollectionProgress.collected[i]);
	        	}
	    	} catch(Exception e) {
	    		e.printStackTrace();
	    	}
	    	// Reached even after a write exception, so the output still gets closed.
	    	storage.closeOutput();
		}
	}

	public static void loadFile() {
		SaveStorage storage = new SaveStorage();
		if(storage.openInput((Context) Engine.app, "PoolMania.ini")) {
			try {
				SaveStorage.input.readInt();
				readFrom(SaveStorage.input);
			} catch (Exception e) {
				e.printStackTrace();
				// Only collection progress is reset here. Audio flags and best scores that
				// readFrom set before the failure keep their read values.
				resetDefaults();
				saveFile();
			}
			storage.closeInput();
		} else {
			resetDefaults();
			saveFile();
		}
	}
	
	public static boolean readFrom(DataInputStream input) throws IOException {
		int[] nums = new int[20];
		int i;
		// Reads 19 ints into indices 1 to 19, since the caller has already read index 0; the
		// stream must be positioned past that first int.
		for(i = 0; i < 19; i++) {
			nums[i+1] = input.readInt();
		}
		Engine.audio.setMusicEnabled(nums[1] == 1 ? true : false);
		Engine.audio.setSoundEnabled(nums[2] == 1 ? true : false);
		DigitRenderer.rateAnswered = nums[3] == 1 ? true : false;
		CollectionProgress.total = nums[4];
		DigitRenderer.hintPending = nums[6] == 1 ? true : false;
		BasicMode.bestScore = nums[7];
		LevelScene.bestScore = nums[8];
		LevelScene.bestMinutes = nums[9];
		LevelScene.bestSeconds = nums[10];

		for(i = 0; i < 6; i++) {
			CollectionProgress.groupCaps[i] = input.readInt();
			// Any value below 3, negative included, ends up as 3.
			if(CollectionProgress.groupCaps[i] < 0) {
				CollectionProgress.groupCaps[i] = 0;
			}
			if(CollectionProgress.groupCaps[i] < 3) {
				CollectionProgress.groupCaps[i] = 3;
			}
		}
    	for(i = 0; i < 180; i++) {
    		CollectionProgress.slotValues[i] = input.readInt();
    		CollectionProgress.slotMarks[i] = input.readInt();
    		CollectionProgress.collected[i] = input.readBoolean();
    	}
    	// Runs after all slots are loaded, so it sees the stored data.
    	CollectionProgress.recount();
    	return true;
    }
}
