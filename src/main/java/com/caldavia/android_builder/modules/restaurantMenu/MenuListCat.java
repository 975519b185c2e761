/*
 * Holds one menu category: its name, an optional image and an ordered list of name and value
 * items, each appended through add.
 */
package com.caldavia.android_builder.modules.restaurantMenu;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;

public class MenuListCat
{
	/**
	 * Stays null unless the loader sets it from the category's img attribute.
	 */
	public Drawable img;
	
	public ArrayList<Item> items;
	public String name;

	MenuListCat(String name)
	{
		img=null;
		this.name = name;
		items = new ArrayList<Item>();
	}

	public void add(String name, String value)
	{
		Item q = new Item(name, value);
		items.add(q);
	}

	public class Item
	{
		private String value;
		public String getValue() {
			return value;
		}

		public String getName() {
			return name;
		}

		private String name;
		
		Item(String name, String value)
		{
			this.name = name;
			this.value = value;
		}
	}

}
