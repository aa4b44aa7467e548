package app.otpinput

/** Told by the OTP input whether all of its digits are entered. */
interface OtpCallback {
    fun onOtpComplete(otp: String)
    fun onOtpIncomplete()
}
