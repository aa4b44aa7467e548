// Stand-in for the MoEngage SDK's internal string helpers (not served here).
package com.moengage.core.internal.utils

object StringUtils {
    @JvmStatic
    fun isEmpty(text: CharSequence?): Boolean = text.isNullOrBlank()
}
