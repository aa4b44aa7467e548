// Stand-in for BlurView (eightbitlab.com.blurview), which no registry here serves. It renders no
// blur: it keeps the root it is pointed at and shows the overlay colour over its content.
package eightbitlab.com.blurview

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

class BlurView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    private var blurRoot: View? = null
    private var overlayColor = 0

    init {
        setWillNotDraw(false)
    }

    /** Points the view at the root whose content it stands over. */
    fun blur(root: View) {
        blurRoot = root
        invalidate()
    }

    fun setOverlayColor(color: Int) {
        overlayColor = color
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (blurRoot != null) canvas.drawColor(overlayColor)
    }
}
