package com.jalrania.womenpolicedress.photosuit;

public class AppUtility {
	/** The folder under DCIM that saved pictures go into. */
	public static String photodir = "PhotoEditor";
}
