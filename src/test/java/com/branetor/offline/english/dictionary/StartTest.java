/*
 * Checks a first launch on an empty databases folder, then a launch over databases left at an
 * older version.
 */
package com.branetor.offline.english.dictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class StartTest extends AppTest {

	@Test
	public void startCopiesTheDictionariesAndShowsTheSearchScreen() throws Exception {
		main activity = launch().get();
		assertFalse(activity.pDialog.isShowing());
		// Every .db file is counted: 27 in all, among them the a and z dictionaries and
		// bookmarks.db.
		List<String> dbs = Arrays.asList(DATABASES.list((dir, name) -> name.endsWith(".db")));
		assertEquals(27, dbs.size());
		assertTrue(dbs.containsAll(Arrays.asList("a_dictionary.db", "z_dictionary.db", "bookmarks.db")));
		assertNotNull(activity.getActionBar());
		// The action bar is present, and the status bar takes the app's green colour.
		assertEquals(activity.getResources().getColor(R.color.green), activity.getWindow().getStatusBarColor());
		for (int id : new int[] { R.id.main_edttxt_keyword, R.id.img_search, R.id.imageView1, R.id.img_bookmark,
				R.id.word_list, R.id.list_recent })
			assertTrue(shown(activity.findViewById(id)));
	}

	@Test
	public void anUpgradeReplacesEveryOldDictionary() throws Exception {
		DATABASES.mkdirs();
		// Each old file holds a versioninfo table set to 1.0.1 and an empty letter_Group table,
		// such as a_Group.
		for (String name : new String[] { "bookmarks", "a_dictionary", "b_dictionary" }) {
			SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(new File(DATABASES, name + ".db"), null);
			old.execSQL("CREATE TABLE versioninfo (version TEXT)");
			old.execSQL("INSERT INTO versioninfo VALUES ('1.0.1')");
			old.execSQL("CREATE TABLE " + name.charAt(0) + "_Group (word TEXT, meaning TEXT)");
			old.close();
		}
		main activity = launch().get();
		for (String letter : new String[] { "a", "b" }) {
			MainTest.search(activity, letter);
			// A non-empty result for a and for b shows that those files were replaced by the
			// bundled dictionaries.
			assertFalse(items(activity.findViewById(R.id.word_list)).isEmpty());
		}
	}
}
