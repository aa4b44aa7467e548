/*
 * Declares a chained builder contract. Each of clickListener, id and section returns the builder,
 * so the calls can be strung together in any order.
 */
package com.jalvenex.ui.dashboard.section.channel_album;

import com.jalvenex.data.db.entity.Section;
import com.jalvenex.ui.utils.ViewBindingHolder;
import com.airbnb.epoxy.OnModelClickListener;

public interface ChannelAlbumHeaderModelBuilder {
    ChannelAlbumHeaderModelBuilder clickListener(
        OnModelClickListener<HeaderChannelAlbumItemModel_, ViewBindingHolder> listener);

    ChannelAlbumHeaderModelBuilder id(CharSequence key, long id);

    ChannelAlbumHeaderModelBuilder section(Section section);
}
