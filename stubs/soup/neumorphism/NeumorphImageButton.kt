// Stand-in for the Neumorphism library's NeumorphImageButton (soup.neumorphism), which no
// registry here serves: a plain image button.
package soup.neumorphism

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageButton

class NeumorphImageButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatImageButton(context, attrs)
