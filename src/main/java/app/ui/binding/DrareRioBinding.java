/*
 * Inflates or wraps the fragment_my_shows layout, whose root is a ConstraintLayout, and exposes
 * its ViewPager2, TabLayout and a divider view as final fields. inflate builds the view tree and
 * always finishes through bind. bind checks the three IDs in order and throws on the first absent
 * one, so both entry points yield the same fully populated binding or fail the same way.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvenex.R;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DrareRioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ViewPager2 showsPager;

  @NonNull
  public final TabLayout showsTabs;

  @NonNull
  public final View divider;

  private DrareRioBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final ViewPager2 showsPager, @NonNull final TabLayout showsTabs,
      @NonNull final View divider) {
    this.rootView = rootView;
    this.showsPager = showsPager;
    this.showsTabs = showsTabs;
    this.divider = divider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DrareRioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater apply parent's layout params to
    // root while still returning root itself. Inflating with attach set to true would return
    // parent, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.fragment_my_shows, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DrareRioBinding bind(@NonNull View rootView) {
    // Set before each lookup, so on a break it identifies the ID that was missing.
    int id;
    missingId: {
      id = R.id.drareRioPager;
      ViewPager2 showsPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (showsPager == null) {
        break missingId;
      }

      id = R.id.drareRioTabs;
      TabLayout showsTabs = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (showsTabs == null) {
        break missingId;
      }

      id = R.id.view;
      // A plain View is accepted here, so any view class with this ID satisfies the lookup without
      // a cast.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      return new DrareRioBinding((ConstraintLayout) rootView, showsPager, showsTabs, divider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
