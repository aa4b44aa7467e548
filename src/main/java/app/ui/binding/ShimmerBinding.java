/*
 * Wraps an already inflated placeholder view and hands it back typed as a ShimmerFrameLayout. bind
 * checks the view for null and casts it, so a root of any other type fails there with a
 * ClassCastException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.Objects;

/** Binds the dashboard's loading placeholder, the layout included under the id shimmer_loading. */
public final class ShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  private ShimmerBinding(@NonNull ShimmerFrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ShimmerBinding bind(@NonNull View rootView) {
    Objects.requireNonNull(rootView, "rootView");
    return new ShimmerBinding((ShimmerFrameLayout) rootView);
  }
}
