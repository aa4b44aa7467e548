/*
 * Binds a search screen whose root is a ScrollView: bind resolves five required child views in a
 * fixed order and the constructor keeps four of them as public fields. The first null lookup ends
 * bind with a NullPointerException naming that id; otherwise the root is cast to ScrollView and
 * wrapped.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.jalvenex.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SearchFragmentBinding2 implements ViewBinding {
    private final android.widget.ScrollView rootView;

    public final com.google.android.material.imageview.ShapeableImageView imgSearchBtn;

    public final com.airbnb.epoxy.EpoxyRecyclerView rvSearch;

    public final androidx.appcompat.widget.SearchView searchView;

    public final com.google.android.material.textview.MaterialTextView txtNoData;

    private SearchFragmentBinding2(
        @NonNull android.widget.ScrollView rootView,
        @NonNull com.google.android.material.imageview.ShapeableImageView imgSearchBtn,
        @NonNull androidx.constraintlayout.widget.ConstraintLayout layoutSearch,
        @NonNull com.airbnb.epoxy.EpoxyRecyclerView rvSearch,
        @NonNull androidx.appcompat.widget.SearchView searchView,
        @NonNull com.google.android.material.textview.MaterialTextView txtNoData) {
      this.rootView = rootView;
      this.imgSearchBtn = imgSearchBtn;
      this.rvSearch = rvSearch;
      this.searchView = searchView;
      this.txtNoData = txtNoData;
    }

    @Override

    public android.widget.ScrollView getRoot() {
      return rootView;
    }

    @NonNull

    public static SearchFragmentBinding2 bind(@NonNull View rootView) {
      int id;
      // Every null check breaks out of this block with id still set to the failing lookup; success
      // leaves only through the return inside it.
      missingId: {
        id = R.id.img_search_btn;
        com.google.android.material.imageview.ShapeableImageView imgSearchBtn = ViewBindings.findChildViewById(rootView, id);
        if (imgSearchBtn == null) {
          break missingId;
        }

        // layout_search must be present for bind to succeed, although no field holds it.
        id = R.id.layout_search;
        androidx.constraintlayout.widget.ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
        if (layoutSearch == null) {
          break missingId;
        }

        id = R.id.rv_search;
        com.airbnb.epoxy.EpoxyRecyclerView rvSearch = ViewBindings.findChildViewById(rootView, id);
        if (rvSearch == null) {
          break missingId;
        }

        id = R.id.search_view;
        androidx.appcompat.widget.SearchView searchView = ViewBindings.findChildViewById(rootView, id);
        if (searchView == null) {
          break missingId;
        }

        id = R.id.txt_no_data;
        com.google.android.material.textview.MaterialTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
        if (txtNoData == null) {
          break missingId;
        }

        // Cast to ScrollView; a layout with another root type throws ClassCastException here after
        // every lookup has passed.
        return new SearchFragmentBinding2((android.widget.ScrollView) rootView, imgSearchBtn, layoutSearch,
            rvSearch, searchView, txtNoData);
      }
      // Converts the failing int id to its package:type/name form for the exception message.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
