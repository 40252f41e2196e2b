package com.jalrania.womenpolicedress.photosuit;

/** A grid item: its number, its name, its picture (a drawable id) and its id. */
public class newitem {
	private int number;
	private String name;
	private int image;
	private int id;

	public newitem(int number, String name, int image, int id) {
		this.number = number;
		this.name = name;
		this.image = image;
		this.id = id;
	}

	public int getNumber() {
		return number;
	}

	public int getImage() {
		return image;
	}
}
