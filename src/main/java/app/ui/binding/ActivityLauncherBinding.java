/*
 * Gives typed access to the launcher screen's views: the root ConstraintLayout, a Lottie splash
 * animation and a network-status text view. Either inflate overload builds the tree from
 * R.layout.activity_launcher and passes it to bind. bind can also wrap a tree inflated elsewhere,
 * and it throws an exception naming the first required id it cannot find.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.airbnb.lottie.LottieAnimationView;

public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView splashAnimation;

  @NonNull
  public final TextView tvNetStatus;

  private ActivityLauncherBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView splashAnimation, @NonNull TextView tvNetStatus) {
    this.rootView = rootView;
    this.splashAnimation = splashAnimation;
    this.tvNetStatus = tvNetStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout's own root, which bind expects, while
    // a non-null parent still supplies layout params; attachToParent true with a null parent fails
    // in addView.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block when its view is missing; the id is then reported.
    int id;
    missingId: {
      id = R.id.splash_animation;
      LottieAnimationView splashAnimation = ViewBindings.findChildViewById(rootView, id);
      if (splashAnimation == null) {
        break missingId;
      }

      id = R.id.tv_net_status;
      TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvNetStatus == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top element is not a ConstraintLayout.
      return new ActivityLauncherBinding((ConstraintLayout) rootView, splashAnimation, tvNetStatus);
    }
    // id still holds the id that failed: with splash_animation found but tv_net_status absent, the
    // message names tv_net_status.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
