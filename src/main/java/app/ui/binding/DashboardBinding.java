/*
 * Gives typed access to the dashboard screen's views, including a nested shimmer layout that gets
 * its own binding. bind walks eleven child IDs in a fixed order and hands the shimmer_loading view
 * to ShimmerBinding.bind. It builds the instance once every lookup has succeeded; the first absent
 * ID aborts with an exception naming it. The root must be a ConstraintLayout, which getRoot
 * returns and which is also passed to the constructor a second time as rootLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.facebook.shimmer.ShimmerFrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundImage;

  @NonNull
  public final AppCompatImageView headerDecoration;

  /**
   * Found under R.id.lbl_language, and searchButton under R.id.lbl_search. The field names differ
   * from the layout IDs, so search bind for those IDs when changing either.
   */
  @NonNull
  public final AppCompatImageView languageButton;

  @NonNull
  public final AppCompatImageView searchButton;

  @NonNull
  public final AppCompatImageView logo;

  @NonNull
  public final ShimmerFrameLayout progressView;

  @NonNull
  public final EpoxyRecyclerView dashboardList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * Receives the root twice, as rootView and rootLayout, plus the nested ShimmerBinding. Only the
   * root and eight views are kept as fields.
   */
  private DashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundImage, @NonNull ConstraintLayout rootLayout,
      @NonNull AppCompatImageView headerDecoration, @NonNull LinearLayoutCompat homeTabs,
      @NonNull LinearLayout layoutHome, @NonNull AppCompatImageView languageButton,
      @NonNull AppCompatImageView searchButton, @NonNull AppCompatImageView logo,
      @NonNull ShimmerFrameLayout progressView, @NonNull EpoxyRecyclerView dashboardList,
      @NonNull ShimmerBinding shimmerLoading, @NonNull SwipeRefreshLayout swipeContainer) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.headerDecoration = headerDecoration;
    this.languageButton = languageButton;
    this.searchButton = searchButton;
    this.logo = logo;
    this.progressView = progressView;
    this.dashboardList = dashboardList;
    this.swipeContainer = swipeContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id naming the failed lookup, skipping the return
    // and reaching the throw.
    missingId: {
      id = R.id.backgroundImage;
      ConstraintLayout backgroundImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      // The cast happens here, after the backgroundImage lookup and ahead of the rest. A root that
      // is not a ConstraintLayout therefore fails with ClassCastException before any later missing
      // ID can be reported.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.headerDecoration;
      AppCompatImageView headerDecoration = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerDecoration == null) {
        break missingId;
      }

      id = R.id.home_tabs;
      LinearLayoutCompat homeTabs = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (homeTabs == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.lbl_language;
      AppCompatImageView languageButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (languageButton == null) {
        break missingId;
      }

      id = R.id.lbl_search;
      AppCompatImageView searchButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (searchButton == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.progress_view_dashboard;
      ShimmerFrameLayout progressView = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.rvDashboard;
      EpoxyRecyclerView dashboardList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (dashboardList == null) {
        break missingId;
      }

      id = R.id.shimmer_loading;
      // Fetched as a plain View with no cast, since it is only handed to ShimmerBinding.bind
      // below.
      View shimmerLoading = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLoading == null) {
        break missingId;
      }
      // Runs before the swipeContainer lookup, so the nested bind executes even when that last ID
      // turns out to be missing. Any exception it throws propagates out of this bind, as nothing
      // here catches it.
      ShimmerBinding binding_shimmerLoading = ShimmerBinding.bind(shimmerLoading);

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      // rootView is cast again here, yielding the same object already held as rootLayout.
      return new DashboardBinding((ConstraintLayout) rootView, backgroundImage, rootLayout,
          headerDecoration, homeTabs, layoutHome, languageButton, searchButton, logo, progressView,
          dashboardList, binding_shimmerLoading, swipeContainer);
    }
    // Example: with backgroundImage and headerDecoration present but home_tabs absent, id is
    // R.id.home_tabs at the break, and the message names that entry. layout_home and the later IDs
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
