package com.jalrania.womenpolicedress.photosuit;

/** A background of the grid: the same four values as newitem. */
public class ownitem extends newitem {
	public ownitem(int number, String name, int image, int id) {
		super(number, name, image, id);
	}
}
