/*
 * Binds the activity_main layout: a ConstraintLayout root with a CustomBottomNavigationView, two
 * FragmentContainerViews, a progress bar, a plain View and a TextView. inflate loads the layout
 * and passes the root to bind. bind requires all six child ids, stops at the first absent one with
 * an exception naming it, and otherwise wraps the found views. The instance keeps final references
 * to that one view tree.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.jalvenex.bottomnavigation.CustomBottomNavigationView;

public final class MainActivityBinding implements ViewBinding {
    /**
     * Root cast from the view given to bind; it is what getRoot returns.
     */
    private final ConstraintLayout rootView;

    public final CustomBottomNavigationView bottomNav;

    public final ProgressBar progressBar;

    public final View topShadow;

    public final TextView tvNetStatus;

    private MainActivityBinding(@NonNull ConstraintLayout rootView,
            @NonNull CustomBottomNavigationView bottomNav,
            @NonNull FragmentContainerView navHostFragmentContainer,
            @NonNull FragmentContainerView navHostPlayerFragmentContainer,
            @NonNull ProgressBar progressBar, @NonNull View topShadow,
            @NonNull TextView tvNetStatus) {
        this.rootView = rootView;
        this.bottomNav = bottomNav;
        this.progressBar = progressBar;
        this.topShadow = topShadow;
        this.tvNetStatus = tvNetStatus;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false defers attaching so it can be done explicitly below, with the parent, when
        // present, only feeding layout params.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        // attachToParent must be false whenever parent is null, because addView is called on the
        // parent directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainActivityBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the error.
        int id;
        // Each miss breaks to the throw with id naming the failed lookup.
        // nav_host_fragment_container and nav_host_player_fragment_container are required just
        // like the other ids.
        missingId: {
            id = R.id.bottom_nav;
            CustomBottomNavigationView bottomNav = ViewBindings.findChildViewById(rootView, id);
            if (bottomNav == null) {
                break missingId;
            }

            id = R.id.nav_host_fragment_container;
            FragmentContainerView navHostFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostFragmentContainer == null) {
                break missingId;
            }

            id = R.id.nav_host_player_fragment_container;
            FragmentContainerView navHostPlayerFragmentContainer = ViewBindings.findChildViewById(rootView, id);
            if (navHostPlayerFragmentContainer == null) {
                break missingId;
            }

            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.topShadow;
            View topShadow = ViewBindings.findChildViewById(rootView, id);
            if (topShadow == null) {
                break missingId;
            }

            id = R.id.tv_net_status;
            TextView tvNetStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvNetStatus == null) {
                break missingId;
            }

            return new MainActivityBinding((ConstraintLayout) rootView, bottomNav,
                    navHostFragmentContainer, navHostPlayerFragmentContainer, progressBar, topShadow,
                    tvNetStatus);
        }
        // If, say, topShadow is absent, bottom_nav through progressBar were found first, id holds
        // R.id.topShadow, and its full resource name goes into the message; tv_net_status is never
        // looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
