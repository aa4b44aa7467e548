/*
 * Gives typed access to the settings screen's views under a CoordinatorLayout root. inflate builds
 * the tree from R.layout.fragment_setting and hands it to bind, which looks up twenty-three child
 * ids in a fixed order and throws at the first one that is absent, naming it. Public fields expose
 * the divider views, the logout container and the text labels; bind also requires the image views
 * and the English and logout labels to be present before it builds the binding.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot, whose return type is narrowed to CoordinatorLayout so
   * callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Declared as plain View, so any view class placed under img_div_faq satisfies the lookup; the
   * same holds for the other divider fields.
   */
  @NonNull
  public final View imgDivFaq;

  @NonNull
  public final View imgDivLogout;

  @NonNull
  public final View imgDivPrivacy;

  @NonNull
  public final View imgDivTelegram;

  @NonNull
  public final View imgDivTerms;

  /**
   * The lookup casts to ConstraintLayout, so another container class under layout_logout throws
   * ClassCastException inside bind.
   */
  @NonNull
  public final ConstraintLayout layoutLogout;

  @NonNull
  public final MaterialTextView lblFaq;

  @NonNull
  public final MaterialTextView lblLanguage;

  @NonNull
  public final MaterialTextView lblPrivacyPolicy;

  @NonNull
  public final MaterialTextView lblRating;

  @NonNull
  public final MaterialTextView lblTelegram;

  @NonNull
  public final MaterialTextView lblTerms;

  @NonNull
  public final View viewDivLang;

  @NonNull
  public final View viewDivRating;

  /**
   * Arguments arrive in the order bind looks them up; since many share a type, swapping two
   * MaterialTextView arguments still compiles but points a field at the wrong view.
   */
  private FragmentSettingBinding(@NonNull CoordinatorLayout rootView, @NonNull View imgDivFaq,
      @NonNull View imgDivLogout, @NonNull View imgDivPrivacy, @NonNull View imgDivTelegram,
      @NonNull View imgDivTerms, @NonNull AppCompatImageView imgFaq,
      @NonNull AppCompatImageView imgLanguage, @NonNull AppCompatImageView imgLogout,
      @NonNull AppCompatImageView imgPrivacy, @NonNull AppCompatImageView imgRating,
      @NonNull AppCompatImageView imgTelegram, @NonNull AppCompatImageView imgTerms,
      @NonNull ConstraintLayout layoutLogout, @NonNull MaterialTextView lblEnglish,
      @NonNull MaterialTextView lblFaq, @NonNull MaterialTextView lblLanguage,
      @NonNull MaterialTextView lblLogout, @NonNull MaterialTextView lblPrivacyPolicy,
      @NonNull MaterialTextView lblRating, @NonNull MaterialTextView lblTelegram,
      @NonNull MaterialTextView lblTerms, @NonNull View viewDivLang,
      @NonNull View viewDivRating) {
    // No checks here: bind has already proven each argument non-null before calling.
    this.rootView = rootView;
    this.imgDivFaq = imgDivFaq;
    this.imgDivLogout = imgDivLogout;
    this.imgDivPrivacy = imgDivPrivacy;
    this.imgDivTelegram = imgDivTelegram;
    this.imgDivTerms = imgDivTerms;
    this.layoutLogout = layoutLogout;
    this.lblFaq = lblFaq;
    this.lblLanguage = lblLanguage;
    this.lblPrivacyPolicy = lblPrivacyPolicy;
    this.lblRating = lblRating;
    this.lblTelegram = lblTelegram;
    this.lblTerms = lblTerms;
    this.viewDivLang = viewDivLang;
    this.viewDivRating = viewDivRating;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root bind needs, while a
    // non-null parent still supplies layout params; attachToParent true requires a non-null
    // parent, else addView throws.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs the same checks whether the view came from this method or from elsewhere.
    return bind(root);
  }

  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block when its view is missing; the id is then reported.
    int id;
    missingId: {
      // Ids are checked top to bottom, so when several views are absent only the first, here
      // img_div_faq, is named in the exception.
      id = R.id.img_div_faq;
      View imgDivFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgDivFaq == null) {
        break missingId;
      }

      id = R.id.img_div_logout;
      View imgDivLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgDivLogout == null) {
        break missingId;
      }

      id = R.id.img_div_privacy;
      View imgDivPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgDivPrivacy == null) {
        break missingId;
      }

      id = R.id.img_div_telegram;
      View imgDivTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imgDivTelegram == null) {
        break missingId;
      }

      id = R.id.img_div_terms;
      View imgDivTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgDivTerms == null) {
        break missingId;
      }

      // From here to img_terms the declared type is AppCompatImageView; findChildViewById returns
      // whatever view has the id and the assignment casts it, so a view of another class throws
      // ClassCastException rather than the missing-view error.
      id = R.id.img_faq;
      AppCompatImageView imgFaq = ViewBindings.findChildViewById(rootView, id);
      if (imgFaq == null) {
        break missingId;
      }

      id = R.id.img_language;
      AppCompatImageView imgLanguage = ViewBindings.findChildViewById(rootView, id);
      if (imgLanguage == null) {
        break missingId;
      }

      id = R.id.img_logout;
      AppCompatImageView imgLogout = ViewBindings.findChildViewById(rootView, id);
      if (imgLogout == null) {
        break missingId;
      }

      id = R.id.img_privacy;
      AppCompatImageView imgPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (imgPrivacy == null) {
        break missingId;
      }

      id = R.id.img_rating;
      AppCompatImageView imgRating = ViewBindings.findChildViewById(rootView, id);
      if (imgRating == null) {
        break missingId;
      }

      id = R.id.img_telegram;
      AppCompatImageView imgTelegram = ViewBindings.findChildViewById(rootView, id);
      if (imgTelegram == null) {
        break missingId;
      }

      id = R.id.img_terms;
      AppCompatImageView imgTerms = ViewBindings.findChildViewById(rootView, id);
      if (imgTerms == null) {
        break missingId;
      }

      id = R.id.layout_logout;
      ConstraintLayout layoutLogout = ViewBindings.findChildViewById(rootView, id);
      if (layoutLogout == null) {
        break missingId;
      }

      id = R.id.lbl_english;
      MaterialTextView lblEnglish = ViewBindings.findChildViewById(rootView, id);
      if (lblEnglish == null) {
        break missingId;
      }

      id = R.id.lbl_faq;
      MaterialTextView lblFaq = ViewBindings.findChildViewById(rootView, id);
      if (lblFaq == null) {
        break missingId;
      }

      id = R.id.lbl_language;
      MaterialTextView lblLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguage == null) {
        break missingId;
      }

      id = R.id.lbl_logout;
      MaterialTextView lblLogout = ViewBindings.findChildViewById(rootView, id);
      if (lblLogout == null) {
        break missingId;
      }

      id = R.id.lbl_privacy_policy;
      MaterialTextView lblPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (lblPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.lbl_rating;
      MaterialTextView lblRating = ViewBindings.findChildViewById(rootView, id);
      if (lblRating == null) {
        break missingId;
      }

      id = R.id.lbl_telegram;
      MaterialTextView lblTelegram = ViewBindings.findChildViewById(rootView, id);
      if (lblTelegram == null) {
        break missingId;
      }

      id = R.id.lbl_terms;
      MaterialTextView lblTerms = ViewBindings.findChildViewById(rootView, id);
      if (lblTerms == null) {
        break missingId;
      }

      // Like the img_div lookups this one declares plain View, so only absence, not view class,
      // can make it fail.
      id = R.id.view_div_lang;
      View viewDivLang = ViewBindings.findChildViewById(rootView, id);
      if (viewDivLang == null) {
        break missingId;
      }

      id = R.id.view_div_rating;
      View viewDivRating = ViewBindings.findChildViewById(rootView, id);
      if (viewDivRating == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout.
      return new FragmentSettingBinding((CoordinatorLayout) rootView, imgDivFaq, imgDivLogout,
          imgDivPrivacy, imgDivTelegram, imgDivTerms, imgFaq, imgLanguage, imgLogout, imgPrivacy,
          imgRating, imgTelegram, imgTerms, layoutLogout, lblEnglish, lblFaq, lblLanguage,
          lblLogout, lblPrivacyPolicy, lblRating, lblTelegram, lblTerms, viewDivLang,
          viewDivRating);
    }
    // Example: if every id through view_div_lang is found but view_div_rating is absent, id equals
    // R.id.view_div_rating and getResourceName yields a name of the form
    // <package>:id/view_div_rating for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The throw means bind never returns a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
