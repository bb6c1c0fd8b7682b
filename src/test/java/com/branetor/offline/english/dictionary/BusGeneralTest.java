/*
 * Checks BusGeneral's static data methods against the dictionaries that the launch in start has
 * copied in. Each helper passes the text to Create_Db_Name before the lookup that reads it, so
 * every call keeps that order.
 */
package com.branetor.offline.english.dictionary;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;

/** The data rules that search, meaning, bookmarks and recent words rest on. */
public class BusGeneralTest extends AppTest {
	main app;

	@Before
	public void start() throws Exception {
		app = launch().get();
	}

	List<String> words(String text) {
		BusGeneral.Create_Db_Name(text);
		return BusGeneral.Loadwords(app, text);
	}

	String meaning(String word) {
		BusGeneral.Create_Db_Name(word);
		return BusGeneral.LoadMeaning(app, word);
	}

	@Test
	public void wordsComeFromTheFirstLettersFileInOrder() {
		assertEquals(Arrays.asList("table", "tea", "teacher", "tree", "truth"), words("t"));
		assertEquals(Arrays.asList("tea", "teacher"), words("tea"));
		// Upper case finds the same words as lower case; a leading digit, or a prefix that no word
		// has, gives an empty list.
		assertEquals(Arrays.asList("tea", "teacher"), words("TEA"));
		assertEquals(Arrays.asList(), words("3d"));
		assertEquals(Arrays.asList(), words("tz"));
	}

	@Test
	public void aMeaningNeedsTheExactWord() {
		assertEquals("چائے", meaning("tea"));
		// Only the whole word has a meaning; a prefix or a digit gives the empty string.
		assertEquals("", meaning("te"));
		assertEquals("", meaning("3d"));
	}

	@Test
	public void bookmarksAndRecentWordsAreSavedOnceAndDeleted() {
		BusGeneral.save_bookmarks(app, "tea");
		// A word saved twice is stored once in each list.
		BusGeneral.save_bookmarks(app, "tea");
		BusGeneral.save_bookmarks(app, "tree");
		BusGeneral.save_recent(app, "tea");
		BusGeneral.save_recent(app, "tea");
		assertEquals(Arrays.asList("tea", "tree"), BusGeneral.get_bookmarks());
		assertEquals(Arrays.asList("tea"), BusGeneral.get_recents());

		BusGeneral.Delete_bookmark("tea", app);
		assertEquals(Arrays.asList("tree"), BusGeneral.get_bookmarks());
		BusGeneral.delete_all_bookmarks();
		assertEquals(Arrays.asList(), BusGeneral.get_bookmarks());
		BusGeneral.delete_all_recent();
		assertEquals(Arrays.asList(), BusGeneral.get_recents());
	}
}
