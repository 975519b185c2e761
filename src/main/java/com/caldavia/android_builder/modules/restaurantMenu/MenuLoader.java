/*
 * Fetches an XML menu over the network and turns it into lists of categories (load) or of menus
 * (loadList), downloading any referenced images through getBitmap. Both loaders open the URL with
 * the language appended, walk pull-parser events in document order and build the current entry on
 * start tags. Entries are added to the result only on end tags. Both write the shared static
 * title. Any exception stops parsing, and the caller gets whatever was completed before it.
 */
package com.caldavia.android_builder.modules.restaurantMenu;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.Xml;

import com.caldavia.android_builder.utils.LegacyUtils;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class MenuLoader
{
    /**
     * Taken from the first attribute of the root tag ("menu" in load, "menus" in loadList), so the
     * latest call of either loader decides it; it is left unchanged when that tag is absent.
     */
    public static  String title;
	public static ArrayList<MenuListCat> load(String url, Context context, LegacyUtils legacyUtils)
	{
		SimpleDateFormat timeStampFormat  = new SimpleDateFormat("dd/MM/yyyy-hh:mm");
		ArrayList<MenuListCat> counties = new ArrayList<MenuListCat>();
		InputStream stream = null;
		try
		{
			// The URL must already carry a query string, since "&lang=" is appended; "...?id=3"
			// becomes "...?id=3&lang=" plus the code from getLang.
			URL url_creator = new URL(url+"&lang="+legacyUtils.getLang());
			URLConnection urlConnection = url_creator.openConnection();
			// create the new connection
			urlConnection.setConnectTimeout(10000);
			// A connect or read timeout of 10 seconds throws, and the catch below returns the list
			// as built so far.
			urlConnection.setReadTimeout(10000);

			// create a new Pull Parser
			XmlPullParser parser = Xml.newPullParser();
			// With namespaces off, getName returns the tag name exactly as written, prefix
			// included.
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			stream = urlConnection.getInputStream();

			// auto-detect the encoding from the stream
			parser.setInput(stream, null);
			int eventType = parser.getEventType();
			
			MenuListCat c = null;
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG && parser.getName().compareTo("menu") == 0)
				{
					// Read by position, whatever the attribute is called.
					title = parser.getAttributeValue(0);
				}
				if (eventType == XmlPullParser.START_TAG && parser.getName().compareTo("categoria") == 0)
				{
					// "name" starts a new category and "img" sets the image on it, whatever
					// their order.
					String img = null;
					for (int i = 0; i < parser.getAttributeCount(); i++)
					{
						if (parser.getAttributeName(i).compareTo("name") == 0)
							c = new MenuListCat(parser.getAttributeValue(i));
						if (parser.getAttributeName(i).compareTo("img") == 0)
							img = parser.getAttributeValue(i);
					}
					// The image goes onto the current category, so it needs a name attribute here
					// or a category from an earlier tag; otherwise the null dereference ends the
					// load.
					if (img != null)
						c.img = getBitmap(img,context);
				}
				if (eventType == XmlPullParser.START_TAG && parser.getName().compareTo("item") == 0)
					c.add(parser.getAttributeValue(0), parser.getAttributeValue(1));
				if (eventType == XmlPullParser.END_TAG && parser.getName().compareTo("categoria") == 0)
					counties.add(c);
				eventType = parser.next();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			if (stream != null)
				try { stream.close(); } catch (IOException e) { }
		}

		return counties;
	}
	public static ArrayList<MenuList> loadList(String url, Context context, LegacyUtils legacyUtils)
	{
		ArrayList<MenuList> counties = new ArrayList<MenuList>();
		InputStream stream = null;
		try
		{
			URL url_creator = new URL(url+"&lang="+legacyUtils.getLang());
			URLConnection urlConnection = url_creator.openConnection();
			// create the new connection
			urlConnection.setConnectTimeout(10000);
			urlConnection.setReadTimeout(10000);

			// create a new Pull Parser
			XmlPullParser parser = Xml.newPullParser();
			parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
			stream = urlConnection.getInputStream();

			// auto-detect the encoding from the stream
			parser.setInput(stream, null);
			int eventType = parser.getEventType();
			
			MenuList c = null;
			while (eventType != XmlPullParser.END_DOCUMENT)
			{
				if (eventType == XmlPullParser.START_TAG && parser.getName().compareTo("menus") == 0)
				{
					title = parser.getAttributeValue(0);
				}
				if (eventType == XmlPullParser.START_TAG && parser.getName().compareTo("menu") == 0)
				{
					// The menu's name is its first attribute, whatever it is called.
					c = new MenuList(parser.getAttributeValue(0));
				}
				if (eventType == XmlPullParser.START_TAG && parser.getName().compareTo("item") == 0)
				{
					// Missing attributes leave a null name, black text, size 0 and no image. A
					// non-numeric size throws and ends the whole load.
					String name = null,color=null;
					int size = 0;
					Drawable bmp=null;
					for (int i = 0; i < parser.getAttributeCount(); i++)
					{
						if (parser.getAttributeName(i).compareTo("name") == 0)
							name = parser.getAttributeValue(i);
						if (parser.getAttributeName(i).compareTo("size") == 0)
							size = Integer.parseInt(parser.getAttributeValue(i));
						if (parser.getAttributeName(i).compareTo("color") == 0)
							color = parser.getAttributeValue(i);
						if (parser.getAttributeName(i).compareTo("img") == 0)
							bmp = getBitmap(parser.getAttributeValue(i), context);
					}
					// A null color becomes black in MenuDef. An unparsable color throws and ends
					// the whole load.
					c.add(color, size, name, bmp);
				}
				// Same as in load: only menus whose closing tag is read are returned.
				if (eventType == XmlPullParser.END_TAG && parser.getName().compareTo("menu") == 0)
					counties.add(c);
				eventType = parser.next();
			}
		} catch (Exception ex)
		{
			ex.printStackTrace();
		} finally
		{
			if (stream != null)
				try { stream.close(); } catch (IOException e) { }
		}

		return counties;
	}
	
	/**
	 * Downloads an image and wraps the decoded bitmap for the context's resources, returning null
	 * on an IOException. The cast requires an http or https URL; any other exception passes up to
	 * the calling loader's catch.
	 */
	private static Drawable getBitmap(String url, Context c) {
        URL img_value = null;
        HttpURLConnection mHttpURLConnection = null;
        InputStream inputStream = null;
        try {
            img_value = new URL(url);
          mHttpURLConnection = (HttpURLConnection) img_value.openConnection();
          mHttpURLConnection.setDoInput(true);
          mHttpURLConnection.connect();
          inputStream = mHttpURLConnection.getInputStream();
          // The return value is built before finally runs, so decoding finishes before the stream
          // is closed and the connection dropped.
          return new BitmapDrawable(c.getResources(), BitmapFactory.decodeStream(inputStream));
        } catch (final IOException e) {           
        e.printStackTrace();
        } finally {
          if (inputStream != null)
            try { inputStream.close(); } catch (IOException e) { }
          if (mHttpURLConnection != null)
            mHttpURLConnection.disconnect();
        }
        return null;
    }
}
