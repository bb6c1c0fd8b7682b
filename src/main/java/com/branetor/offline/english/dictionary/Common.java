/*
 * Holds a global debug flag, switched off by default.
 */
package com.branetor.offline.english.dictionary;

public class Common {

	public static boolean DEBUG = false;
}
