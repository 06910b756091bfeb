/*
 * Coil image transformation that builds a framed picture in three layers on one new bitmap. The
 * first layer is the mask shape filled with a resource colour, the second is the source picture
 * clipped to that shape, and the third is a border drawable tinted white on top. Each layer draws
 * a shape drawable and then composites with SRC_IN, which keeps the shape's alpha but replaces its
 * colour or pixels. The source bitmap is recycled, so callers must not use it after transform
 * returns.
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

public final class BorderMaskTransformation implements Transformation
{
    /**
     * Set to true in the constructor, so the border is tinted opaque white (-1); false would
     * select 0, fully transparent.
     */
    public final boolean tintWhite;
    public final int     maskDrawableRes;
    public final Context context;

    public BorderMaskTransformation(Context context)
    {
        this.context = context;
        tintWhite = true;
        maskDrawableRes = R.drawable.mask;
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
        paint.setColor(ContextCompat.getColor(context, R.color.alphaLightPurple));

        // Mask shape tinted with the background colour
        Drawable maskDrawable = ContextCompat.getDrawable(context, maskDrawableRes);
        // Throws if the mask drawable cannot be loaded, whereas MaskTransformation skips the
        // drawing in that case.
        Intrinsics.checkNotNull(maskDrawable);
        maskDrawable.setBounds(x, y, width, height);
        maskDrawable.draw(canvas);

        // SRC_IN fills only the pixels the mask already covers, so the shape keeps its outline but
        // takes the paint colour.
        canvas.drawPaint(paint);
        canvas.drawBitmap(mask, 0.0f, 0.0f, new Paint());

        // Source picture clipped to the mask shape
        Paint paint3 = new Paint();
        paint3.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        Drawable maskForPicture = ContextCompat.getDrawable(this.context, this.maskDrawableRes);
        Intrinsics.checkNotNull(maskForPicture);
        maskForPicture.setBounds(x, y, width, height);

        // A second, untinted copy of the shape serves as the alpha stencil for the picture.
        Bitmap bc = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(bc, "createBitmap(width, height, config)");
        Canvas cc = new Canvas(bc);
        maskForPicture.draw(cc);

        Bitmap b = Bitmap.createBitmap(width2, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(b, "createBitmap(width, height, config)");
        Canvas c = new Canvas(b);
        BitmapDrawable d = new BitmapDrawable(this.context.getResources(),source);
        d.setBounds(x, y, width2, height);
        c.drawBitmap(d.getBitmap(), null, new Rect(x, y, width2, height), new Paint());

        // The negative x offset centres the wider copy, e.g. -(110-100)/2 = -5, so 5 px are cut
        // from each side. SRC_IN keeps picture pixels only inside the stencil.
        cc.drawBitmap(b, (-(width2 - width)) / 2.0f, 0.0f, paint3);
        // Default SRC_OVER lets the clipped picture cover the tinted shape wherever the picture is
        // opaque.
        canvas.drawBitmap(bc, 0.0f, 0.0f, new Paint());

        // Border overlay on top
        Bitmap mask2 = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(mask2, "createBitmap(width, height, config)");
        Canvas canvas2 = new Canvas(mask2);
        Paint paint2     = new Paint();

        paint2.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        paint2.setColor(tintWhite ? -1 : 0);
        Drawable m2 = ContextCompat.getDrawable(context, R.drawable.border_mask);
        // If the border drawable is missing it is skipped, so mask2 stays transparent and no
        // border appears.
        if (m2 != null) {
            m2.setBounds(0, 0, width, height);
        }
        if (m2 != null) {
            m2.draw(canvas2);
        }

        canvas2.drawPaint(paint2);
        canvas.drawBitmap(mask2, 0.0f, 0.0f, new Paint());
        // The picture has already been drawn into b, so the source is no longer needed here.
        source.recycle();
        return mask;
    }

    @Override
    public final String key()
        {
            // Both fields are fixed by the constructor, so every instance yields the same key.
            return "BorderMask" + maskDrawableRes + tintWhite;
        }
    }
