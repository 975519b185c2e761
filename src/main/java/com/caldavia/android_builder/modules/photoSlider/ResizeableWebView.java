/*
 * WebView that also acts as a Picasso Target. When Picasso delivers a bitmap, the view re-encodes
 * it as PNG and loads it as a base64 data URL, so the page shows that image. The failure and
 * placeholder callbacks do nothing, so the view keeps whatever it showed before.
 */
package com.caldavia.android_builder.modules.photoSlider;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.webkit.WebView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import java.io.ByteArrayOutputStream;

public class ResizeableWebView extends WebView implements Target {

    public ResizeableWebView(Context context) {
        super(context);
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        fun(bitmap);
    }

    private void fun(Bitmap bitmap) {
        ByteArrayOutputStream byteArrayBitmapStream = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value of 100 has no effect on the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayBitmapStream);
        byte[] b = byteArrayBitmapStream.toByteArray();

        // The whole image travels inside the URL, so its length grows with the bitmap's size.
        loadUrl("data:image/png;base64," + Base64.encodeToString(b, Base64.DEFAULT));
    }

    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {

    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {

    }
}
