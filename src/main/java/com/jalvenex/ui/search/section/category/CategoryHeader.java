package com.jalvenex.ui.search.section.category;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.SearchSection;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleSubtitleItemBinding;

/**
 * Header of a search-home category section: its title and subtitle, drawn like the channel header.
 * section must be set before bind.
 */
public abstract class CategoryHeader extends ViewBindingModel<TitleSubtitleItemBinding> {

    public SearchSection section;

    public final SearchSection getSection() {
        return section;
    }

    public final void setSection(SearchSection searchSection) {
        this.section = searchSection;
    }

    @Override
    public void bind(TitleSubtitleItemBinding binding) {
        binding.lblTitle.setText(section.getTitle());
        binding.lblSubTitle.setText(section.getSubTitle());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_search_header_channel;
    }
}
