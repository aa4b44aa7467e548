/*
 * Renders a letter avatar: a square ARGB bitmap of the given side, either filled with a palette
 * colour or left clear with a palette-coloured inscribed circle, with the name's first character
 * uppercased in white at its centre. avatarFor passes DrawingDefaults.size as the palette radius
 * and delegates to drawAvatar. drawAvatar first stores the context and text scale in companion
 * fields that newTextPaint then reads, so those assignments must come before the text paint is
 * built. The context stays held in that static field after the call returns.
 */
package app.avatar

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.text.TextPaint

internal class AvatarDrawer {
    companion object {
        @SuppressLint("StaticFieldLeak")
        private lateinit var uiContext: Context
        private var textScale: Float = 0f

        fun avatarFor(
            context: Context,
            size: Int,
            style: Int,
            name: String
        ): BitmapDrawable {
            return drawAvatar(context, size, style, name, DrawingDefaults.size)
        }

        private fun drawAvatar(
            context: Context,
            size: Int,
            style: Int,
            name: String,
            radius: Int
        ): BitmapDrawable {
            uiContext = context
            textScale = textSizeOf(size)
            val category = initialOf(name)
            val textPaint = newTextPaint()
            val paint = newPaint()
            paint.isAntiAlias = true
            val r = Rect(0, 0, size, size)
            // Style 0 fills the background with the palette colour, any other style leaves it transparent
            if (style == 0) {
                initialOf(name)[0]
                paint.color = ColorPalette(radius).nextColor()
            } else {
                paint.color = Color.TRANSPARENT
            }
            // createBitmap rejects a size of zero or less with IllegalArgumentException.
            val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            canvas.drawRect(r, paint)
            // The circle takes the opposite colour of the background
            if (style == 0) {
                // Painting TRANSPARENT in the default SRC_OVER mode leaves the pixels unchanged,
                // so in style 0 the filled square shows through the circle.
                paint.color = Color.TRANSPARENT
            } else {
                initialOf(name)[0]
                paint.color = ColorPalette(radius).nextColor()
            }
            val bounds = RectF(r)
            bounds.right = textPaint.measureText(category, 0, 1)
            bounds.bottom = textPaint.descent() - textPaint.ascent()
            // Centres the glyph box: with size 100 and a glyph 40 wide, left becomes 30; the
            // baseline is then top minus the negative ascent.
            bounds.left += (r.width() - bounds.right) / 2.0f
            bounds.top += (r.height() - bounds.bottom) / 2.0f
            canvas.drawCircle(size.toFloat() / 2, size.toFloat() / 2, size.toFloat() / 2, paint)
            canvas.drawText(category, bounds.left, bounds.top - textPaint.ascent(), textPaint)
            return BitmapDrawable(uiContext.resources, bitmap)
        }

        private fun initialOf(name: String): String {
            // An empty name makes first() throw NoSuchElementException.
            return name.first().toString().uppercase()
        }

        private fun newPaint(): Paint {
            return Paint()
        }

        private fun newTextPaint(): TextPaint {
            val textPaint = TextPaint()
            textPaint.isAntiAlias = true
            textPaint.textSize = textScale * uiContext.resources.displayMetrics.scaledDensity
            textPaint.color = Color.WHITE
            return textPaint
        }

        private fun textSizeOf(size: Int): Float {
            // Size 100 gives 32, which newTextPaint multiplies by scaledDensity.
            return (size / 3.125).toFloat()
        }
    }
}
