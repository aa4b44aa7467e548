/*
 * Gives typed access to a grid screen whose ConstraintLayout root holds a back image, a header
 * text, an Epoxy recycler and a no-data text. bind is the single entry point. It looks up the four
 * children in order and builds the holder when all are present. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class GridScreenBinding implements ViewBinding {
  /**
   * Returned by getRoot, and cast from the passed view only after the four children are found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView imgBack;

  @NonNull
  public final MaterialTextView lblHeader;

  @NonNull
  public final EpoxyRecyclerView rvGrid;

  @NonNull
  public final MaterialTextView txtNoData;

  /**
   * Private, so every instance comes from bind with all four children verified non-null.
   */
  private GridScreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView imgBack, @NonNull MaterialTextView lblHeader,
      @NonNull EpoxyRecyclerView rvGrid, @NonNull MaterialTextView txtNoData) {
    this.rootView = rootView;
    this.imgBack = imgBack;
    this.lblHeader = lblHeader;
    this.rvGrid = rvGrid;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GridScreenBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view is reported by its resource name.
    int id;
    missingId: {
      id = R.id.img_back;
      ShapeableImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.lbl_header;
      MaterialTextView lblHeader = ViewBindings.findChildViewById(rootView, id);
      if (lblHeader == null) {
        break missingId;
      }

      id = R.id.rv_grid;
      EpoxyRecyclerView rvGrid = ViewBindings.findChildViewById(rootView, id);
      if (rvGrid == null) {
        break missingId;
      }

      // txt_no_data must exist in the layout even when the grid has items; this class never
      // changes its visibility.
      id = R.id.txt_no_data;
      MaterialTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after all lookups
      // have passed.
      return new GridScreenBinding((ConstraintLayout) rootView, imgBack, lblHeader, rvGrid,
          txtNoData);
    }
    // Reached only by a break; the message names the first absent child, for example rv_grid when
    // img_back and lbl_header were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
