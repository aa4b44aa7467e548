/*
 * Holds typed references to the views of a countdown card whose root is a MaterialCardView. bind
 * looks up twenty-two children in a fixed order. The first one that is absent ends the search and
 * is named in a NullPointerException; otherwise the constructor receives them all. Every one of
 * the twenty-two must be present for bind to succeed, whether or not a field refers to it
 * afterwards. No inflate method is offered, so callers pass a view they have already inflated.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class CountdownCardBinding implements ViewBinding {
  /**
   * The card passed to bind after a cast to MaterialCardView; getRoot returns it, and every public
   * field below refers to a view inside its tree.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView art;

  @NonNull
  public final ConstraintLayout card;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatTextView lblDate;

  /**
   * lblDay1 and lblDay2 come from the ids lbl_day1 and lbl_day2. The same numbered pattern repeats
   * for hours, minutes and seconds, and bind also requires the matching unnumbered ids.
   */
  @NonNull
  public final MaterialTextView lblDay1;

  @NonNull
  public final MaterialTextView lblDay2;

  @NonNull
  public final MaterialTextView lblHour1;

  @NonNull
  public final MaterialTextView lblHour2;

  @NonNull
  public final MaterialTextView lblMinute1;

  @NonNull
  public final MaterialTextView lblMinute2;

  @NonNull
  public final MaterialTextView lblSec1;

  @NonNull
  public final MaterialTextView lblSec2;

  @NonNull
  public final AppCompatTextView lblTime;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final AppCompatTextView tvShare;

  /**
   * Takes views in the same order bind finds them. The arguments are positional and many share the
   * MaterialTextView type, so swapping two of that type would still compile but wire the wrong
   * view to a field.
   */
  private CountdownCardBinding(@NonNull MaterialCardView rootView, @NonNull AppCompatImageView art,
      @NonNull ConstraintLayout card, @NonNull MaterialCardView cardArt,
      @NonNull MaterialTextView description, @NonNull Guideline guidelineVer,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatTextView lblDate,
      @NonNull MaterialTextView lblDay, @NonNull MaterialTextView lblDay1,
      @NonNull MaterialTextView lblDay2, @NonNull MaterialTextView lblHour,
      @NonNull MaterialTextView lblHour1, @NonNull MaterialTextView lblHour2,
      @NonNull MaterialTextView lblMinute, @NonNull MaterialTextView lblMinute1,
      @NonNull MaterialTextView lblMinute2, @NonNull MaterialTextView lblSec,
      @NonNull MaterialTextView lblSec1, @NonNull MaterialTextView lblSec2,
      @NonNull AppCompatTextView lblTime, @NonNull MaterialTextView title,
      @NonNull AppCompatTextView tvShare) {
    this.rootView = rootView;
    this.art = art;
    this.card = card;
    this.description = description;
    this.ivShare = ivShare;
    this.lblDate = lblDate;
    this.lblDay1 = lblDay1;
    this.lblDay2 = lblDay2;
    this.lblHour1 = lblHour1;
    this.lblHour2 = lblHour2;
    this.lblMinute1 = lblMinute1;
    this.lblMinute2 = lblMinute2;
    this.lblSec1 = lblSec1;
    this.lblSec2 = lblSec2;
    this.lblTime = lblTime;
    this.title = title;
    this.tvShare = tvShare;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a MaterialCardView, or the cast before construction throws
   * ClassCastException. A found child whose class differs from the declared local type also throws
   * ClassCastException when it is assigned.
   */
  @NonNull
  public static CountdownCardBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // A null from any lookup breaks out of this block, skipping the return and leaving id at the
    // value that failed.
    missingId: {
      id = R.id.art;
      AppCompatImageView art = ViewBindings.findChildViewById(rootView, id);
      if (art == null) {
        break missingId;
      }

      id = R.id.card;
      ConstraintLayout card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.card_art;
      MaterialCardView cardArt = ViewBindings.findChildViewById(rootView, id);
      if (cardArt == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.guideline_ver;
      // A Guideline is a View, so it is found by id like the visible children, and its absence
      // also stops the bind.
      Guideline guidelineVer = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVer == null) {
        break missingId;
      }

      id = R.id.iv_share;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.lbl_date;
      AppCompatTextView lblDate = ViewBindings.findChildViewById(rootView, id);
      if (lblDate == null) {
        break missingId;
      }

      // lbl_day is checked before lbl_day1 and lbl_day2, so if both lbl_day and lbl_day2 were
      // missing, only lbl_day would be reported.
      id = R.id.lbl_day;
      MaterialTextView lblDay = ViewBindings.findChildViewById(rootView, id);
      if (lblDay == null) {
        break missingId;
      }

      id = R.id.lbl_day1;
      MaterialTextView lblDay1 = ViewBindings.findChildViewById(rootView, id);
      if (lblDay1 == null) {
        break missingId;
      }

      id = R.id.lbl_day2;
      MaterialTextView lblDay2 = ViewBindings.findChildViewById(rootView, id);
      if (lblDay2 == null) {
        break missingId;
      }

      id = R.id.lbl_hour;
      MaterialTextView lblHour = ViewBindings.findChildViewById(rootView, id);
      if (lblHour == null) {
        break missingId;
      }

      id = R.id.lbl_hour1;
      MaterialTextView lblHour1 = ViewBindings.findChildViewById(rootView, id);
      if (lblHour1 == null) {
        break missingId;
      }

      id = R.id.lbl_hour2;
      MaterialTextView lblHour2 = ViewBindings.findChildViewById(rootView, id);
      if (lblHour2 == null) {
        break missingId;
      }

      id = R.id.lbl_minute;
      MaterialTextView lblMinute = ViewBindings.findChildViewById(rootView, id);
      if (lblMinute == null) {
        break missingId;
      }

      id = R.id.lbl_minute1;
      MaterialTextView lblMinute1 = ViewBindings.findChildViewById(rootView, id);
      if (lblMinute1 == null) {
        break missingId;
      }

      id = R.id.lbl_minute2;
      MaterialTextView lblMinute2 = ViewBindings.findChildViewById(rootView, id);
      if (lblMinute2 == null) {
        break missingId;
      }

      id = R.id.lbl_sec;
      MaterialTextView lblSec = ViewBindings.findChildViewById(rootView, id);
      if (lblSec == null) {
        break missingId;
      }

      id = R.id.lbl_sec1;
      MaterialTextView lblSec1 = ViewBindings.findChildViewById(rootView, id);
      if (lblSec1 == null) {
        break missingId;
      }

      id = R.id.lbl_sec2;
      MaterialTextView lblSec2 = ViewBindings.findChildViewById(rootView, id);
      if (lblSec2 == null) {
        break missingId;
      }

      id = R.id.lbl_time;
      AppCompatTextView lblTime = ViewBindings.findChildViewById(rootView, id);
      if (lblTime == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // tv_Share is the last check, so it is reported only when all twenty-one earlier ids were
      // found.
      id = R.id.tv_Share;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      return new CountdownCardBinding((MaterialCardView) rootView, art, card, cardArt, description,
          guidelineVer, ivShare, lblDate, lblDay, lblDay1, lblDay2, lblHour, lblHour1, lblHour2,
          lblMinute, lblMinute1, lblMinute2, lblSec, lblSec1, lblSec2, lblTime, title, tvShare);
    }
    // Resolves the failing id to its resource name, for example package:id/lbl_sec2, and throws a
    // NullPointerException carrying it. getResourceName itself throws Resources.NotFoundException
    // if the id is unknown to the resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
