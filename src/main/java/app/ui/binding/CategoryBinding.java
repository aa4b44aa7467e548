/*
 * Wraps a category screen so callers reach its child views through typed fields instead of
 * repeated id lookups. bind is the only way in. It finds each required child under the given root
 * in a fixed order and builds the object with the root cast to ScrollView. The first id that
 * cannot be found stops the search, and its resource name is reported in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.chip.ChipGroup;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class CategoryBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ScrollView; getRoot hands it back, and every public field
   * refers to a view inside its tree.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final ShapeableImageView backImage;

  @NonNull
  public final View bottomView;

  @NonNull
  public final ChipGroup chipGroup;

  @NonNull
  public final AppCompatImageView ivCategoryIcon;

  @NonNull
  public final MaterialTextView lblCategory;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final EpoxyRecyclerView rvGrid;

  @NonNull
  public final MaterialTextView txtNoData;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null.
   */
  private CategoryBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout screen,
      @NonNull View bottomView, @NonNull ChipGroup chipGroup,
      @NonNull HorizontalScrollView chipGroupScroll, @NonNull ShapeableImageView backImage,
      @NonNull AppCompatImageView ivCategoryIcon, @NonNull MaterialTextView lblCategory,
      @NonNull ConstraintLayout mainLayout, @NonNull EpoxyRecyclerView rvGrid,
      @NonNull MaterialTextView txtNoData) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.bottomView = bottomView;
    this.chipGroup = chipGroup;
    this.ivCategoryIcon = ivCategoryIcon;
    this.lblCategory = lblCategory;
    this.mainLayout = mainLayout;
    this.rvGrid = rvGrid;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a ScrollView whose tree holds every id checked below. A child with a matching
   * id but a different class throws ClassCastException when it is assigned, and a root that is not
   * a ScrollView fails at the final cast.
   */
  @NonNull
  public static CategoryBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, skipping the
    // return. The order of the checks decides which id is reported when several are missing.
    missingId: {
      id = R.id.backgroundImage;
      // The backgroundImage id is read as a ConstraintLayout and must exist for bind to succeed,
      // even though no public field refers to it.
      ConstraintLayout screen = ViewBindings.findChildViewById(rootView, id);
      if (screen == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      View bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.chipGroup;
      ChipGroup chipGroup = ViewBindings.findChildViewById(rootView, id);
      if (chipGroup == null) {
        break missingId;
      }

      id = R.id.chipGroupScroll;
      HorizontalScrollView chipGroupScroll = ViewBindings.findChildViewById(rootView, id);
      if (chipGroupScroll == null) {
        break missingId;
      }

      id = R.id.img_back;
      ShapeableImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.iv_category_icon;
      AppCompatImageView ivCategoryIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCategoryIcon == null) {
        break missingId;
      }

      id = R.id.lbl_category;
      MaterialTextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      EpoxyRecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      MaterialTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      return new CategoryBinding((ScrollView) rootView, screen, bottomView, chipGroup,
          chipGroupScroll, backImage, ivCategoryIcon, lblCategory, mainLayout, rvGrid, txtNoData);
    }
    // getResourceName turns the int id back into a name, so a layout without bottom_view yields
    // "Missing required view with ID: package:id/bottom_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
