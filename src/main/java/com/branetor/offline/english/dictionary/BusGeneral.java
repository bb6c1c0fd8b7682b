/*
 * Looks up words by prefix and meanings by exact word in dictionary files that hold one table per
 * initial letter, and keeps bookmark and recent-word lists in bookmarks.db. Create_Db_Name only
 * records which letter file to use. Loadwords, LoadMeaning and setVersionInfo close the shared
 * connection and reopen it from that recorded name. The bookmark and recent methods reopen
 * bookmarks.db by literal name and leave the recorded name alone, so a later lookup still reaches
 * its letter file.
 */
package com.branetor.offline.english.dictionary;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Static data access for the per-letter dictionary files and bookmarks.db. All methods share one
 * connection, mDB, and the file name held in DBACESS, so only one database is open at a time;
 * they are synchronized, since the copy thread at start uses them beside the main thread.
 */
public class BusGeneral {

	/**
	 * The one connection used by all methods; each method that closes and reopens it replaces it.
	 */
	private static SQLiteDatabase mDB = null;
	private static DBACESS mDbAccess = null;
	/**
	 * Passed to every DBACESS built here, whose file path uses its package name, so it must be set
	 * before the first open.
	 */
	public static Context context = null;
	/**
	 * Bare file name that CheckConnectionState opens; it starts as bookmarks.db and only
	 * Create_Db_Name changes it.
	 */
	private static String DATABASE_NAME = "bookmarks.db";
	public static int number = 0;

	/**
	 * Opens DATABASE_NAME only when no connection is open; otherwise the current one is kept,
	 * whatever file it points at. DBACESS.DATABASE_NAME is reset to the bare name first because
	 * the DBACESS constructor overwrites it with the full path.
	 */
	public static synchronized void CheckConnectionState() {
		if (mDB == null || !mDB.isOpen()) {
			DBACESS.DATABASE_NAME = DATABASE_NAME;
			mDbAccess = new DBACESS(context);
			mDB = mDbAccess.getReadableDatabase();
		}
	}

	public static synchronized List<String> Loadwords(Context c, String word) {
		context = c;
		// Closing first forces CheckConnectionState to reopen, so the query runs against the file
		// Create_Db_Name last chose rather than an already open bookmarks.db.
		if (mDB != null)
			if (mDB.isOpen())
				mDB.close();
		CheckConnectionState();

		List<String> words = new ArrayList<String>();
		// The length check comes after the reopen, so an empty word still switches the connection;
		// a null word throws here.
		if (word.length() < 1)
			return new ArrayList<String>();

		char ch = word.toLowerCase().charAt(0);

		// A first character outside a to z, such as a digit or an accented letter, gives an empty
		// list without any query.
		if (ch >= 'a' && ch <= 'z') {
			// words are stored in one table per initial letter
			String tableName = ch + "_Group";
			String[] columns = new String[] { "word", "meaning" };
			// For Cat the table is c_Group and the pattern is Cat%, so cat, catch and category
			// match; SQLite's LIKE ignores ASCII case, and rows are sorted by word.
			Cursor cursor = mDB.query(tableName, columns, "word LIKE ?",
					new String[] { word + "%" }, null, null, "word");

			if (cursor.moveToFirst()) {
				do {
					words.add(cursor.getString(0));

				} while (cursor.moveToNext());
			}

			if (null != cursor && !cursor.isClosed())
				cursor.close();
			
			return words;
		} else {
			return new ArrayList<String>();
		}
	}

	public static synchronized String LoadMeaning(Context c, String word) {

		context = c;
		if (mDB != null)
			if (mDB.isOpen())
				mDB.close();
		CheckConnectionState();

		if (word.length() < 1)
			return "";

		char ch = word.toLowerCase().charAt(0);

		if (ch >= 'a' && ch <= 'z') {

			String tableName = ch + "_Group";
			String[] columns = new String[] { "meaning" };

			// Unlike Loadwords, the whole word must match here, and only the first row's meaning
			// is returned; no match or a non-letter start gives an empty string.
			Cursor cursor = mDB.query(tableName, columns, "word = ?",
					new String[] { word }, null, null, "word");

			try {
				if (cursor.moveToFirst()) {
					return cursor.getString(0);
				}
			} finally {
				cursor.close();
			}

		}

		return "";
	}
	
	public static synchronized String getVersionInfo(Context _context) {
		String version = "";
		context=_context;
		// Unlike the other readers, it does not close first, so it reads versioninfo from
		// whichever file is already open, or opens DATABASE_NAME if none is.
		CheckConnectionState();
		
		Cursor cursor = null;
		try {
		cursor = mDB.rawQuery("SELECT version FROM versioninfo", null);
		if (cursor.moveToFirst()) {
			version=cursor.getString(0);
		}
		if (null != cursor && !cursor.isClosed()) {
			cursor.close();
		}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return version;
	}

	public static synchronized void setVersionInfo(Context _context, String version) {
		
		context=_context;
		if (mDB != null)
			if (mDB.isOpen())
				mDB.close();
		CheckConnectionState();
		
		try {
			ContentValues cv = new ContentValues();
			cv.put("version", version);
			mDB.update("versioninfo", cv, "version", null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	/**
	 * Lowercases the first character and records the matching letter file name, so Zebra gives
	 * z_dictionary.db. Any other first character leaves the name unchanged, and an empty word
	 * throws. The open connection is untouched until a later reopen.
	 */
	public static void Create_Db_Name(String word) {
		 
		 switch(word.toLowerCase().charAt(0))
		 {
		 case 'a':
			 DATABASE_NAME="a_dictionary.db";
			 break;
		 case 'b':
			 DATABASE_NAME="b_dictionary.db";
			 break;
		 case 'c':
			 DATABASE_NAME="c_dictionary.db";
			 break;
		 case 'd':
			 DATABASE_NAME="d_dictionary.db";
			 break;
		 case 'e':
			 DATABASE_NAME="e_dictionary.db";
			 break;
		 case 'f':
			 DATABASE_NAME="f_dictionary.db";
			 break;
		 case 'g':
			 DATABASE_NAME="g_dictionary.db";
			 break;
		 case 'h':
			 DATABASE_NAME="h_dictionary.db";
			 break;
		 case 'i':
			 DATABASE_NAME="i_dictionary.db";
			 break;
		 case 'j':
			 DATABASE_NAME="j_dictionary.db";
			 break;
		 case 'k':
			 DATABASE_NAME="k_dictionary.db";
			 break;
		 case 'l':
			 DATABASE_NAME="l_dictionary.db";
			 break;
		 case 'm':
			 DATABASE_NAME="m_dictionary.db";
			 break;
		 case 'n':
			 DATABASE_NAME="n_dictionary.db";
			 break;
		 case 'o':
			 DATABASE_NAME="o_dictionary.db";
			 break;
		 case 'p':
			 DATABASE_NAME="p_dictionary.db";
			 break;
		 case 'q':
			 DATABASE_NAME="q_dictionary.db";
			 break;
		 case 'r':
			 DATABASE_NAME="r_dictionary.db";
			 break;
		 case 's':
			 DATABASE_NAME="s_dictionary.db";
			 break;
		 case 't':
			 DATABASE_NAME="t_dictionary.db";
			 break;
		 case 'u':
			 DATABASE_NAME="u_dictionary.db";
			 break;
		 case 'v':
			 DATABASE_NAME="v_dictionary.db";
			 break;
		 case 'w':
			 DATABASE_NAME="w_dictionary.db";
			 break;
		 case 'x':
			 DATABASE_NAME="x_dictionary.db";
			 break;
		 case 'y':
			 DATABASE_NAME="y_dictionary.db";
			 break;
		 case 'z':
			 DATABASE_NAME="z_dictionary.db";
			 break;
		 }
		  
	}
	
	
	/**
	 * Opens bookmarks.db directly without changing DATABASE_NAME and deletes every bookmarks row,
	 * using the static context set by an earlier call.
	 */
	public static synchronized void delete_all_bookmarks() {
		if (mDB != null)
			if (mDB.isOpen())
				mDB.close();
		if (mDB == null || !mDB.isOpen()) {
			DBACESS.DATABASE_NAME = "bookmarks.db";
			mDbAccess = new DBACESS(context);
			mDB = mDbAccess.getReadableDatabase();
		}
				
		mDB.delete("bookmarks", null, null);

	}
	
	public static synchronized void delete_all_recent() {
		if (mDB != null)
			if (mDB.isOpen())
				mDB.close();
		if (mDB == null || !mDB.isOpen()) {
			DBACESS.DATABASE_NAME = "bookmarks.db";
			mDbAccess = new DBACESS(context);
			mDB = mDbAccess.getReadableDatabase();
		}
				
		mDB.delete("recent", null, null);

	}	
	
	public static synchronized boolean save_bookmarks(Context context ,String description) 
	{  
		if (mDB != null)
		if (mDB.isOpen())
			mDB.close();
		if (mDB == null || !mDB.isOpen()) { 
			DBACESS.DATABASE_NAME = "bookmarks.db";
			// The connection is built from the static BusGeneral.context, not from the context
			// argument.
			mDbAccess = new DBACESS(BusGeneral.context);
			mDB = mDbAccess.getReadableDatabase();
		} 
		
		try {
			Cursor mCount= mDB.rawQuery("select * from bookmarks where description = ?;",new String[] { description });
			boolean exist=mCount.moveToFirst();mCount.close();
			// A description already stored is not inserted again, yet the method still returns
			// true; only an exception gives false.
			if (!exist) {
				ContentValues cv=new ContentValues();
				cv.put("description", description);
				mDB.insert("bookmarks", null, cv);
			}
			return true;
		} catch (Exception e) {
		e.printStackTrace();
			return false;
		}
		 
	}
	
	public static synchronized boolean save_recent(Context context ,String description) 
	{  
		if (mDB != null)
		if (mDB.isOpen())
			mDB.close();
		if (mDB == null || !mDB.isOpen()) {  
			DBACESS.DATABASE_NAME = "bookmarks.db";
			mDbAccess = new DBACESS(BusGeneral.context);
			mDB = mDbAccess.getReadableDatabase();
		} 
		
		try {
			// Mirrors save_bookmarks for the recent table and its recent_words column; errors give
			// false without being printed.
			Cursor mCount= mDB.rawQuery("select * from recent where recent_words = ?;",new String[] { description });
			boolean exist=mCount.moveToFirst();mCount.close();
			if (!exist) {
				ContentValues cv=new ContentValues();
				cv.put("recent_words", description);
				mDB.insert("recent", null, cv);
			}
			return true;
		} catch (Exception e) {
		 
			return false;
		}
		 
	}
	
	public static synchronized List<String> get_bookmarks() {

		List<String> strList = new ArrayList<String>();
		try {
			if (mDB != null)
				if (mDB.isOpen())
					mDB.close();

			if (mDB == null || !mDB.isOpen()) {

				DBACESS.DATABASE_NAME = "bookmarks.db";
				mDbAccess = new DBACESS(context);
				mDB = mDbAccess.getReadableDatabase();
			}

			String[] columns = new String[] { "description" };

			// No ordering is requested, so rows come back in whatever order SQLite returns them.
			Cursor cursor = mDB.query("bookmarks", columns, null,
					null, null, null, null);

			if (cursor.moveToFirst()) {
				do {
					strList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) { 
		}

		// Any exception, such as a missing table, is swallowed, so the list may be empty or hold
		// only the rows read before the failure.
		return strList;
	}

	/**
	 * Same as get_bookmarks, reading the recent_words column of the recent table.
	 */
	public static synchronized List<String> get_recents() {

		List<String> strList = new ArrayList<String>();
		try {
			if (mDB != null)
				if (mDB.isOpen())
					mDB.close();

			if (mDB == null || !mDB.isOpen()) {

				DBACESS.DATABASE_NAME = "bookmarks.db";
				mDbAccess = new DBACESS(context);
				mDB = mDbAccess.getReadableDatabase();
			}

			String[] columns = new String[] { "recent_words" };

			Cursor cursor = mDB.query("recent", columns, null,
					null, null, null, null);

			if (cursor.moveToFirst()) {
				do {
					strList.add(cursor.getString(0));
				} while (cursor.moveToNext());
			}
			cursor.close();

		} catch (Exception e) { 
		}

		return strList;
	}
	 
	
	
	/**
	 * Stores the given context in the static field before opening, then deletes bookmarks whose
	 * description equals Keyword exactly; it returns true even when no row matched.
	 */
	public static synchronized boolean Delete_bookmark(String Keyword,Context context) {
		BusGeneral.context= context;
		if (mDB != null)
		if (mDB.isOpen())
			mDB.close();
		if (mDB == null || !mDB.isOpen()) {  
			DBACESS.DATABASE_NAME = "bookmarks.db";
			mDbAccess = new DBACESS(context);
			mDB = mDbAccess.getReadableDatabase();
		}
		try { 
			mDB.delete("bookmarks", "description=?", new String[] { Keyword }); 
			return true;
		} catch (Exception e) {
			return false;
		}

	}
}
