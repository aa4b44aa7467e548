/*
 * Gives typed access to the show detail screen under a CoordinatorLayout root. Its views include
 * an app bar, a blurred background, icon and banner images, and title, description, category,
 * duration, language and release labels. It also covers action labels, a shimmer placeholder, two
 * RecyclerViews and a ScrollView. bind is the only factory, so callers inflate the layout
 * themselves and pass its root in. bind resolves thirty-seven child ids in a fixed order, stops at
 * the first one absent and throws naming it; otherwise it hands every view to the private
 * constructor, which stores the ones exposed as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import at.blogc.android.views.ExpandableTextView;

import com.jalvenex.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

import eightbitlab.com.blurview.BlurView;

public final class ShowDetailBinding implements ViewBinding {
  /**
   * Private; getRoot returns it with the return type narrowed to CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout backgroundImage;

  /**
   * Typed as the blurview library's BlurView, so bind fails with ClassCastException if
   * blur_view_bg holds a view of another class.
   */
  @NonNull
  public final BlurView blurViewBg;

  /**
   * A LinearLayoutCompat, while clSeeMore is a ConstraintLayout; the two see-more containers
   * differ in class, so each lookup casts to its own type.
   */
  @NonNull
  public final LinearLayoutCompat cardSeeMore;

  @NonNull
  public final ConstraintLayout clSeeMore;

  @NonNull
  public final ShapeableImageView imgBack;

  @NonNull
  public final AppCompatImageView imgDolbyAtMos;

  @NonNull
  public final AppCompatImageView imgSearch;

  /**
   * ivIcon and ivIconBlur are distinct views of the same class, looked up under iv_icon and
   * iv_icon_blur.
   */
  @NonNull
  public final ShapeableImageView ivIcon;

  @NonNull
  public final ShapeableImageView ivIconBlur;

  @NonNull
  public final AppCompatImageView ivTataBanner;

  @NonNull
  public final AppCompatTextView lblCategory;

  /**
   * An ExpandableTextView from the at.blogc library rather than a platform TextView; the cast in
   * bind depends on the layout using that class.
   */
  @NonNull
  public final ExpandableTextView lblDescription;

  @NonNull
  public final AppCompatTextView lblDuration;

  @NonNull
  public final AppCompatTextView lblLanguage;

  @NonNull
  public final MaterialTextView lblLike;

  @NonNull
  public final MaterialTextView lblPlay;

  @NonNull
  public final AppCompatTextView lblReleased;

  @NonNull
  public final MaterialTextView lblReview;

  @NonNull
  public final MaterialTextView lblShare;

  @NonNull
  public final MaterialTextView lblTitle;

  /**
   * A platform LinearLayout, not LinearLayoutCompat like cardSeeMore, so each cast matches its own
   * declared class.
   */
  @NonNull
  public final LinearLayout llCategory;

  /**
   * A ShimmerFrameLayout from the Facebook shimmer library; bind casts the progress_shimmer view
   * to it.
   */
  @NonNull
  public final ShimmerFrameLayout progressShimmer;

  /**
   * recyclerShow and recyclerTrack share a type and differ only by id, so which field a caller
   * uses decides which list it fills.
   */
  @NonNull
  public final RecyclerView recyclerShow;

  @NonNull
  public final RecyclerView recyclerTrack;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final AppBarLayout showContainer;

  @NonNull
  public final AppCompatTextView tvSeeMore;

  /**
   * Found under txt_no_data, the last id bind checks.
   */
  @NonNull
  public final MaterialTextView txtNoData;

  /**
   * Parameters follow bind's lookup order; many share MaterialTextView or AppCompatTextView, so
   * two swapped arguments still compile but bind a field to the wrong view. Keep the call in bind
   * and this list aligned when adding or removing a view.
   */
  private ShowDetailBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout backgroundImage, @NonNull BlurView blurViewBg,
      @NonNull LinearLayoutCompat cardSeeMore, @NonNull ConstraintLayout clSeeMore,
      @NonNull ShapeableImageView imgBack, @NonNull AppCompatImageView imgDolbyAtMos,
      @NonNull AppCompatImageView imgSearch, @NonNull ShapeableImageView ivIcon,
      @NonNull ShapeableImageView ivIconBlur, @NonNull AppCompatImageView ivTataBanner,
      @NonNull ConstraintLayout layoutDescription, @NonNull AppCompatTextView lblCategory,
      @NonNull ExpandableTextView lblDescription, @NonNull MaterialTextView lblDownload,
      @NonNull AppCompatTextView lblDuration, @NonNull AppCompatTextView lblLanguage,
      @NonNull MaterialTextView lblLike, @NonNull ConstraintLayout lblOption,
      @NonNull MaterialTextView lblPlay, @NonNull MaterialTextView lblRelatedTitle,
      @NonNull AppCompatTextView lblReleased, @NonNull MaterialTextView lblReview,
      @NonNull MaterialTextView lblShare, @NonNull MaterialTextView lblTitle,
      @NonNull MaterialTextView lblView, @NonNull LinearLayout llCategory,
      @NonNull LinearLayoutCompat llContainer, @NonNull LinearLayoutCompat llShowGroup,
      @NonNull LinearLayoutCompat mainLayout, @NonNull ShimmerFrameLayout progressShimmer,
      @NonNull RecyclerView recyclerShow, @NonNull RecyclerView recyclerTrack,
      @NonNull ScrollView scrollView, @NonNull AppBarLayout showContainer,
      @NonNull AppCompatSpinner spinSeason1, @NonNull AppCompatTextView tvSeeMore,
      @NonNull MaterialTextView txtNoData) {
    // Stores references only; bind has already proven every argument non-null.
    this.rootView = rootView;
    this.backgroundImage = backgroundImage;
    this.blurViewBg = blurViewBg;
    this.cardSeeMore = cardSeeMore;
    this.clSeeMore = clSeeMore;
    this.imgBack = imgBack;
    this.imgDolbyAtMos = imgDolbyAtMos;
    this.imgSearch = imgSearch;
    this.ivIcon = ivIcon;
    this.ivIconBlur = ivIconBlur;
    this.ivTataBanner = ivTataBanner;
    this.lblCategory = lblCategory;
    this.lblDescription = lblDescription;
    this.lblDuration = lblDuration;
    this.lblLanguage = lblLanguage;
    this.lblLike = lblLike;
    this.lblPlay = lblPlay;
    this.lblReleased = lblReleased;
    this.lblReview = lblReview;
    this.lblShare = lblShare;
    this.lblTitle = lblTitle;
    this.llCategory = llCategory;
    this.progressShimmer = progressShimmer;
    this.recyclerShow = recyclerShow;
    this.recyclerTrack = recyclerTrack;
    this.scrollView = scrollView;
    this.showContainer = showContainer;
    this.tvSeeMore = tvSeeMore;
    this.txtNoData = txtNoData;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShowDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block when its view is missing; the id is then reported.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView, not rootView itself, so an id on the
      // root element would not be found here; the first absent id in this order is the one
      // reported.
      id = R.id.backgroundImage;
      ConstraintLayout backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.blur_view_bg;
      BlurView blurViewBg = ViewBindings.findChildViewById(rootView, id);
      if (blurViewBg == null) {
        break missingId;
      }

      id = R.id.card_see_more;
      LinearLayoutCompat cardSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (cardSeeMore == null) {
        break missingId;
      }

      // The R field name matches the resource name exactly, mixed case included, so renaming
      // cl_See_more in the layout requires changing this reference.
      id = R.id.cl_See_more;
      ConstraintLayout clSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (clSeeMore == null) {
        break missingId;
      }

      id = R.id.img_back;
      ShapeableImageView imgBack = ViewBindings.findChildViewById(rootView, id);
      if (imgBack == null) {
        break missingId;
      }

      id = R.id.img_dolby_at_mos;
      AppCompatImageView imgDolbyAtMos = ViewBindings.findChildViewById(rootView, id);
      if (imgDolbyAtMos == null) {
        break missingId;
      }

      id = R.id.img_search;
      AppCompatImageView imgSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgSearch == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ShapeableImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_icon_blur;
      ShapeableImageView ivIconBlur = ViewBindings.findChildViewById(rootView, id);
      if (ivIconBlur == null) {
        break missingId;
      }

      id = R.id.iv_tata_banner;
      AppCompatImageView ivTataBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivTataBanner == null) {
        break missingId;
      }

      id = R.id.layout_description;
      ConstraintLayout layoutDescription = ViewBindings.findChildViewById(rootView, id);
      if (layoutDescription == null) {
        break missingId;
      }

      id = R.id.lbl_category;
      AppCompatTextView lblCategory = ViewBindings.findChildViewById(rootView, id);
      if (lblCategory == null) {
        break missingId;
      }

      id = R.id.lbl_description;
      // The declared ExpandableTextView type makes the assignment cast the found view; a different
      // class under lbl_description throws ClassCastException here, not the missing-view
      // exception.
      ExpandableTextView lblDescription = ViewBindings.findChildViewById(rootView, id);
      if (lblDescription == null) {
        break missingId;
      }

      id = R.id.lbl_download;
      MaterialTextView lblDownload = ViewBindings.findChildViewById(rootView, id);
      if (lblDownload == null) {
        break missingId;
      }

      id = R.id.lbl_duration;
      AppCompatTextView lblDuration = ViewBindings.findChildViewById(rootView, id);
      if (lblDuration == null) {
        break missingId;
      }

      id = R.id.lbl_language;
      AppCompatTextView lblLanguage = ViewBindings.findChildViewById(rootView, id);
      if (lblLanguage == null) {
        break missingId;
      }

      id = R.id.lbl_like;
      MaterialTextView lblLike = ViewBindings.findChildViewById(rootView, id);
      if (lblLike == null) {
        break missingId;
      }

      id = R.id.lbl_option;
      ConstraintLayout lblOption = ViewBindings.findChildViewById(rootView, id);
      if (lblOption == null) {
        break missingId;
      }

      id = R.id.lbl_play;
      MaterialTextView lblPlay = ViewBindings.findChildViewById(rootView, id);
      if (lblPlay == null) {
        break missingId;
      }

      id = R.id.lbl_related_title;
      MaterialTextView lblRelatedTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblRelatedTitle == null) {
        break missingId;
      }

      id = R.id.lbl_released;
      AppCompatTextView lblReleased = ViewBindings.findChildViewById(rootView, id);
      if (lblReleased == null) {
        break missingId;
      }

      id = R.id.lbl_review;
      MaterialTextView lblReview = ViewBindings.findChildViewById(rootView, id);
      if (lblReview == null) {
        break missingId;
      }

      id = R.id.lbl_share;
      MaterialTextView lblShare = ViewBindings.findChildViewById(rootView, id);
      if (lblShare == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView lblTitle = ViewBindings.findChildViewById(rootView, id);
      if (lblTitle == null) {
        break missingId;
      }

      id = R.id.lbl_view;
      MaterialTextView lblView = ViewBindings.findChildViewById(rootView, id);
      if (lblView == null) {
        break missingId;
      }

      id = R.id.ll_category;
      LinearLayout llCategory = ViewBindings.findChildViewById(rootView, id);
      if (llCategory == null) {
        break missingId;
      }

      // ll_container, ll_show_group and main_layout are LinearLayoutCompat lookups; any of them
      // absent stops bind before the RecyclerViews are checked.
      id = R.id.ll_container;
      LinearLayoutCompat llContainer = ViewBindings.findChildViewById(rootView, id);
      if (llContainer == null) {
        break missingId;
      }

      id = R.id.ll_show_group;
      LinearLayoutCompat llShowGroup = ViewBindings.findChildViewById(rootView, id);
      if (llShowGroup == null) {
        break missingId;
      }

      id = R.id.main_layout;
      LinearLayoutCompat mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.progress_shimmer;
      // Cast to ShimmerFrameLayout through the declared type; the layout must use that class under
      // progress_shimmer.
      ShimmerFrameLayout progressShimmer = ViewBindings.findChildViewById(rootView, id);
      if (progressShimmer == null) {
        break missingId;
      }

      id = R.id.recycler_show;
      // The two RecyclerView lookups cast identically; only the id tells them apart.
      RecyclerView recyclerShow = ViewBindings.findChildViewById(rootView, id);
      if (recyclerShow == null) {
        break missingId;
      }

      id = R.id.recycler_track;
      RecyclerView recyclerTrack = ViewBindings.findChildViewById(rootView, id);
      if (recyclerTrack == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // scrollView must be an android.widget.ScrollView or subclass; a NestedScrollView is not
      // one, so it would fail the cast.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.show_container;
      AppBarLayout showContainer = ViewBindings.findChildViewById(rootView, id);
      if (showContainer == null) {
        break missingId;
      }

      id = R.id.spin_season1;
      // Declared AppCompatSpinner, so the view under spin_season1 must be that class or a
      // subclass.
      AppCompatSpinner spinSeason1 = ViewBindings.findChildViewById(rootView, id);
      if (spinSeason1 == null) {
        break missingId;
      }

      id = R.id.tv_see_more;
      AppCompatTextView tvSeeMore = ViewBindings.findChildViewById(rootView, id);
      if (tvSeeMore == null) {
        break missingId;
      }

      id = R.id.txt_no_data;
      // Last lookup: if only txt_no_data is absent, all thirty-six earlier lookups succeed and the
      // exception names txt_no_data.
      MaterialTextView txtNoData = ViewBindings.findChildViewById(rootView, id);
      if (txtNoData == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's top element is not a
      // CoordinatorLayout; argument order here must match the constructor's parameter list.
      return new ShowDetailBinding((CoordinatorLayout) rootView, backgroundImage, blurViewBg,
          cardSeeMore, clSeeMore, imgBack, imgDolbyAtMos, imgSearch, ivIcon, ivIconBlur,
          ivTataBanner, layoutDescription, lblCategory, lblDescription, lblDownload, lblDuration,
          lblLanguage, lblLike, lblOption, lblPlay, lblRelatedTitle, lblReleased, lblReview,
          lblShare, lblTitle, lblView, llCategory, llContainer, llShowGroup, mainLayout,
          progressShimmer, recyclerShow, recyclerTrack, scrollView, showContainer, spinSeason1,
          tvSeeMore, txtNoData);
    }
    // id holds the failing lookup's id: for example, with backgroundImage and blur_view_bg found
    // but card_see_more absent, the message reads Missing required view with ID: followed by
    // <package>:id/card_see_more.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never hold a binding whose fields could be
    // null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
