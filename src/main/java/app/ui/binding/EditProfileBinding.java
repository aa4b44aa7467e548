/*
 * Gives a profile-editing screen typed access to its text inputs, image views, progress bar and
 * button row under a NestedScrollView root. Callers either go through inflate, which builds the
 * layout and passes its root to bind, or call bind on a tree they already hold. bind searches
 * twenty-two ids in a fixed order and throws on the first one absent. Twelve of the found views
 * become public final fields, so a holder keeps pointing at the same views for its whole life.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditProfileBinding implements ViewBinding {
  /**
   * The tree's top view, handed back by getRoot; bind obtains it by casting the view it was given.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RelativeLayout buttonLayout;

  @NonNull
  public final TextInputEditText edtAge;

  @NonNull
  public final TextInputEditText edtEmail;

  @NonNull
  public final TextInputEditText edtFname;

  @NonNull
  public final TextInputEditText edtLname;

  @NonNull
  public final TextInputEditText edtPhoneNumber;

  @NonNull
  public final ShapeableImageView imgBack;

  @NonNull
  public final ShapeableImageView imgEdit;

  @NonNull
  public final ShapeableImageView imgProfile;

  @NonNull
  public final ProgressBar progressCircular;

  @NonNull
  public final AutoCompleteTextView spinCity;

  @NonNull
  public final AutoCompleteTextView spinGender;

  /**
   * Private, so holders come only from bind or inflate, and bind has already made sure every
   * argument is non-null by the time it calls this.
   */
  private EditProfileBinding(@NonNull NestedScrollView rootView, @NonNull MaterialTextView btnSave,
      @NonNull RelativeLayout buttonLayout, @NonNull TextInputEditText edtAge,
      @NonNull TextInputEditText edtEmail, @NonNull TextInputEditText edtFname,
      @NonNull TextInputEditText edtLname, @NonNull TextInputEditText edtPhoneNumber,
      @NonNull ShapeableImageView imgBack, @NonNull ShapeableImageView imgEdit,
      @NonNull ShapeableImageView imgProfile, @NonNull MaterialTextView lblProfile,
      @NonNull ProgressBar progressCircular, @NonNull ScrollView scrollView,
      @NonNull AutoCompleteTextView spinCity, @NonNull AutoCompleteTextView spinGender,
      @NonNull TextInputLayout tilAge, @NonNull TextInputLayout tilCity,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilFname,
      @NonNull TextInputLayout tilGender, @NonNull TextInputLayout tilLname,
      @NonNull TextInputLayout tilPhone) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.edtAge = edtAge;
    this.edtEmail = edtEmail;
    this.edtFname = edtFname;
    this.edtLname = edtLname;
    this.edtPhoneNumber = edtPhoneNumber;
    this.imgBack = imgBack;
    this.imgEdit = imgEdit;
    this.imgProfile = imgProfile;
    this.progressCircular = progressCircular;
    this.spinCity = spinCity;
    this.spinGender = spinGender;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the layout, optionally attaches it, then binds. Because binding comes after addView, a
   * missing child throws while the new root is already inside parent.
   */
  @NonNull
  public static EditProfileBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that LayoutInflater returns the layout's own root instead of
    // parent, while parent still supplies the layout parameters used for that root.
    View root = inflater.inflate(R.layout.fragment_edit_profile, parent, false);
    if (attachToParent) {
      // addView with no index places the root after parent's existing children.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Requires rootView to be a NestedScrollView containing all twenty-two ids. The first missing id
   * in this order is the one reported: with edt_age and spin_city both absent, the checks stop at
   * edt_age and the message names it.
   */
  @NonNull
  public static EditProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child; breaks out with the id of the first one missing.
    int id;
    missingId: {
      id = R.id.btn_save;
      // findChildViewById returns its match as the declared type, so a view with this id but an
      // unrelated class throws ClassCastException here instead of breaking out.
      MaterialTextView btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.button_layout;
      RelativeLayout buttonLayout = ViewBindings.findChildViewById(rootView, id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.edt_age;
      TextInputEditText edtAge = ViewBindings.findChildViewById(rootView, id);
      if (edtAge == null) {
        break missingId;
      }

      id = R.id.edt_email;
      TextInputEditText edtEmail = ViewBindings.findChildViewById(rootView, id);
      if (edtEmail == null) {
        break missingId;
      }

      id = R.id.edt_fname;
      TextInputEditText edtFname = ViewBindings.findChildViewById(rootView, id);
      if (edtFname == null) {
        break missingId;
      }

      id = R.id.edt_lname;
      TextInputEditText edtLname = ViewBindings.findChildViewById(rootView, id);
      if (edtLname == null) {
        break missingId;
      }

      id = R.id.edt_phone_number;
      TextInputEditText edtPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (edtPhoneNumber == null) {
        break missingId;
      }

      id = R.id.img_back;
      ShapeableImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_edit;
      ShapeableImageView imgEdit = ViewBindings.findChildViewById(rootView, id);
      if (imgEdit == null) {
        break missingId;
      }

      id = R.id.img_profile;
      ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgProfile == null) {
        break missingId;
      }

      id = R.id.lbl_profile;
      MaterialTextView lblProfile = ViewBindings.findChildViewById(rootView, id);
      if (lblProfile == null) {
        break missingId;
      }

      id = R.id.progress_circular;
      ProgressBar progressCircular = ViewBindings.findChildViewById(rootView, id);
      if (progressCircular == null) {
        break missingId;
      }

      // This view is sought inside the NestedScrollView root and must be a ScrollView or a
      // subclass, or the assignment fails with ClassCastException.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.spin_city;
      AutoCompleteTextView spinCity = ViewBindings.findChildViewById(rootView, id);
      if (spinCity == null) {
        break missingId;
      }

      id = R.id.spin_gender;
      AutoCompleteTextView spinGender = ViewBindings.findChildViewById(rootView, id);
      if (spinGender == null) {
        break missingId;
      }

      // The seven TextInputLayout lookups from here on are required like the rest, even though
      // none of them becomes a public field.
      id = R.id.til_age;
      TextInputLayout tilAge = ViewBindings.findChildViewById(rootView, id);
      if (tilAge == null) {
        break missingId;
      }

      id = R.id.til_city;
      TextInputLayout tilCity = ViewBindings.findChildViewById(rootView, id);
      if (tilCity == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_fname;
      TextInputLayout tilFname = ViewBindings.findChildViewById(rootView, id);
      if (tilFname == null) {
        break missingId;
      }

      id = R.id.til_gender;
      TextInputLayout tilGender = ViewBindings.findChildViewById(rootView, id);
      if (tilGender == null) {
        break missingId;
      }

      id = R.id.til_lname;
      TextInputLayout tilLname = ViewBindings.findChildViewById(rootView, id);
      if (tilLname == null) {
        break missingId;
      }

      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups succeeded; the root cast here throws
      // ClassCastException if the view passed in is not a NestedScrollView.
      return new EditProfileBinding((NestedScrollView) rootView, btnSave, buttonLayout, edtAge,
          edtEmail, edtFname, edtLname, edtPhoneNumber, imgBack, imgEdit, imgProfile, lblProfile,
          progressCircular, scrollView, spinCity, spinGender, tilAge, tilCity, tilEmail, tilFname,
          tilGender, tilLname, tilPhone);
    }
    // Reached only through a break, with id still holding the failed lookup's id. getResourceName
    // turns it into a package:type/name string and throws Resources.NotFoundException if the id
    // has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
