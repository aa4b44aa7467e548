// Stand-in for the Neumorphism library's NeumorphButton (soup.neumorphism), which no registry
// here serves: a plain text button.
package soup.neumorphism

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

class NeumorphButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatButton(context, attrs)
