/*
 * Gives static access to one SQLite database, llhysj.db, opened lazily by getDB and reopened
 * whenever ResUtil.context is not the context it was opened with. When the database is first
 * created, Helper runs assets/schema.sql statement by statement. query walks a cursor row by row
 * and then closes it, and rows collects the mapped results into a list. The getString, getBlob and
 * getInt helpers return a fallback instead of failing when a column is absent.
 */
package com.jalletia.util;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Scanner;
import java.util.function.Function;

/**
 * The app's SQLite database, made from assets/schema.sql on first use.
 */
public class MyDBManager {

	public interface RowHandler {
		void onRow(Cursor cursor);
	}

	static final String NAME = "llhysj.db";
	static SQLiteDatabase db;
	static Context owner;

	static class Helper extends SQLiteOpenHelper {
		Helper(Context context) {
			super(context, NAME, null, 1);
		}

		@Override
		public void onCreate(SQLiteDatabase db) {
			try (InputStream in = ResUtil.context.getAssets().open("schema.sql")) {
				// The \\A delimiter makes next() return the whole asset as one token. That text is
				// split on ';', and blank pieces, such as the one after the final ';', are
				// skipped.
				for (String statement : new Scanner(in, "UTF-8").useDelimiter("\\A").next().split(";")) {
					if (statement.trim().length() != 0) {
						db.execSQL(statement);
					}
				}
			} catch (IOException e) {
				throw new IllegalStateException(e);
			}
		}

		@Override
		public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		}
	}

	public static synchronized SQLiteDatabase getDB() {
		// Compared by identity: any different ResUtil.context causes a fresh helper and database
		// to be opened.
		if (db == null || owner != ResUtil.context) {
			owner = ResUtil.context;
			db = new Helper(owner).getWritableDatabase();
		}
		return db;
	}

	/** Quotes text as an SQL string literal. */
	public static String quote(String text) {
		// Doubles each single quote, so it's becomes 'it''s'.
		return "'" + text.replace("'", "''") + "'";
	}

	public static void query(String sql, RowHandler handler) {
		query(sql, null, handler);
	}

	public static void query(String sql, String[] args, RowHandler handler) {
		try (Cursor cursor = getDB().rawQuery(sql, args)) {
			while (cursor.moveToNext()) {
				handler.onRow(cursor);
			}
		}
	}

	/** Each row of the query, mapped. */
	public static ArrayList<Object> rows(String sql, String[] args, Function<Cursor, Object> mapper) {
		ArrayList<Object> rows = new ArrayList<Object>();
		query(sql, args, cursor -> rows.add(mapper.apply(cursor)));
		return rows;
	}

	public static void execute(String sql, Object... args) {
		getDB().execSQL(sql, args);
	}

	/** The column's text, or "" when the column is missing or null. */
	public static String getString(Cursor cursor, String column) {
		int index = cursor.getColumnIndex(column);
		String value = index < 0 ? null : cursor.getString(index);
		return value == null ? "" : value;
	}

	public static byte[] getBlob(Cursor cursor, String column) {
		int index = cursor.getColumnIndex(column);
		return index < 0 ? null : cursor.getBlob(index);
	}

	public static int getInt(Cursor cursor, String column) {
		int index = cursor.getColumnIndex(column);
		return index < 0 ? 0 : cursor.getInt(index);
	}

}
