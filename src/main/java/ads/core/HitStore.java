/*
 * Persists analytics hits in a local SQLite table so they stay stored until BeaconSender delivers
 * them. insert encodes a parameter map into a query string and stores it with the current time,
 * loadAll reads every hit newest first, and deleteByIds removes hits by id. All three swallow
 * database errors, so callers see a dropped insert, an empty or partial list, or no deletion
 * rather than an exception.
 */
package ads.core;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class HitStore {

	/**
	 * These column names must match the literal names used by insert, loadAll and deleteByIds, and
	 * "hits2" must match the table dropped on upgrade.
	 */
	static final String createTableSql = String.format(
			"CREATE TABLE IF NOT EXISTS %s ( '%s' INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, '%s' INTEGER NOT NULL, '%s' TEXT NOT NULL, '%s' TEXT NOT NULL, '%s' INTEGER);",
			"hits2", "hit_id", "hit_time", "hit_url", "hit_string", "hit_app_id");

	private final SQLiteOpenHelper dbHelper;

	private static HitStore instance;

	private HitStore(Context context) {
		dbHelper = new StoreDbHelper(context, "anal.db");
	}

	/**
	 * The application context is kept rather than the caller's, and later calls reuse the first
	 * instance whatever context they pass.
	 */
	public static HitStore getInstance(Context context) {
		if (instance == null)
			instance = new HitStore(context.getApplicationContext());
		return instance;
	}

	/**
	 * Only values are URL-encoded, keys are written as given, and entries with a null key or value
	 * are skipped. Example: {placement: "a b"} becomes "placement=a+b".
	 */
	public static String encodeParams(Map<String, String> params) {
		List<String> parts = new ArrayList<>(params.size());
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (entry.getKey() != null && entry.getValue() != null)
				parts.add(entry.getKey() + "=" + URLEncoder.encode(entry.getValue()));
		}
		return TextUtils.join("&", parts);
	}

	private SQLiteDatabase getWritableDb() {
		return dbHelper.getWritableDatabase();
	}

	public void insert(Map<String, String> params) {
		try {
			SQLiteDatabase db = getWritableDb();

			ContentValues values = new ContentValues();
			values.put("hit_time", System.currentTimeMillis());
			// hit_url is NOT NULL in the schema, so a fixed placeholder is stored; BeaconSender
			// reads only hit_string.
			values.put("hit_url", "not_used");

			values.put("hit_string", encodeParams(params));
			values.put("hit_app_id", 0L);

			db.insert("hits2", null, values);
		} catch (Exception e) {
		}
	}

	/**
	 * The returned list is never null; it is empty when the table is empty or the query fails.
	 */
	public List<Hit> loadAll() {
		List<Hit> list = new ArrayList<>();
		try {
			SQLiteDatabase db = getWritableDb();

			Cursor c;
			c = db.query("hits2", null, null, null,
					null, null, "hit_time" + " DESC");
			while (c != null && c.moveToNext()) {
				list.add(new Hit(c.getLong(c.getColumnIndex("hit_id")),
						c.getLong(c.getColumnIndex("hit_time")), c
						.getString(c.getColumnIndex("hit_url")), c
						.getString(c.getColumnIndex("hit_string"))));
			}
			if (c != null)
				c.close();
		} catch (Exception e) {
		}
		return list;
	}

	public void deleteByIds(List<Hit> hits) {
		try {
			SQLiteDatabase db = getWritableDb();

			String[] ids = new String[hits.size()];
			for (int i = 0; i < hits.size(); i++) {
				ids[i] = Long.toString(hits.get(i).id);
			}

			// One placeholder per id keeps the ids as bound arguments: two hits give "hit_id in
			// (?,?)".
			String where = String.format("%s in (%s)", "hit_id",
					TextUtils.join(",", Collections.nCopies(ids.length, "?")));
			db.delete("hits2", where, ids);
		} catch (Exception e) {
		}
	}

	class StoreDbHelper extends SQLiteOpenHelper {

		StoreDbHelper(Context context, String dbName) {
			// Version 2 schema; upgrading drops the hits table and recreates it, discarding unsent
			// hits.
			super(context, dbName, null, 2);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			db.execSQL(HitStore.createTableSql);
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

			db.execSQL("DROP TABLE IF EXISTS hits2");
			onCreate(db);
		}
	}
}
