/*
 * Binds the profile screen: inflate builds the fragment_profile layout and passes its root to
 * bind, which resolves fourteen required child views in a fixed order and keeps nine of them in
 * public final fields. bind can also be called directly on an already inflated root. The first
 * lookup that returns null ends bind with a NullPointerException naming that id.
 * userExistsContainer and userNotExistsContainer are both looked up on every bind, so the layout
 * must contain both whichever one the caller shows.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileFragmentBinding implements ViewBinding {
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    public final com.google.android.material.button.MaterialButton btnLogin;

    public final com.google.android.material.imageview.ShapeableImageView imgProfile;

    public final com.google.android.material.textview.MaterialTextView lblEditProfile;

    public final com.google.android.material.textview.MaterialTextView lblName;

    public final com.google.android.material.tabs.TabLayout tabLayout;

    public final androidx.constraintlayout.widget.ConstraintLayout userExistsContainer;

    public final androidx.constraintlayout.widget.ConstraintLayout userNotExistsContainer;

    /**
     * Typed as plain View, so any view class under view_divider satisfies the lookup and no cast
     * can fail for it.
     */
    public final View viewDivider;

    public final androidx.viewpager2.widget.ViewPager2 viewPager2;

    /**
     * Parameter order matches the lookups in bind; many share the MaterialTextView type, so a
     * misordered call would compile and bind views to the wrong fields.
     */
    private ProfileFragmentBinding(
        @NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @NonNull com.google.android.material.button.MaterialButton btnLogin,
        @NonNull com.google.android.material.imageview.ShapeableImageView imgProfile,
        @NonNull com.google.android.material.textview.MaterialTextView lblEditProfile,
        @NonNull com.google.android.material.textview.MaterialTextView lblLoginDesc1,
        @NonNull com.google.android.material.textview.MaterialTextView lblLoginDesc2,
        @NonNull com.google.android.material.textview.MaterialTextView lblLoginDesc3,
        @NonNull com.google.android.material.textview.MaterialTextView lblLoginTitle,
        @NonNull com.google.android.material.textview.MaterialTextView lblName,
        @NonNull com.google.android.material.tabs.TabLayout tabLayout,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout userExistsContainer,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout userNotExistsContainer,
        @NonNull android.widget.FrameLayout userStateContainer,
        @NonNull View viewDivider,
        @NonNull androidx.viewpager2.widget.ViewPager2 viewPager2) {
      this.rootView = rootView;
      this.btnLogin = btnLogin;
      this.imgProfile = imgProfile;
      this.lblEditProfile = lblEditProfile;
      this.lblName = lblName;
      this.tabLayout = tabLayout;
      this.userExistsContainer = userExistsContainer;
      this.userNotExistsContainer = userNotExistsContainer;
      this.viewDivider = viewDivider;
      this.viewPager2 = viewPager2;
    }

    @Override

    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @NonNull

    public static ProfileFragmentBinding bind(@NonNull View rootView) {
      int id;
      // A null at any step breaks out with id still naming that step, so the code after this block
      // runs only on failure.
      missingId: {
        id = R.id.btn_login;
        com.google.android.material.button.MaterialButton btnLogin = ViewBindings.findChildViewById(rootView, id);
        if (btnLogin == null) {
          break missingId;
        }

        id = R.id.img_profile;
        com.google.android.material.imageview.ShapeableImageView imgProfile = ViewBindings.findChildViewById(rootView, id);
        if (imgProfile == null) {
          break missingId;
        }

        id = R.id.lbl_edit_profile;
        com.google.android.material.textview.MaterialTextView lblEditProfile = ViewBindings.findChildViewById(rootView, id);
        if (lblEditProfile == null) {
          break missingId;
        }

        // The three description labels and the login title are required: a layout without any of
        // them makes bind throw, though no field keeps them.
        id = R.id.lblLoginDesc1;
        com.google.android.material.textview.MaterialTextView lblLoginDesc1 = ViewBindings.findChildViewById(rootView, id);
        if (lblLoginDesc1 == null) {
          break missingId;
        }

        id = R.id.lblLoginDesc2;
        com.google.android.material.textview.MaterialTextView lblLoginDesc2 = ViewBindings.findChildViewById(rootView, id);
        if (lblLoginDesc2 == null) {
          break missingId;
        }

        id = R.id.lblLoginDesc3;
        com.google.android.material.textview.MaterialTextView lblLoginDesc3 = ViewBindings.findChildViewById(rootView, id);
        if (lblLoginDesc3 == null) {
          break missingId;
        }

        id = R.id.lblLoginTitle;
        com.google.android.material.textview.MaterialTextView lblLoginTitle = ViewBindings.findChildViewById(rootView, id);
        if (lblLoginTitle == null) {
          break missingId;
        }

        id = R.id.lbl_name;
        com.google.android.material.textview.MaterialTextView lblName = ViewBindings.findChildViewById(rootView, id);
        if (lblName == null) {
          break missingId;
        }

        id = R.id.tabLayout;
        com.google.android.material.tabs.TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
        if (tabLayout == null) {
          break missingId;
        }

        id = R.id.userExistsContainer;
        androidx.constraintlayout.widget.ConstraintLayout userExistsContainer = ViewBindings.findChildViewById(rootView, id);
        if (userExistsContainer == null) {
          break missingId;
        }

        id = R.id.userNotExistsContainer;
        androidx.constraintlayout.widget.ConstraintLayout userNotExistsContainer = ViewBindings.findChildViewById(rootView, id);
        if (userNotExistsContainer == null) {
          break missingId;
        }

        // userStateContainer is required too and is likewise kept in no field.
        id = R.id.userStateContainer;
        FrameLayout userStateContainer = ViewBindings.findChildViewById(rootView, id);
        if (userStateContainer == null) {
          break missingId;
        }

        id = R.id.view_divider;
        View viewDivider = ViewBindings.findChildViewById(rootView, id);
        if (viewDivider == null) {
          break missingId;
        }

        id = R.id.viewPager2;
        androidx.viewpager2.widget.ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
        if (viewPager2 == null) {
          break missingId;
        }

        // The root cast throws ClassCastException if the root of fragment_profile is not a
        // ConstraintLayout.
        return new ProfileFragmentBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            btnLogin, imgProfile, lblEditProfile, lblLoginDesc1, lblLoginDesc2, lblLoginDesc3, lblLoginTitle,
            lblName, tabLayout, userExistsContainer, userNotExistsContainer, userStateContainer,
            viewDivider, viewPager2);
      }
      // Turns the int id into its package:type/name string so the message names the missing view.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull

    public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent,
        boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater take layout params from parent
      // without adding the view; with true, inflate would return parent itself, and bind would
      // then search parent instead of the inflated root.
      View root = inflater.inflate(R.layout.fragment_profile, parent, false);
      // With attachToParent true, parent must be non-null because addView is called on it; with
      // false, parent may be null.
      if (attachToParent) {
        parent.addView(root);
      }
      // bind runs after the optional addView, so a missing id throws after the root has already
      // been attached to parent.
      return bind(root);
    }

}
