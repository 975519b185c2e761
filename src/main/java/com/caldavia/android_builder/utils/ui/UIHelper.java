/*
 * Groups UI utilities reached through dependency injection. It builds pressed, focused and normal
 * state drawables from named drawable resources, and turns color strings into color ints or
 * drawables after HexMatcher validates them. It also converts dp to pixels and resizes bitmaps and
 * bitmap resources to a target width while keeping the aspect ratio. The scaling helpers compute a
 * height from the width ratio and all pass through getResizedBitmap. Context, HexMatcher and
 * GUtils must be injected before these methods are used.
 */
package com.caldavia.android_builder.utils.ui;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;

import com.caldavia.android_builder.config.pojos.menuParsing.MyMenuItem;
import com.caldavia.android_builder.di.ApplicationContextQualifier;
import com.caldavia.android_builder.utils.GUtils;
import com.google.common.base.Optional;
import com.squareup.picasso.Picasso;

import dagger.Reusable;

import java.text.DecimalFormat;

import javax.inject.Inject;

@Reusable
public class UIHelper {


	@Inject @ApplicationContextQualifier Context context;
	@Inject HexMatcher hexMatcher;
	@Inject Picasso picasso;
	@Inject GUtils gUtils;


	@Inject
	public UIHelper() {

	}

	/**
	 * Looks up three drawables named after item.getImage() with the suffixes _pulsado, _resaltado
	 * and _normal. StateListDrawable uses the first state set that matches, so the pressed and
	 * focused entries must come before the empty catch-all set added last; adding the empty set
	 * first would hide the other two.
	 */
	public StateListDrawable generateStateLists(MyMenuItem item) {
		StateListDrawable drawableLists = new StateListDrawable();

		String image = item.getImage();
		Resources resources = context.getResources();

		// getResId returns 0 for a missing name, and Resources.getDrawable(0) throws
		// Resources.NotFoundException, so all three variants must exist.
		int pulsado = getResId(image + "_pulsado");
		int resaltado = getResId(image + "_resaltado");
		int normal = getResId(image + "_normal");

		drawableLists.addState(new int[]{android.R.attr.state_pressed}, resources.getDrawable(pulsado));
		drawableLists.addState(new int[]{android.R.attr.state_focused}, resources.getDrawable(resaltado));
		drawableLists.addState(new int[]{}, resources.getDrawable(normal));

		return drawableLists;
	}

	@DrawableRes
	public int getResId(String name) {
		String pkgName = context.getPackageName();
		return context.getResources().getIdentifier(name, "drawable", pkgName);
	}

	@ColorInt
	public int resolveColor(@Nullable String value) {
		if(isColor(value))
			return Color.parseColor(value);
		else
			return Color.TRANSPARENT;
	}

	@Nullable
	public ColorDrawable resolveColorDrawable(@Nullable String hex) {
		if(isColor(hex)) {
			int color = Color.parseColor(hex);
			return new ColorDrawable(color);
		} else{
			return null;
		}
	}

	public boolean isColor(@Nullable String value) {
		if (value == null){
			return false;
		}
		return hexMatcher.validate(value);
	}

	/**
	 * Example: at a display density of 2.0, castToPixels(16, res) returns 32.0.
	 */
	public float castToPixels(int dp, Resources res) {
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, res.getDisplayMetrics());
	}

	/**
	 * retScaledHeight is an out-parameter: element 0 receives the computed height, so the array
	 * needs at least one slot. Example: a 300x101 bitmap scaled to width 100 has a ratio of 1/3
	 * and a height of (int) 33.67 = 33.
	 */
	public Bitmap scaleBitmap(Bitmap bm, int scaledWidth, int[] retScaledHeight) {
		double scaleRatio = (double) scaledWidth / bm.getWidth();
		int scaledHeight = (int) (bm.getHeight() * scaleRatio);
		retScaledHeight[0] = scaledHeight;
		// getResizedBitmap takes the height before the width.
		return getResizedBitmap(bm, scaledHeight, (int) (bm.getWidth() * scaleRatio));
	}

	public Bitmap scaleBitmap(Bitmap bm, int scaledWidth) {
		double scaleRatio = (double) scaledWidth / bm.getWidth();
		int scaledHeight = (int) (bm.getHeight() * scaleRatio);
		return getResizedBitmap(bm, scaledHeight, (int) (bm.getWidth() * scaleRatio));
	}

	/**
	 * inJustDecodeBounds makes decodeResource read only the image dimensions without allocating
	 * pixels, so the target height is computed before the full drawable is loaded.
	 */
	public Drawable scaleDrawable(int drawableId, int scaledWidth, Activity activity) {
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;

		Resources res = activity.getResources();
		BitmapFactory.decodeResource(res, drawableId, bmOptions);
		int oldWidth = bmOptions.outWidth;
		int oldHeight = bmOptions.outHeight;

		double scaleRatio = (double) scaledWidth / oldWidth;
		int scaledHeight = (int) (oldHeight * scaleRatio);

		// The cast requires the resource to be a bitmap drawable; any other drawable type throws
		// ClassCastException.
		BitmapDrawable bmDrawable = (BitmapDrawable) res.getDrawable(drawableId);
		Bitmap scaledBitmap = getResizedBitmap(bmDrawable.getBitmap(), scaledHeight, (int) (oldWidth * scaleRatio));
		return new BitmapDrawable(res, scaledBitmap);
	}

	/**
	 * Works like the three-argument version but also writes the computed height into
	 * retScaledHeight[0].
	 */
	public Drawable scaleDrawable(int drawableId, int scaledWidth, Activity activity, int[] retScaledHeight) {
		BitmapFactory.Options bmOptions = new BitmapFactory.Options();
		bmOptions.inJustDecodeBounds = true;

		BitmapFactory.decodeResource(activity.getResources(), drawableId, bmOptions);
		int oldWidth = bmOptions.outWidth;
		int oldHeight = bmOptions.outHeight;

		double scaleRatio = (double) scaledWidth / oldWidth;
		int scaledHeight = (int) (oldHeight * scaleRatio);
		retScaledHeight[0] = scaledHeight;

		BitmapDrawable bmDrawable = (BitmapDrawable) activity.getResources().getDrawable(drawableId);
		Bitmap scaledBitmap = getResizedBitmap(bmDrawable.getBitmap(), scaledHeight, (int) (oldWidth * scaleRatio));
		return new BitmapDrawable(activity.getResources(), scaledBitmap);
	}

	/**
	 * A BitmapDrawable returns its own bitmap, not a copy, so changing the result also changes the
	 * drawable.
	 */
	public Bitmap drawableToBitmap(Drawable drawable) {
		if (drawable instanceof BitmapDrawable) {
			return ((BitmapDrawable) drawable).getBitmap();
		}
		// Any other drawable is painted onto a new ARGB_8888 bitmap of its intrinsic size. A
		// ColorDrawable reports an intrinsic size of -1, which is why sizes at or below zero fall
		// back to 1.
		Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth() <= 0 ? 1 : drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight() <= 0 ? 1 : drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888); // Single color bitmap will be created of 1x1 pixel
		Canvas canvas = new Canvas(bitmap);
		// Bounds must be set before draw, because a drawable paints within its bounds and unset
		// bounds are empty.
		drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
		drawable.draw(canvas);
		return bitmap;
	}

	/**
	 * Scales to exactly newWidth by newHeight without keeping the aspect ratio, so callers compute
	 * a matching height themselves. Example: 200x100 to 50x25 gives scale factors of 0.25 and
	 * 0.25. Passing true to createBitmap turns on filtering.
	 */
	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {
		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = ((float) newWidth) / width;
		float scaleHeight = ((float) newHeight) / height;
		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight);

		// "RECREATE" THE NEW BITMAP
		return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
	}

	public void setEditTextValue(EditText text, Optional<Double> priceEntry, DecimalFormat decimalFormat) {
		String txt = gUtils.toFormattedDouble(priceEntry, decimalFormat);
		text.setText(txt);
		// Moves the cursor to the end of the formatted text so typing continues after it.
		text.setSelection(txt.length());
	}

}
