/*
 * Holds the state of a phone-number one-time-code screen as LiveData for a view to observe. This
 * state covers the entered number and country code, the verification id and resend token, the
 * typed digits, the current step and the resend countdown label. Digit entry reaches the model
 * through otpListener, which records whether the code is complete and stores its characters for
 * getOtp. handleResend(true) marks the countdown active, startResendTimer restarts a 30-second
 * countdown that ends by showing a resend label, and onVerifyResult stops it on success. Two
 * Google One Tap requests are built once in the constructor and returned by getters.
 */
package app.otp;

import android.os.CountDownTimer;

import androidx.lifecycle.MutableLiveData;

import com.google.android.gms.auth.api.identity.BeginSignInRequest;
import com.google.firebase.auth.PhoneAuthProvider;

import java.util.Arrays;

import app.otpinput.OtpCallback;
import app.ui.base.BaseViewModel;

public final class OtpViewModel extends BaseViewModel {
    private MutableLiveData<Boolean> submitting = new MutableLiveData<>();
    private MutableLiveData<Boolean> verified = new MutableLiveData<>();
    private MutableLiveData<Boolean> codeSent = new MutableLiveData<>();
    private final MutableLiveData<String> phoneNumber = new MutableLiveData<>();
    private final MutableLiveData<String> countryCode = new MutableLiveData<>();
    private MutableLiveData<PhoneAuthProvider.ForceResendingToken> verificationToken = new MutableLiveData<>();
    private final MutableLiveData<String> verificationId = new MutableLiveData<>();
    /**
     * Starts as six default chars until onOtpComplete replaces the whole array, so its length then
     * follows the string passed in.
     */
    private char[] otpDigits = new char[6];
    /**
     * The shown code posts 2 from updateResendState and 3 from startVerification.
     */
    private final MutableLiveData<Integer> step = new MutableLiveData<>();

    public final MutableLiveData<Integer> getStep() {
        return step;
    }

    private final MutableLiveData<Boolean> codeVerified = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getCodeVerified() {
        return codeVerified;
    }

    private final MutableLiveData<Boolean> resendDisabled = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> getResendDisabled() {
        return resendDisabled;
    }

    private final MutableLiveData<Boolean> resendVisible = new MutableLiveData<>(false);

    public final MutableLiveData<Boolean> getResendVisible() {
        return resendVisible;
    }

    public final String getFullPhoneNumber() {
        // Setters use postValue, so a value set just before this call may not be visible yet, and
        // an unset part is concatenated as "null".
        return countryCode.getValue() + " " + phoneNumber.getValue();
    }

    /**
     * True after a complete code and false after an incomplete one; updateResendState reads it to
     * decide whether to advance.
     */
    private boolean canResend = true;
    /**
     * Tells startResendTimer and onVerifyResult whether a countdown may be running and must be
     * cancelled first.
     */
    private boolean timerActive;

    private final MutableLiveData<String> resendText = new MutableLiveData<>();

    // True while a Google One Tap sign-in is in progress.
    private final MutableLiveData<Boolean> googleSignInLoading = new MutableLiveData<>();

    public final MutableLiveData<Boolean> getGoogleSignInLoading() {
        return googleSignInLoading;
    }

    private BeginSignInRequest signInRequest;
    private BeginSignInRequest signUpRequest;

    public OtpViewModel() {
        buildSignInRequests();
    }

    /**
     * Handed to the digit input through getOtpListener; the same instance is returned each time.
     */
    private final OtpCallback otpListener = new OtpCallback() {

        @Override
        public void onOtpIncomplete() {
            // Clearing canResend makes a later updateResendState post resendDisabled true and
            // leave the step unchanged.
            setCanResend(false);
            getResendDisabled().postValue(false);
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
            getResendText().setValue("Resend OTP");
            getResendVisible().setValue(true);
            setTimerActive(false);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            MutableLiveData<String> resendTextLive = getResendText();
            // Integer division truncates, so 25400 ms left gives 25 and the label "Resend OTP in
            // 00:25"; copyOf only wraps the value as the format argument.
            String text = String.format("00:%02d", Arrays.copyOf(new Object[]{(millisUntilFinished / 1000)}, 1));
            resendTextLive.postValue("Resend OTP in " + text);
            getResendVisible().setValue(false);
        }
    };

    private void buildSignInRequests() {
        // The sign-in and sign-up requests get the same options; not filtering by authorized
        // accounts lets any Google account on the device be offered.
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

    /**
     * handleResend(true) only sets timerActive and posts false to getUserUpdated; the countdown
     * itself needs a separate startResendTimer call.
     */
    public final void startVerification() {
        resendText.setValue("");
        getUserUpdated().postValue(true);
        handleResend(true);
        step.postValue(3);
    }

    public final void setCountryCode(String countryCode) {
        this.countryCode.postValue(countryCode);
    }

    public final void setPhoneNumber(String phoneNumber) {
        this.phoneNumber.postValue(phoneNumber);
    }

    public final void setVerificationToken(PhoneAuthProvider.ForceResendingToken token) {
        verificationToken.postValue(token);
    }

    public final void setVerificationId(String verificationId) {
        this.verificationId.postValue(verificationId);
    }

    /**
     * With canResend true this posts resendDisabled false, codeSent true and step 2; with it false
     * it only posts resendDisabled true.
     */
    public final void updateResendState() {
        resendDisabled.postValue(!canResend);
        if (canResend) {
            codeSent.postValue(true);
            step.postValue(2);
        }
    }

    public final String getOtp() {
        char[] s = otpDigits;
        return new String(s);
    }

    /**
     * The false branch shows the resend label at once without any countdown.
     */
    public final void handleResend(boolean resend) {
        getUserUpdated().postValue(false);
        if (resend) {
            timerActive = true;
        } else {
            resendText.setValue("Resend OTP");
            resendVisible.setValue(true);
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

    /**
     * Cancelling first makes a running countdown restart from 30 seconds; this method does not set
     * timerActive itself, and onFinish clears it.
     */
    public final void startResendTimer() {
        resendVisible.setValue(false);
        if (timerActive) {
            resendTimer.cancel();
        }
        resendTimer.start();
    }

    /**
     * Success stops the countdown and clears the flag so the label stays as it was; failure uses
     * setValue, so this must run on the main thread.
     */
    public final void onVerifyResult(boolean success) {
        getUserUpdated().postValue(false);
        if (success) {
            if (timerActive) {
                resendTimer.cancel();
            }
            timerActive = false;
        } else {
            resendDisabled.setValue(true);
        }
    }

    public final String getCountryCode() {
        return countryCode.getValue();
    }

    public final MutableLiveData<Boolean> getSubmitting() {
        return submitting;
    }

    public final MutableLiveData<PhoneAuthProvider.ForceResendingToken> getVerificationToken() {
        return verificationToken;
    }

    public final MutableLiveData<String> getVerificationId() {
        return verificationId;
    }

    public final OtpCallback getOtpListener() {
        return otpListener;
    }

    public final MutableLiveData<Boolean> getCodeSent() {
        return codeSent;
    }

    public final MutableLiveData<Boolean> getVerified() {
        return verified;
    }

    public final MutableLiveData<String> getResendText() {
        return resendText;
    }

    public final BeginSignInRequest getSignUpRequest() {
        return signUpRequest;
    }

    /**
     * Built once in the constructor and never rebuilt, so each call returns the same object.
     */
    public final BeginSignInRequest getSignInRequest() {
        return signInRequest;
    }
}
