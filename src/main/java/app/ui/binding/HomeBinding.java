/*
 * Binds an existing layout whose root is a ConstraintLayout. bind looks up nine required
 * descendants by id in a fixed order and, once all are found, passes them with the root to the
 * private constructor. The constructor keeps seven of those descendants as public final fields. A
 * missing descendant makes bind throw a NullPointerException naming its id, so a returned
 * HomeBinding never carries null views. There is no inflate method, so callers pass in a view they
 * inflated themselves.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.textview.MaterialTextView;

public final class HomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundLayout;

  @NonNull
  public final AppCompatImageView headerDecoration;

  @NonNull
  public final AppCompatImageView languageButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final EpoxyRecyclerView gridRecycler;

  @NonNull
  public final MaterialTextView emptyText;

  /**
   * Private so every instance comes from bind, with all arguments already checked for null; it
   * stores references only.
   */
  private HomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundLayout, @NonNull AppCompatImageView headerDecoration,
      @NonNull LinearLayoutCompat homeTabs, @NonNull LinearLayout homeLayout,
      @NonNull AppCompatImageView languageButton, @NonNull AppCompatImageView searchButton,
      @NonNull AppCompatImageView logo, @NonNull EpoxyRecyclerView gridRecycler,
      @NonNull MaterialTextView emptyText) {
    this.rootView = rootView;
    this.backgroundLayout = backgroundLayout;
    this.headerDecoration = headerDecoration;
    this.languageButton = languageButton;
    this.searchButton = searchButton;
    this.logo = logo;
    this.gridRecycler = gridRecycler;
    this.emptyText = emptyText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view passed to bind, typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static HomeBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; id holds the one reported when missing.
    int id;
    // break leaves the labeled block and skips the return inside it, so the code after the block
    // runs only when some lookup has failed.
    missingId: {
      // Lookup order decides which id is reported. If both home_tabs and rv_grid were missing,
      // only home_tabs would be named, because the search stops at the first null.
      id = R.id.backgroundImage;
      ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(rootView, id);
      if (backgroundLayout == null) {
        break missingId;
      }

      id = R.id.headerDecoration;
      AppCompatImageView headerDecoration = ViewBindings.findChildViewById(rootView, id);
      if (headerDecoration == null) {
        break missingId;
      }

      id = R.id.home_tabs;
      LinearLayoutCompat homeTabs = ViewBindings.findChildViewById(rootView, id);
      if (homeTabs == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout homeLayout = ViewBindings.findChildViewById(rootView, id);
      if (homeLayout == null) {
        break missingId;
      }

      id = R.id.lbl_language;
      AppCompatImageView languageButton = ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.lbl_search;
      AppCompatImageView searchButton = ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      EpoxyRecyclerView gridRecycler = ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      MaterialTextView emptyText = ViewBindings.findChildViewById(rootView, id);
      if (emptyText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; otherwise ClassCastException is
      // thrown even though every lookup succeeded.
      return new HomeBinding((ConstraintLayout) rootView, backgroundLayout, headerDecoration,
          homeTabs, homeLayout, languageButton, searchButton, logo, gridRecycler, emptyText);
    }
    // id is the one whose lookup returned null. getResourceName renders it as package:type/entry
    // and throws Resources.NotFoundException for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
