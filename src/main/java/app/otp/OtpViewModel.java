package app.otp;

import android.os.CountDownTimer;

import androidx.lifecycle.h0_2;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.firebase.auth.d0_2;

import java.util.Arrays;

import app.otpinput.OtpCallback;
import app.ui.base.BaseViewModel;

public final class OtpViewModel extends BaseViewModel {
    private h0_2<Boolean> submitting = new h0_2<>();
    private h0_2<Boolean> verified = new h0_2<>();
    private h0_2<Boolean> codeSent = new h0_2<>();
    private final h0_2<String> phoneNumber = new h0_2<>();
    private final h0_2<String> countryCode = new h0_2<>();
    private h0_2<d0_2.a_2> verificationToken = new h0_2<>();
    private final h0_2<String> verificationId = new h0_2<>();
    private char[] otpDigits = new char[6];
    private final h0_2<Integer> step = new h0_2<>();

    public final h0_2<Integer> getStep() {
        return step;
    }

    private final h0_2<Boolean> codeVerified = new h0_2<>();

    public final h0_2<Boolean> getCodeVerified() {
        return codeVerified;
    }

    private final h0_2<Boolean> resendDisabled = new h0_2<>(false);

    public final h0_2<Boolean> getResendDisabled() {
        return resendDisabled;
    }

    private final h0_2<Boolean> resendVisible = new h0_2<>(false);

    public final h0_2<Boolean> getResendVisible() {
        return resendVisible;
    }

    /**
     * For example, "+44" and "7700900123" give "+44 7700900123".
     */
    public final String getFullPhoneNumber() {
        return countryCode.f() + " " + phoneNumber.f();
    }

    private boolean canResend = true;
    private boolean timerActive;

    private final h0_2<String> resendText = new h0_2<>();

    private BeginSignInRequest signInRequest;
    private BeginSignInRequest signUpRequest;

    public OtpViewModel() {
        buildSignInRequests();
    }

    private final OtpCallback otpListener = new OtpCallback() {

        // An incomplete code clears canResend, so updateResendState will not advance until all
        // digits are entered again.
        @Override
        public void onOtpIncomplete() {
            setCanResend(false);
            getResendDisabled().o(false);
        }

        @Override
        public void onOtpComplete(String otp) {
            setCanResend(true);
            setOtpDigits(otp.toCharArray());
        }
    };

    // Counts down 30 seconds, updating the resend label every second.
    private final CountDownTimer resendTimer = new CountDownTimer(30000L, 1000L) {
        @Override
        public void onFinish() {
            getResendText().m("Resend OTP");
            getResendVisible().m(true);
            // Clearing the flag means the next startResendTimer starts fresh without cancelling.
            setTimerActive(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            h0_2<String> resendTextLive = getResendText();
            // Seconds are zero-padded to two digits, so 29000 ms gives "00:29" and 5000 ms gives
            // "00:05". The minutes field is a fixed "00", which holds only while the countdown
            // stays under 60 seconds.
            String text = String.format("00:%02d", Arrays.copyOf(new Object[]{(millisUntilFinished / 1000)}, 1));
            resendTextLive.o("Resend OTP in " + text);
            getResendVisible().m(false);
        }
    };

    /**
     * Neither request filters by authorized accounts, so every Google account on the device can be
     * offered.
     */
    private void buildSignInRequests() {
        signInRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                                .setFilterByAuthorizedAccounts(false)
                                .build())
                .build();
        signUpRequest = BeginSignInRequest.builder()
                .setGoogleIdTokenRequestOptions(
                        BeginSignInRequest.GoogleIdTokenRequestOptions.builder()
                                .setSupported(true)
                                .setServerClientId("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                                .setFilterByAuthorizedAccounts(false)
                                .build())
                .build();
    }

    public final void startVerification() {
        resendText.m("");
        getUserUpdated().o(true);
        handleResend(true);
        // The step becomes 3 only after the resend text and timer flag have been reset.
        step.o(3);
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode.o(countryCode);
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.o(phoneNumber);
    }

    public final void setVerificationToken(d0_2.a_2 token) {
        verificationToken.o(token);
    }

    public final void setVerificationId(String verificationId) {
        this.verificationId.o(verificationId);
    }

    /**
     * resendDisabled always mirrors the inverse of canResend. The code is marked sent and the step
     * moves to 2 only when canResend is true.
     */
    public final void updateResendState() {
        resendDisabled.o(!canResend);
        if (canResend) {
            codeSent.o(true);
            step.o(2);
        }
    }

    public final String getOtp() {
        char[] s = otpDigits;
        return new String(s);
    }

    /**
     * Passing true only flags the countdown as active and does not start it; startResendTimer does
     * that. Passing false shows the resend label right away.
     */
    public final void handleResend(boolean resend) {
        getUserUpdated().o(false);
        if (resend) {
            timerActive = true;
        } else {
            resendText.m("Resend OTP");
            resendVisible.m(true);
        }
    }

    public final void setOtpDigits(char[] otpDigits) {
        this.otpDigits = otpDigits;
    }

    public final void setCanResend(boolean canResend) {
        this.canResend = canResend;
    }

    public final void setTimerActive(boolean timerActive) {
        this.timerActive = timerActive;
    }

    public final void startResendTimer() {
        resendVisible.m(false);
        // The cancel is gated on timerActive so that a restart leaves only one countdown running.
        // handleResend(true) sets the flag, and onFinish or a successful verification clears it.
        if (timerActive) {
            resendTimer.cancel();
        }
        resendTimer.start();
    }

    /**
     * Success stops any running countdown. Failure disables resending instead.
     */
    public final void onVerifyResult(boolean success) {
        getUserUpdated().o(false);
        if (success) {
            if (timerActive) {
                resendTimer.cancel();
            }
            timerActive = false;
        } else {
            resendDisabled.m(true);
        }
    }

    public final String getCountryCode() {
        return countryCode.f();
    }

    public final h0_2<Boolean> getSubmitting() {
        return submitting;
    }

    public final h0_2<d0_2.a_2> getVerificationToken() {
        return verificationToken;
    }

    public final h0_2<String> getVerificationId() {
        return verificationId;
    }

    public final OtpCallback getOtpListener() {
        return otpListener;
    }

    public final h0_2<Boolean> getCodeSent() {
        return codeSent;
    }

    public final h0_2<Boolean> getVerified() {
        return verified;
    }

    public final h0_2<String> getResendText() {
        return resendText;
    }

    public final BeginSignInRequest getSignUpRequest() {
        return signUpRequest;
    }

    public final BeginSignInRequest getSignInRequest() {
        return signInRequest;
    }
}
