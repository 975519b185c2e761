/*
 * Plain holder with no behaviour: the fields text, imgSrc, tColor, tSize and bColor.
 */
package com.caldavia.android_builder.modules.generic;

public class FichaPersItem {

    public String text;
    public String imgSrc;
    public int tColor;
    public int tSize;
    public int bColor;

}
