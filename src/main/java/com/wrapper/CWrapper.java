/*
 * Public static Java methods forward calls to native methods implemented outside Java.
 */
package com.wrapper;

public class CWrapper {
	public static void printSomeThingFromJava(){
		printSomething();
	}
	public static void saveGameFromJava(){
		saveGame();
	}
	private native static void printSomething();
	public native static int saveGame();
}
