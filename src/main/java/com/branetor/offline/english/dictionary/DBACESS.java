/*
 * Opens a SQLite file under /data/data/<package>/databases/ named by the static DATABASE_NAME,
 * which the constructor turns into that full path. getReadableDatabase opens the path directly
 * without calling the base helper, so its create and upgrade steps are not run that way; onCreate
 * and onUpgrade are empty, and every table must already exist in the file.
 */
package com.branetor.offline.english.dictionary;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DBACESS extends SQLiteOpenHelper {

	public static String DATABASE_NAME ="";

	private static int DATABASE_VERSION = 1;
	

/**
 * Expects DATABASE_NAME to hold a bare file name; constructing again without resetting it would
 * prefix the path twice.
 */
public DBACESS(Context _context) {
		super(_context, 	"/data/data/" + _context.getPackageName() + "/databases/"+DATABASE_NAME, null,
				DATABASE_VERSION);
	
	// from here on DATABASE_NAME holds the full path of the database file
	DATABASE_NAME =	"/data/data/" + _context.getPackageName() + "/databases/"+DATABASE_NAME;
}
 
	/**
	 * Returns null when opening throws.
	 */
	@Override
	public synchronized SQLiteDatabase getReadableDatabase() {
    SQLiteDatabase checkDB = null;
    try {
		checkDB = SQLiteDatabase.openDatabase(DATABASE_NAME, null, SQLiteDatabase.CREATE_IF_NECESSARY);
    } catch (Exception e) {
        Log.e("openOrCreateDatabase", "FAILED");
    }
    Log.d("openOrCreateDatabase", "PASSED");
    return checkDB;
	}

	  @Override
	public void onOpen(SQLiteDatabase db) {
		try {
			
			db = SQLiteDatabase.openOrCreateDatabase(DATABASE_NAME, null);
		} catch (Exception e) {
			Log.e("openOrCreateDatabase", "FAILED");
		}
		Log.d("openOrCreateDatabase", "PASSED");
		super.onOpen(db);
	  }
	  
	@Override
	public void onCreate(SQLiteDatabase database) {
		
		
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {

	}

}
