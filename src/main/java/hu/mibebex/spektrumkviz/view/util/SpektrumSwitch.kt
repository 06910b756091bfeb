/*
 * A SwitchCompat whose track is a white rounded rectangle that draws the switch's off and on
 * labels centered in its left and right halves. The inner track drawable reads the outer switch's
 * textPaint, textOff and textOn, so it depends on its enclosing switch. On each bounds change the
 * track sets its corner radius and fixes the switch size from dp constants. onSizeChanged then
 * resizes the drawable to match the view.
 */
package hu.mibebex.spektrumkviz.view.util

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue

import hu.mibebex.spektrumkviz.R

import androidx.appcompat.widget.SwitchCompat

class SpektrumSwitch(context: Context, attrs: AttributeSet?) : SwitchCompat(context, attrs) {

    val textPaint = Paint().apply {
        isAntiAlias = true
        textSize = SPEKTRUM_SWITCH_TEXT_SIZE
        color = resources.getColor(R.color.lightPurple)
    }

    init {
        // Clears the default background so only the track drawable shapes the widget.
        background = null
        trackDrawable = SwitchTrackDrawable()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // This cast holds only while trackDrawable is still the GradientDrawable set in init.
        val drawable = trackDrawable as GradientDrawable
        drawable.setSize(w, h)
    }

    inner class SwitchTrackDrawable : GradientDrawable() {

        init {
            setColor(Color.WHITE)
        }

        val textOffBounds = Rect()
        val textOnBounds = Rect()

        override fun draw(canvas: Canvas) {
            super.draw(canvas)
            TextDrawer.drawCenteredText(canvas, textOffBounds, textPaint, textOff)
            TextDrawer.drawCenteredText(canvas, textOnBounds, textPaint, textOn)
        }

        override fun onBoundsChange(bounds: Rect) {
            super.onBoundsChange(bounds)

            cornerRadius = SPEKTRUM_SWITCH_CORNER_RADIUS
            this@SpektrumSwitch.setWidth(SPEKTRUM_SWITCH_WIDTH)
            this@SpektrumSwitch.setHeight(SPEKTRUM_SWITCH_HEIGHT)

            // Left half holds the "off" label, right half the "on" label
            textOffBounds.set(bounds)
            // Example: bounds 0..400 gives off 0..200, and the offset below gives on 200..400.
            textOffBounds.right /= 2
            textOnBounds.set(textOffBounds)
            textOnBounds.offset(textOffBounds.right, 0)
        }
    }


    object TextDrawer {
        fun drawCenteredText(canvas: Canvas, bounds: Rect, paint: Paint, text: CharSequence?) {
            if (text == null) return
            val textRect = RectF()
            // The text box starts at the origin with the text's width and line height.
            textRect.right = paint.measureText(text, 0, text.length)
            textRect.bottom = paint.descent() - paint.ascent()
            textRect.left += bounds.centerX() - textRect.centerX()
            // Subtracting the negative ascent turns the centered top into a baseline: ascent -30,
            // descent 8 and centerY 100 give 100 - 19 + 30 = 111.
            textRect.top += bounds.centerY() - textRect.centerY() - paint.ascent()
            canvas.drawText(text.toString(), textRect.left, textRect.top, paint)
        }
    }

    companion object {

        /**
         * Dp values are converted once, using the system display metrics rather than the view's
         * context.
         */
        val SPEKTRUM_SWITCH_CORNER_RADIUS =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7f, Resources.getSystem().displayMetrics)
        val SPEKTRUM_SWITCH_WIDTH =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 160f, Resources.getSystem().displayMetrics).toInt()
        val SPEKTRUM_SWITCH_HEIGHT =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50f, Resources.getSystem().displayMetrics).toInt()
        val SPEKTRUM_SWITCH_TEXT_SIZE =
            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14f, Resources.getSystem().displayMetrics)
    }
}
