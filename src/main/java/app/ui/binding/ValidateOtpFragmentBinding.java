/*
 * Binds the fragment_validate_otp layout, whose root is a ScrollView. inflate loads the layout and
 * hands the root to bind. bind looks up ten child ids in a fixed order, throws naming the first
 * one it cannot find, and otherwise builds the binding. Several fields carry names other than
 * their layout ids: otpView comes from container_otp, progressBar from lbl_otp_progress, and
 * btnSubmitOtp from lbl_submit_otp.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.jalvenex.ui.login.phone.otpview.OtpView;
import com.google.android.material.imageview.ShapeableImageView;

public final class ValidateOtpFragmentBinding implements ViewBinding {
    /**
     * Root cast from the view given to bind; a root that is not a ScrollView fails that cast.
     */
    private final ScrollView rootScrollView;

    /**
     * Found under the id container_otp; no id named otp_view is looked up.
     */
    public final OtpView otpView;

    public final ShapeableImageView imgBack;

    /**
     * Holds the ProgressBar found under the id lbl_otp_progress.
     */
    public final ProgressBar progressBar;

    public final AppCompatTextView lblResendOtp;

    /**
     * Holds the AppCompatButton found under the id lbl_submit_otp.
     */
    public final AppCompatButton btnSubmitOtp;

    private ValidateOtpFragmentBinding(@NonNull ScrollView rootScrollView,
            @NonNull ConstraintLayout container, @NonNull OtpView containerOtp,
            @NonNull AppCompatImageView imgArt, @NonNull ShapeableImageView imgBack,
            @NonNull AppCompatTextView lblAboutOtp, @NonNull AppCompatTextView lblEnterOtp,
            @NonNull ProgressBar lblOtpProgress, @NonNull AppCompatTextView lblResendOtp,
            @NonNull Space lblSpaceBottom, @NonNull AppCompatButton lblSubmitOtp) {
        this.rootScrollView = rootScrollView;
        this.otpView = containerOtp;
        this.imgBack = imgBack;
        this.progressBar = lblOtpProgress;
        this.lblResendOtp = lblResendOtp;
        this.btnSubmitOtp = lblSubmitOtp;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootScrollView;
    }

    @NonNull
    public static ValidateOtpFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching; the parent, when given, still supplies layout
        // params, and any attaching happens below.
        View root = inflater.inflate(R.layout.fragment_validate_otp, parent, false);
        // A true flag requires a non-null parent, since addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ValidateOtpFragmentBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the error.
        int id;
        // A failed lookup breaks out with id naming it; the return below is reached only when all
        // ten views were found.
        missingId: {
            // container and container_otp are separate ids. The declared local types require the
            // first to be a ConstraintLayout and the second an OtpView.
            id = R.id.container;
            ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            id = R.id.container_otp;
            OtpView containerOtp = ViewBindings.findChildViewById(rootView, id);
            if (containerOtp == null) {
                break missingId;
            }

            id = R.id.img_art;
            AppCompatImageView imgArt = ViewBindings.findChildViewById(rootView, id);
            if (imgArt == null) {
                break missingId;
            }

            id = R.id.img_back;
            ShapeableImageView imgBack = ViewBindings.findChildViewById(rootView, id);
            if (imgBack == null) {
                break missingId;
            }

            id = R.id.lbl_about_otp;
            AppCompatTextView lblAboutOtp = ViewBindings.findChildViewById(rootView, id);
            if (lblAboutOtp == null) {
                break missingId;
            }

            id = R.id.lbl_enter_otp;
            AppCompatTextView lblEnterOtp = ViewBindings.findChildViewById(rootView, id);
            if (lblEnterOtp == null) {
                break missingId;
            }

            id = R.id.lbl_otp_progress;
            ProgressBar lblOtpProgress = ViewBindings.findChildViewById(rootView, id);
            if (lblOtpProgress == null) {
                break missingId;
            }

            id = R.id.lbl_resend_otp;
            AppCompatTextView lblResendOtp = ViewBindings.findChildViewById(rootView, id);
            if (lblResendOtp == null) {
                break missingId;
            }

            id = R.id.lbl_space_bottom;
            Space lblSpaceBottom = ViewBindings.findChildViewById(rootView, id);
            if (lblSpaceBottom == null) {
                break missingId;
            }

            id = R.id.lbl_submit_otp;
            AppCompatButton lblSubmitOtp = ViewBindings.findChildViewById(rootView, id);
            if (lblSubmitOtp == null) {
                break missingId;
            }

            return new ValidateOtpFragmentBinding((ScrollView) rootView, container, containerOtp,
                    imgArt, imgBack, lblAboutOtp, lblEnterOtp, lblOtpProgress, lblResendOtp,
                    lblSpaceBottom, lblSubmitOtp);
        }
        // Example: if lbl_resend_otp is missing, the seven lookups before it succeed, id holds
        // R.id.lbl_resend_otp, and its resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
