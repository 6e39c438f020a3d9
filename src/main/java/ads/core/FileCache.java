package ads.core;

import android.content.Context;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLEncoder;

/**
 * The selectors' persistent state: one serialized value per key in the app's private "FileCache"
 * folder, so a new selector or a new process reads what the last one saved.
 */
public class FileCache {
	private static File file(String key, Context c) {
		// Encoding the key turns any key, even one with ":" or "/", into a single file name.
		return new File(c.getDir("FileCache", Context.MODE_PRIVATE), URLEncoder.encode(key));
	}

	/** A key never saved gives null, or 0L for the failure time key. */
	public static Object loadCache(String key, Context c) {
		try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file(key, c)))) {
			return in.readObject();
		} catch (Exception e) {
			// Any read failure, whether a missing file or an unreadable value, falls back as for
			// an unsaved key.
			return key.contains("KEY_FAILEDtime") ? (Object) 0L : null;
		}
	}

	public static void saveCache(Object value, String key, Context c) {
		// A failed save is dropped without notice.
		try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(key, c)))) {
			out.writeObject(value);
		} catch (IOException e) {
		}
	}
}
