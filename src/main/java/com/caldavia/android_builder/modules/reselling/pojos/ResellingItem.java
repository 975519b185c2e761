/*
 * Plain data for one listed item: name, description, price, a main image source, further image
 * sources and a publish date, all public and mutable after construction.
 */
package com.caldavia.android_builder.modules.reselling.pojos;

import java.util.Date;
import java.util.List;

public class ResellingItem {

    public String name;
    public String description;
    /**
     * Boxed, so a price may be null.
     */
    public Double price;
    public String mainImageSrc;
    public List<String> otherImagesSrcs;

    public Date publishDate;

    public ResellingItem(String name, String description, Double price, String mainImageSrc, List<String> otherImagesSrcs, Date publishDate) {
        this.name = name;
        this.description = description;
        this.price = price;
        this.mainImageSrc = mainImageSrc;
        this.otherImagesSrcs = otherImagesSrcs;
        this.publishDate = publishDate;
    }
}
