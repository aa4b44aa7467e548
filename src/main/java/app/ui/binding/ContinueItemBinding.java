/*
 * Binds the views of a layout whose root is a ConstraintLayout and offers only bind, so the caller
 * supplies a view it inflated itself. bind checks each required child id in turn, throws naming
 * the first id it cannot find, and otherwise returns a binding holding the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class ContinueItemBinding implements ViewBinding {
    /**
     * Root passed to bind and cast to ConstraintLayout; a root of any other type fails that cast
     * inside bind.
     */
    private final ConstraintLayout rootView;

    public final ShapeableImageView imgContinueArt;

    public final ProgressBar progressBar;

    public final MaterialTextView subTitle;

    public final MaterialTextView title;

    private ContinueItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull ShapeableImageView imgContinueArt, @NonNull ProgressBar progressBar,
            @NonNull ProgressBar progressBar1, @NonNull MaterialTextView subTitle,
            @NonNull MaterialTextView title) {
        this.rootView = rootView;
        this.imgContinueArt = imgContinueArt;
        this.progressBar = progressBar;
        this.subTitle = subTitle;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContinueItemBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the error.
        int id;
        // A failed lookup leaves the block with id set to that lookup's id; only when all five
        // succeed does control reach the return.
        missingId: {
            id = R.id.img_continue_art;
            ShapeableImageView imgContinueArt = ViewBindings.findChildViewById(rootView, id);
            if (imgContinueArt == null) {
                break missingId;
            }

            // progressBar and progress_bar1 are separate ids, and both must be present for bind to
            // succeed.
            id = R.id.progressBar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.progress_bar1;
            ProgressBar progressBar1 = ViewBindings.findChildViewById(rootView, id);
            if (progressBar1 == null) {
                break missingId;
            }

            id = R.id.sub_title;
            MaterialTextView subTitle = ViewBindings.findChildViewById(rootView, id);
            if (subTitle == null) {
                break missingId;
            }

            id = R.id.title;
            MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            return new ContinueItemBinding((ConstraintLayout) rootView, imgContinueArt,
                    progressBar, progressBar1, subTitle, title);
        }
        // For example, with sub_title absent, id holds R.id.sub_title here, and its resource name
        // ends the error message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
