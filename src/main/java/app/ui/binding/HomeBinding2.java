/*
 * Binds the home screen's view tree, which the caller must already have inflated, because this
 * class offers only bind. bind resolves each required child by ID under the root in a fixed order,
 * from backgroundImage through view_live. It throws a NullPointerException with the resource name
 * of the first ID not found. The constructor runs only after every lookup succeeds, so an instance
 * never holds a partly bound tree. Its public final fields then give callers direct, typed access
 * to the found views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jalvenex.R;
import com.airbnb.epoxy.EpoxyRecyclerView;
import com.google.android.material.button.MaterialButton;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class HomeBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundImage;

  @NonNull
  public final MaterialButton btnRetry;

  @NonNull
  public final LinearLayout emptyContainer;

  @NonNull
  public final AppCompatImageView headerDecoration;

  @NonNull
  public final LinearLayoutCompat homeTabs;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout layoutChannel;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final AppCompatImageView logo;

  /**
   * Typed as EpoxyRecyclerView, so the layout's view with this ID must be that class or a
   * subclass, or bind fails at the cast.
   */
  @NonNull
  public final EpoxyRecyclerView rvChannelList;

  @NonNull
  public final SwipeRefreshLayout swipeContainer;

  /**
   * view, viewHome and viewLive are plain View, so bind accepts any view class for these IDs and
   * fails only if one is absent.
   */
  @NonNull
  public final View view;

  @NonNull
  public final View viewHome;

  @NonNull
  public final View viewLive;

  /**
   * Arguments arrive in the same order as the lookups in bind. Several neighbouring parameters
   * share a type, such as the LinearLayouts, the three AppCompatTextViews and the three Views.
   * Swapping two of them would still compile but would wire the wrong view to a field.
   */
  private HomeBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout backgroundImage, @NonNull MaterialButton btnRetry,
      @NonNull MaterialButton btnSetting, @NonNull LinearLayout emptyContainer,
      @NonNull AppCompatImageView headerDecoration, @NonNull LinearLayoutCompat homeTabs,
      @NonNull AppCompatImageView ivIcon, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout layoutChannel, @NonNull LinearLayout layoutHome,
      @NonNull ConstraintLayout layoutLive, @NonNull AppCompatTextView lblCategories,
      @NonNull AppCompatTextView lblChannels, @NonNull AppCompatTextView lblLive,
      @NonNull AppCompatImageView logo, @NonNull LinearLayout permissionContainer,
      @NonNull EpoxyRecyclerView rvChannelList, @NonNull SwipeRefreshLayout swipeContainer,
      @NonNull View view, @NonNull View viewHome, @NonNull View viewLive) {
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.btnRetry = btnRetry;
    this.emptyContainer = emptyContainer;
    this.headerDecoration = headerDecoration;
    this.homeTabs = homeTabs;
    this.ivIcon = ivIcon;
    this.layoutCategory = layoutCategory;
    this.layoutChannel = layoutChannel;
    this.layoutHome = layoutHome;
    this.logo = logo;
    this.rvChannelList = rvChannelList;
    this.swipeContainer = swipeContainer;
    this.view = view;
    this.viewHome = viewHome;
    this.viewLive = viewLive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Takes the root of an already inflated layout; nothing here inflates one.
   */
  @NonNull
  public static HomeBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is overwritten before every lookup inside the labeled block. When a check breaks out,
      // id still holds the ID that failed, which the error path after the block relies on.
      id = R.id.backgroundImage;
      ConstraintLayout backgroundImage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.btnRetry;
      MaterialButton btnRetry = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnRetry == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      MaterialButton btnSetting = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.emptyContainer;
      LinearLayout emptyContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (emptyContainer == null) {
        break missingId;
      }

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

      id = R.id.iv_icon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layout_category;
      LinearLayout layoutCategory = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.layout_channel;
      LinearLayout layoutChannel = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutChannel == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_live;
      // This child must be a ConstraintLayout, while the other layout_ children are LinearLayouts.
      // A type change in the layout shows up here as a ClassCastException.
      ConstraintLayout layoutLive = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (layoutLive == null) {
        break missingId;
      }

      id = R.id.lbl_categories;
      AppCompatTextView lblCategories = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblCategories == null) {
        break missingId;
      }

      id = R.id.lbl_channels;
      AppCompatTextView lblChannels = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblChannels == null) {
        break missingId;
      }

      id = R.id.lbl_live;
      AppCompatTextView lblLive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (lblLive == null) {
        break missingId;
      }

      id = R.id.logo;
      AppCompatImageView logo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.permissionContainer;
      LinearLayout permissionContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (permissionContainer == null) {
        break missingId;
      }

      id = R.id.rvChannelList;
      EpoxyRecyclerView rvChannelList = (EpoxyRecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rvChannelList == null) {
        break missingId;
      }

      id = R.id.swipeContainer;
      SwipeRefreshLayout swipeContainer = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (swipeContainer == null) {
        break missingId;
      }

      id = R.id.view;
      // No cast is applied, so only a null result can fail this step.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_home;
      View viewHome = ViewBindings.findChildViewById(rootView, id);
      if (viewHome == null) {
        break missingId;
      }

      id = R.id.view_live;
      View viewLive = ViewBindings.findChildViewById(rootView, id);
      if (viewLive == null) {
        break missingId;
      }

      // All lookups succeeded. The root itself must be a ConstraintLayout, or this cast throws
      // ClassCastException. The argument order must match the constructor's parameter list
      // exactly.
      return new HomeBinding2((ConstraintLayout) rootView, backgroundImage, btnRetry, btnSetting,
          emptyContainer, headerDecoration, homeTabs, ivIcon, layoutCategory, layoutChannel,
          layoutHome, layoutLive, lblCategories, lblChannels, lblLive, logo, permissionContainer,
          rvChannelList, swipeContainer, view, viewHome, viewLive);
    }
    // Example: if btnRetry is absent, the second check breaks, and the exception text ends with
    // the btnRetry ID's resource name in package:id/btnRetry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
