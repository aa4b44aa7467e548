/*
 * Inflates or wraps the fragment_mini_player layout, whose root is a MaterialCardView. It holds
 * the icon, the play toggle, the title, an inner ConstraintLayout, the seek bar and the know-more
 * text as final fields. inflate builds the tree and hands it to bind, which resolves the six IDs
 * in order and throws on the first one absent. Every field therefore refers to a view inside the
 * card that getRoot returns.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.jalvenex.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class MiniPlayerBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppCompatImageView iconImage;

  @NonNull
  public final AppCompatToggleButton playToggle;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * A descendant layout found by R.id.main_layout, distinct from the MaterialCardView root.
   */
  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final AppCompatTextView knowMoreText;

  private MiniPlayerBinding(@NonNull final MaterialCardView rootView,
      @NonNull final AppCompatImageView iconImage,
      @NonNull final AppCompatToggleButton playToggle,
      @NonNull final MaterialTextView titleLabel,
      @NonNull final ConstraintLayout mainLayout,
      @NonNull final AppCompatSeekBar seekBar,
      @NonNull final AppCompatTextView knowMoreText) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.playToggle = playToggle;
    this.titleLabel = titleLabel;
    this.mainLayout = mainLayout;
    this.seekBar = seekBar;
    this.knowMoreText = knowMoreText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static MiniPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Gives the inflater parent for layout params but returns root unattached. With attach set to
    // true the call would return parent, and bind would then look in the wrong view.
    View root = inflater.inflate(R.layout.fragment_mini_player, parent, false);
    // When attachToParent is true, parent must not be null, because addView is invoked on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MiniPlayerBinding bind(@NonNull View rootView) {
    // Assigned ahead of each lookup so that, after a break, it names the first view the layout
    // lacks.
    int id;
    missingId: {
      id = R.id.iv_icon;
      AppCompatImageView iconImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.iv_play;
      // The view with ID iv_play must be an AppCompatToggleButton. A view of another class makes
      // this cast throw ClassCastException before the null check is reached.
      AppCompatToggleButton playToggle = (AppCompatToggleButton) ViewBindings.findChildViewById(rootView, id);
      if (playToggle == null) {
        break missingId;
      }

      id = R.id.lbl_title;
      MaterialTextView titleLabel = (MaterialTextView) ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.main_layout;
      ConstraintLayout mainLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.seek_time;
      // An AppCompatSeekBar, so callers can set its progress and listen for drags through the
      // standard SeekBar API.
      AppCompatSeekBar seekBar = (AppCompatSeekBar) ViewBindings.findChildViewById(rootView, id);
      if (seekBar == null) {
        break missingId;
      }

      id = R.id.tv_know_more;
      AppCompatTextView knowMoreText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (knowMoreText == null) {
        break missingId;
      }

      // The MaterialCardView cast on the root runs last, so a wrong root class is reported only
      // when all six IDs exist.
      return new MiniPlayerBinding((MaterialCardView) rootView, iconImage, playToggle, titleLabel,
          mainLayout, seekBar, knowMoreText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
