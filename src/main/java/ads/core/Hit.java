/*
 * Immutable record of one stored analytics hit, whose fields mirror the id, time, url and
 * query-string columns of HitStore's table, plus a database helper that creates that table.
 */
package ads.core;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class Hit {
	public final long id;
	public final long time;
	public final String url;
	public final String hitString;

	public Hit(long id, long time, String url, String hitString) {
		this.id = id;
		this.time = time;
		this.url = url;
		this.hitString = hitString;
	}

	class HitDbHelper extends SQLiteOpenHelper {

		HitDbHelper(Context context, String dbName) {
			// Schema version 2; upgrading from an older version drops the hits table and recreates
			// it, so hits stored before the upgrade are lost.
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
