// Stand-in for the Neumorphism library's NeumorphCardView (soup.neumorphism), which no registry
// here serves: a plain card container that shows its children on a rounded surface.
package soup.neumorphism

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

class NeumorphCardView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs)
