/*
 * Represents one currency as a code plus a rate, and downloads the rate list from an XML feed.
 * loadData and loadDataModified do the same work over different connections: each reads the whole
 * response as UTF-8 text, parses it with a pull parser and creates one entry per Cube element that
 * has exactly two attributes. loadDataModified uses an HttpURLConnection that it disconnects after
 * reading, while loadData opens the stream straight from the URL. Both return null on any
 * exception; DivisasV2.Load reports a null from loadDataModified as OperationFailedException.
 */
package com.caldavia.android_builder.modules.currencyConverter;

import android.util.Xml;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public class Moneda {
  private final static String TAG = "Moneda";

  public String name;
  /**
   * Units of this currency per one unit of the base currency; never null when built by the
   * loaders, which default it to 0.0.
   */
  private Double value;

  Moneda(String n, Double v) {
    name = n;
    value = v;
  }

  /**
   * Multiplies the amount by the rate, so 10.0 with a rate of 1.1 gives 11.0; a null argument
   * fails on unboxing.
   */
  public Double convert(Double in) {
    return in * value;
  }

  public static ArrayList<Moneda> loadData(final String urlString) {
    try {

      ArrayList<Moneda> x = new ArrayList<>();
      URL url = new URL(urlString);
      XmlPullParser parser = Xml.newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

      StringBuilder sb = new StringBuilder();
      // Reads line by line and rejoins the lines with the platform line separator, then re-encodes
      // the text as UTF-8 bytes for the parser.
      try (BufferedReader br = new BufferedReader(new InputStreamReader(url.openStream(), StandardCharsets.UTF_8))) {
        String inputLine;
        String NL = System.getProperty("line.separator");
        while ((inputLine = br.readLine()) != null) {
          sb.append(inputLine).append(NL);
        }
      }
      String result = sb.toString();

      InputStream inputStream = new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8));

      parser.setInput( inputStream, null);
      while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
        if (parser.getEventType() == XmlPullParser.START_TAG) {
          // Requiring exactly two attributes keeps the rate entries and skips Cube elements with
          // one attribute or none. For example, currency XYZ with rate 2.5 becomes a Moneda named
          // XYZ with value 2.5, and a missing currency attribute leaves the name null.
          if (parser.getName().compareTo("Cube") == 0 && parser.getAttributeCount() == 2) {
            String name = null;
            Double value = 0.0;
            for (int i = 0; i < parser.getAttributeCount(); i++) {
              if (parser.getAttributeName(i).compareTo("currency") == 0) {
                name = parser.getAttributeValue(i);
              }
              if (parser.getAttributeName(i).compareTo("rate") == 0) {
                value = Double.parseDouble(parser.getAttributeValue(i));
              }
            }
            x.add(new Moneda(name, value));
          }
        }

        parser.next();
      }
      return x;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }

  public static ArrayList<Moneda> loadDataModified(final String urlString) {
    try {
      ArrayList<Moneda> x = new ArrayList<>();
      URL url = new URL(urlString);
      HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
      urlConnection.setDoInput(true);
      XmlPullParser parser = Xml.newPullParser();
      parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);

      StringBuilder sb = new StringBuilder();
      try (BufferedReader br = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), StandardCharsets.UTF_8))) {
        String inputLine;
        String NL = System.getProperty("line.separator");
        while ((inputLine = br.readLine()) != null) {
          sb.append(inputLine).append(NL);
        }
      } finally {
        // Disconnecting in finally releases the connection even when reading throws.
        urlConnection.disconnect();
      }
      String result = sb.toString();

      InputStream inputStream = new ByteArrayInputStream(result.getBytes(StandardCharsets.UTF_8));

      parser.setInput( inputStream, null);
      while (parser.getEventType() != XmlPullParser.END_DOCUMENT) {
        if (parser.getEventType() == XmlPullParser.START_TAG) {
          if (parser.getName().compareTo("Cube") == 0 && parser.getAttributeCount() == 2) {
            String name = null;
            Double value = 0.0;
            for (int i = 0; i < parser.getAttributeCount(); i++) {
              if (parser.getAttributeName(i).compareTo("currency") == 0) {
                name = parser.getAttributeValue(i);
              }
              if (parser.getAttributeName(i).compareTo("rate") == 0) {
                value = Double.parseDouble(parser.getAttributeValue(i));
              }
            }
            x.add(new Moneda(name, value));
          }
        }

        parser.next();
      }
      return x;
    } catch (Exception e) {
      e.printStackTrace();
      return null;
    }
  }
}
