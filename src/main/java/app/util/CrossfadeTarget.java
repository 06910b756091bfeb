/*
 * Coil target that cross-fades from the image currently in an ImageView to each newly loaded one
 * over 500 ms. Only success acts; start and error leave the view as it is.
 */
package app.util;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.widget.ImageView;

import coil.target.Target;

import kotlin.jvm.internal.Intrinsics;

public final class CrossfadeTarget implements Target {
    public final ImageView imageView;

    public CrossfadeTarget(ImageView imageView) {
        this.imageView = imageView;
    }

    @Override
    public final void onStart(Drawable drawable) {
    }

    @Override
    public final void onSuccess(Drawable result) {
        Intrinsics.checkNotNullParameter(result, "result");
        ImageView view = this.imageView;
        Intrinsics.checkNotNullParameter(view, "view");
        Drawable drawable = view.getDrawable();
        if (drawable == null) {
            // With no drawable yet, an empty bitmap drawable serves as the starting layer.
            drawable = new BitmapDrawable();
        }
        if (drawable instanceof TransitionDrawable) {
            // A view that has already faded holds a TransitionDrawable; its layer 1 is the image
            // that fade ended on, so the next fade starts from it rather than nesting transitions.
            drawable = ((TransitionDrawable) drawable).getDrawable(1);
        }
        if (!(drawable instanceof BitmapDrawable)) {
            // Any other kind of drawable, such as a vector or a color, is dropped as the starting
            // layer.
            drawable = null;
        }
        TransitionDrawable transitionDrawable = new TransitionDrawable(new Drawable[]{(BitmapDrawable) drawable, result});
        ImageView imageView = this.imageView;
        imageView.setImageDrawable(transitionDrawable);
        // CENTER_CROP is set on every success and overrides the view's own scale type.
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        transitionDrawable.startTransition(500);
    }

    @Override
    public final void onError(Drawable drawable) {
    }
}
