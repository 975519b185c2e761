/*
 * Serializable holder for one slider entry: image address, text and link, filled by
 * Web_ImageTextParser.
 */
package com.caldavia.android_builder.modules.photoSlider;

import java.io.Serializable;
import java.net.URL;

public class EventItem implements Serializable {

    private static final long serialVersionUID = 1074504014703892841L;

    public String imageUrl;
    public String texto;
    public URL link;
}
