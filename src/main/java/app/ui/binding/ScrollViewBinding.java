/*
 * Wraps a ScrollView root with no child lookups: bind checks only that rootView is non-null and a
 * ScrollView.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Objects;

import androidx.viewbinding.ViewBinding;

public final class ScrollViewBinding implements ViewBinding {
    private final android.widget.ScrollView rootView;

    private ScrollViewBinding(@NonNull android.widget.ScrollView rootView) {
      this.rootView = rootView;
    }

    @Override

    public android.widget.ScrollView getRoot() {
      return rootView;
    }

    @NonNull

    public static ScrollViewBinding bind(@NonNull View rootView) {
// A null rootView fails here with a NullPointerException whose message is rootView; a
// non-ScrollView fails the cast below.
Objects.requireNonNull(rootView, "rootView");
      return new ScrollViewBinding((android.widget.ScrollView) rootView);
    }

}
