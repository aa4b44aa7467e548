/*
 * Inflates or wraps the fragment_login layout, rooted in a ConstraintLayout. Callers get the back
 * image, the country code picker, the mobile number input, the OTP request button, a Google
 * sign-in button and two progress bars as final fields. inflate produces the view tree and then
 * defers to bind. bind checks eleven IDs in a fixed order and stops at the first missing one, so
 * an instance exists only when every one of those views was found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.hbb20.CountryCodePicker;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView backImage;

  @NonNull
  public final CountryCodePicker countryCodePicker;

  @NonNull
  public final ProgressBar googleProgress;

  @NonNull
  public final AppCompatImageButton googleSignInButton;

  @NonNull
  public final AppCompatEditText mobileNumberInput;

  @NonNull
  public final ProgressBar mobileProgress;

  @NonNull
  public final AppCompatButton requestOtpButton;

  private LoginFragmentBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView artImage, @NonNull final ShapeableImageView backImage,
      @NonNull final LinearLayoutCompat labelContainer,
      @NonNull final CountryCodePicker countryCodePicker,
      @NonNull final ProgressBar googleProgress,
      @NonNull final AppCompatImageButton googleSignInButton,
      @NonNull final AppCompatEditText mobileNumberInput,
      @NonNull final ProgressBar mobileProgress,
      @NonNull final AppCompatTextView orLoginWithText,
      @NonNull final AppCompatButton requestOtpButton,
      @NonNull final AppCompatTextView welcomeText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.countryCodePicker = countryCodePicker;
    this.googleProgress = googleProgress;
    this.googleSignInButton = googleSignInButton;
    this.mobileNumberInput = mobileNumberInput;
    this.mobileProgress = mobileProgress;
    this.requestOtpButton = requestOtpButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent so it can build layout params for root, but attach is false so the
    // call returns root itself. With attach set to true it would return parent, and bind would
    // search the wrong view.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // Routing through bind means a layout that lacks any of the eleven IDs fails here with the
    // same exception as a direct bind call.
    return bind(root);
  }

  @NonNull
  public static LoginFragmentBinding bind(@NonNull View rootView) {
    // Updated before every lookup, so when a check breaks out of the block it holds the ID that
    // was not found.
    int id;
    missingId: {
      id = R.id.img_art;
      // The search runs below rootView. The artwork is found and checked here even though no field
      // exposes it afterwards.
      AppCompatImageView artImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (artImage == null) {
        break missingId;
      }

      id = R.id.img_back;
      ShapeableImageView backImage = (ShapeableImageView) ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.lbl_container;
      LinearLayoutCompat labelContainer = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (labelContainer == null) {
        break missingId;
      }

      id = R.id.lbl_country_code_picker;
      // CountryCodePicker comes from the com.hbb20 library. If a view with this ID exists but is
      // of another class, the cast throws ClassCastException instead of taking the missing-ID
      // path.
      CountryCodePicker countryCodePicker = (CountryCodePicker) ViewBindings.findChildViewById(rootView, id);
      if (countryCodePicker == null) {
        break missingId;
      }

      id = R.id.lbl_google_progress;
      ProgressBar googleProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (googleProgress == null) {
        break missingId;
      }

      id = R.id.lbl_google_sign_in;
      AppCompatImageButton googleSignInButton = (AppCompatImageButton) ViewBindings.findChildViewById(rootView, id);
      if (googleSignInButton == null) {
        break missingId;
      }

      id = R.id.lbl_mobile_number;
      // The phone number field is an AppCompatEditText, and the country code picker is a separate
      // view, so callers combine the two themselves.
      AppCompatEditText mobileNumberInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (mobileNumberInput == null) {
        break missingId;
      }

      id = R.id.lbl_mobile_progress;
      ProgressBar mobileProgress = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (mobileProgress == null) {
        break missingId;
      }

      id = R.id.lbl_or_login_with;
      AppCompatTextView orLoginWithText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (orLoginWithText == null) {
        break missingId;
      }

      id = R.id.lbl_request_otp;
      AppCompatButton requestOtpButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (requestOtpButton == null) {
        break missingId;
      }

      id = R.id.lbl_welcome_text;
      AppCompatTextView welcomeText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (welcomeText == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all eleven lookups succeed, so a root of
      // the wrong class surfaces as ClassCastException rather than the missing-view message.
      return new LoginFragmentBinding((ConstraintLayout) rootView, artImage, backImage,
          labelContainer, countryCodePicker, googleProgress, googleSignInButton, mobileNumberInput,
          mobileProgress, orLoginWithText, requestOtpButton, welcomeText);
    }
    // getResourceName yields package:type/entry, so the message reads like "Missing required view
    // with ID: com.jalvenex:id/img_back".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
