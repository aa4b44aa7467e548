/*
 * Binds a dashboard Section to a header row with a title, an optional subtitle and a "view all"
 * link. Both the subtitle and the link are shown or hidden on every bind, which matters when views
 * are reused. The section and the listener must be set before bind, because bind dereferences
 * section directly.
 */
package com.jalvenex.ui.dashboard.section.album;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.Section;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.SectionHeaderBinding;

public abstract class AlbumHeaderHolder extends ViewBindingModel<SectionHeaderBinding> {

    public Section section;
    public View.OnClickListener clickListener;
    private final boolean displayViewAll;

    /**
     * The flag is stored once at construction and is not read anywhere in bind.
     */
    public AlbumHeaderHolder(boolean defDisplayViewAll) {
        displayViewAll = defDisplayViewAll;
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_album;
    }

    @Override
    public void bind(final SectionHeaderBinding binding) {
        TextView txtTitle = binding.title;
        txtTitle.setText(section.getTitle());
        // A null or zero-length subtitle hides the view with GONE, so it takes no space. Any other
        // value shows it and sets its text, which undoes an earlier hide on a reused view.
        if(section.getSubTitle() == null || section.getSubTitle().length() == 0) {
            TextView txtSubTitle = binding.subTitle;
            txtSubTitle.setVisibility(View.GONE);
        }else {
            TextView txtSubTitle = binding.subTitle;
            txtSubTitle.setVisibility(View.VISIBLE);
            txtSubTitle.setText(section.getSubTitle());
        }
        // View all is visible only when the section has a non-empty unique slug, for example
        // "top-albums".
        if(section.getUniqueSlug() == null || section.getUniqueSlug().length() == 0){
            TextView txtVieAll = binding.viewAll;
            txtVieAll.setVisibility(View.GONE);
        }else {
            TextView txtVieAll = binding.viewAll;
            txtVieAll.setVisibility(View.VISIBLE);
        }
        TextView txtVeiAl2 = binding.viewAll;
        // The listener is attached even when the link is hidden, but a GONE view receives no taps.
        txtVeiAl2.setOnClickListener(clickListener);
    }

    public final void setClickListener(View.OnClickListener ons) {
        this.clickListener = ons;
    }
    public final void setSection(Section sec) {
        this.section = sec;
    }
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }
    public final Section getSection() {
        return section;
    }

}
