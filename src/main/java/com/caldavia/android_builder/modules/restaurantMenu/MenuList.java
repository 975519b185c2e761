package com.caldavia.android_builder.modules.restaurantMenu;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

/**
 * One named menu: its display entries in document order.
 */
public class MenuList
{
	public ArrayList<MenuDef> items = new ArrayList<MenuDef>();
	public String name;

	MenuList(String name)
	{
		this.name = name;
	}

	public void add(String color, int size, String text, Drawable img)
	{
		MenuDef q = new MenuDef(color, size, text,img);
		items.add(q);
	}

	public class MenuDef
	{
		public int color;
		public int size;
		public String text;
		public Drawable img = null;
		
		MenuDef(String color, int size, String text, Drawable img)
		{
			// The color string is parsed right away, so "#FF0000" becomes 0xFFFF0000, no color is
			// black and a string that cannot be parsed throws before the entry is added.
			this.color = color == null ? Color.BLACK : Color.parseColor(color);
			this.img = img;
			this.size = size;
			this.text = text;
		}
	}

}
