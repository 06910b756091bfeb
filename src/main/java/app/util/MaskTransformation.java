/*
 * Coil image transformation that returns a new bitmap in two layers. A mask shape is filled with a
 * colour chosen by the caller, and the source picture is clipped into the same shape on top. Both
 * layers draw the mask drawable and composite with SRC_IN, which keeps the shape's alpha. The
 * source bitmap is recycled, so it must not be used after transform returns.
 */
package app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import coil.bitmap.BitmapPool;
import coil.size.Size;
import coil.transform.Transformation;

import hu.mibebex.spektrumkviz.R;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;

public final class MaskTransformation implements Transformation
{
  public final Context context;
  public final int     maskDrawableRes;
  /**
   * A colour resource id, resolved with ContextCompat.getColor on each transform call.
   */
  public final int     tintColorRes;

  public MaskTransformation(Context context, int tintColorRes)
        {
            this.context = context;
            maskDrawableRes = R.drawable.mask;
            this.tintColorRes = tintColorRes;
        }

    @Override
    public final Bitmap transform(BitmapPool pool, Bitmap source, Size size, Continuation<? super Bitmap> continuation) {
        int x = 0;
        int y = 0;
        int width = source.getWidth();
        // Output is 10% taller than the source; the source is drawn 10% wider and centred
        int height = MathKt.roundToInt(((float) source.getHeight()) * 1.1f);
        // Example: a 100x200 source gives a 100x220 result and a 110x220 stretched copy of the
        // picture.
        int width2 = MathKt.roundToInt(((float) width) * 1.1f);
        Bitmap mask = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(mask, "createBitmap(width, height, config)");
        Canvas canvas = new Canvas(mask);
        Paint paint = new Paint();
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint.setColor(ContextCompat.getColor(context, tintColorRes));

        // Mask shape tinted with the given colour
        Drawable maskDrawable = ContextCompat.getDrawable(context, maskDrawableRes);
        // If the mask drawable cannot be loaded, both mask layers stay empty and SRC_IN draws
        // nothing, so the result is a fully transparent bitmap.
        if (maskDrawable != null) {
            maskDrawable.setBounds(x, y, width, height);
        }
        if (maskDrawable != null) {
            maskDrawable.draw(canvas);
        }

        // Fills only the pixels the mask already covers, keeping the shape's outline in the tint
        // colour.
        canvas.drawPaint(paint);
        canvas.drawBitmap(mask, 0.0f, 0.0f, new Paint());

        // Source picture clipped to the mask shape
        Paint paint3 = new Paint();
        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Drawable maskForPicture = ContextCompat.getDrawable(this.context, this.maskDrawableRes);
        if (maskForPicture != null) {
            maskForPicture.setBounds(x, y, width, height);
        }

        Bitmap bc = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bc, "createBitmap(width, height, config)");
        Canvas cc = new Canvas(bc);
        if (maskForPicture != null) {
            maskForPicture.draw(cc);
        }

        Bitmap b = Bitmap.createBitmap(width2, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(b, "createBitmap(width, height, config)");
        Canvas c = new Canvas(b);
        BitmapDrawable d = new BitmapDrawable(this.context.getResources(),source);
        d.setBounds(x, y, width2, height);
        c.drawBitmap(d.getBitmap(), null, new Rect(x, y, width2, height), new Paint());

        // Shifts the wider copy left by half the extra width, e.g. -(110-100)/2 = -5, so it is
        // centred. An odd difference gives a half-pixel offset.
        cc.drawBitmap(b, (-(width2 - width)) / 2.0f, 0.0f, paint3);
        // Default SRC_OVER paints the clipped picture over the tinted shape.
        canvas.drawBitmap(bc, 0.0f, 0.0f, new Paint());

        source.recycle();
        return mask;
    }

    @Override
    public final String key()
        {
            // The mask's entry name and the tint colour resource go into the identifier, so two
            // instances that differ only in tintColorRes return different strings.
            return "MaskTransformation(maskId=" + this.context.getResources().getResourceEntryName(this.maskDrawableRes) + ",tintColorRes=" + this.tintColorRes + ")";
        }
}
