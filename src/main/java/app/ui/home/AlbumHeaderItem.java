/*
 * Shows a section heading row: heading goes into the title view, the subtitle and view-all views
 * are hidden, and a click on the row root goes to clickListener.
 */
package app.ui.home;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.SectionHeaderBinding;

public abstract class AlbumHeaderItem extends ViewBindingModel<SectionHeaderBinding> {

    public String heading;

    public View.OnClickListener clickListener;

    /**
     * The boolean argument is ignored.
     */
    public AlbumHeaderItem(boolean unused) {}

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_album;
    }

    @Override
    public void bind(SectionHeaderBinding $this$bind) {
        TextView lblTitle = $this$bind.title;
        lblTitle.setText(heading);

        TextView lblSubTitle = $this$bind.subTitle;
        lblSubTitle.setVisibility(View.GONE);

        TextView lblViewAll = $this$bind.viewAll;
        lblViewAll.setVisibility(View.GONE);

        // A null clickListener removes any listener left on the root.
        $this$bind.getRoot().setOnClickListener(clickListener);
    }
}
