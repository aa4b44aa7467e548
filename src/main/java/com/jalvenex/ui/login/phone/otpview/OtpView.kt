/*
 * The view is an edit text for a one-time code. After every edit, a watcher reads the whole text
 * and calls onOtpComplete with it or onOtpIncomplete. The callback therefore fires on each change,
 * not only when the code crosses the complete length.
 */
package com.jalvenex.ui.login.phone.otpview

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.otpinput.OtpCallback

/** The OTP entry field: digits only, [OTP_LENGTH] of them; tells its listener when they are all in. */
class OtpView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatEditText(context, attrs) {

    private var listener: OtpCallback? = null

    init {
        inputType = InputType.TYPE_CLASS_NUMBER
        // The length filter keeps the text at most OTP_LENGTH long; pasting eight digits keeps the
        // first six. That is why an equality check is enough to detect a complete code.
        filters = arrayOf(InputFilter.LengthFilter(OTP_LENGTH))
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // A null Editable reads as empty, which counts as incomplete.
                val otp = s?.toString().orEmpty()
                if (otp.length == OTP_LENGTH) listener?.onOtpComplete(otp) else listener?.onOtpIncomplete()
            }
        })
    }

    /**
     * Replaces any earlier listener; text changes before the first call reach no one.
     */
    fun setOtpCompletionListener(listener: OtpCallback) {
        this.listener = listener
    }

    companion object {
        const val OTP_LENGTH = 6
    }
}
