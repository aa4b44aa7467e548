/*
 * Epoxy model base that renders one album into the list-item layout. bind fills the title, the
 * category-and-language line and the cover image from album, and routes root and card clicks
 * through clickListener. album must be set before bind runs.
 */
package app.ui.albums;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.remote.NetworkViewAllAlbumResult;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.ListItemAlbumBinding;
import app.image.ImageLoader;

public abstract class ViewAllAlbumBaseModel extends ViewBindingModel<ListItemAlbumBinding> {
    public View.OnClickListener clickListener;
    public NetworkViewAllAlbumResult album;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_all_album;
    }

    @Override
    public void bind(ListItemAlbumBinding binding) {
        TextView tvTitle = binding.tvTitle;
        tvTitle.setText(album.getTitle());
        binding.card.setOnClickListener(clickListener);
        // Root clicks are replayed on the card, so tapping anywhere in the row fires
        // clickListener.
        binding.getRoot().setOnClickListener(new PerformClickListener(binding));
        ShapeableImageView imgArt = binding.imgArt;
        String featuredImageUrl = album.getFeaturedImageUrl();
        ViewGroup card = binding.card;
        // The size is read at bind time and can be 0 if the card has not been laid out yet.
        int width = card.getWidth();
        ViewGroup card2 = binding.card;
        ImageLoader.loadImage(imgArt, featuredImageUrl, width, card2.getHeight(), false, false);
        TextView tvAlbumLang = binding.tvAlbumLang;
        StringBuilder sb = new StringBuilder();
        // For example, category "Pop" and language "English" give "Pop • English".
        sb.append(album.getCategory()).append(" • ");
        tvAlbumLang.setText(sb.append(album.getFullLanguage()).toString());
    }

    public final NetworkViewAllAlbumResult getAlbum() {
        NetworkViewAllAlbumResult networkViewAllAlbumResult = album;
        return networkViewAllAlbumResult;
    }
}
