/*
 * Holds one process-wide width and height for category images, set once through createInstance and
 * read afterwards through getInstance, with the aspect ratio worked out from them on each call.
 */
package com.caldavia.android_builder.modules.ecommerce;

public class EcomCategoryImageData {

    private static EcomCategoryImageData singleton;

    private final float height;
    private final float width;

    private EcomCategoryImageData(float width, float height) {
        this.height = height;
        this.width = width;
    }

    public static EcomCategoryImageData getInstance(){
        return singleton;
    }

    /**
     * A second call throws, and getInstance returns null until this has run, so creation must come
     * first.
     */
    public static EcomCategoryImageData createInstance(float width, float height){
        if(singleton != null){
            throw new RuntimeException("Cannot provide two instances of this class.");
        }
        singleton = new EcomCategoryImageData(width, height);
        return singleton;
    }

    public float getHeight() {
        return height;
    }

    public float getWidth() {
        return width;
    }

    /**
     * For 300 by 200 this gives 1.5; a height of 0 gives infinity, or NaN when width is also 0,
     * under float division.
     */
    public float getAspectRatio() {
        return width / height;
    }
}
