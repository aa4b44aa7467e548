/*
 * Shows related shows as a RecyclerView list with one album item per entry. setItems replaces the
 * adapter's own list and forces a full rebind. onCreateViewHolder inflates the item layout and
 * gives each holder the shared click listener. onBindViewHolder passes the row position and entry
 * to the holder, which fills in the title, artwork and a category and language line, then wires
 * the row click back to the listener.
 */
package app.related;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvenex.data.remote.RelatedShowsResponse;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import app.image.ImageLoader;
import app.ui.binding.AlbumItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RelatedShowsAdapter extends RecyclerView.Adapter<RelatedShowsAdapter.AlbumViewHolder> {
    private final OnItemClickListener listener;
    /**
     * The adapter's own list of entries, changed only through setItems; getItemCount and
     * onBindViewHolder read it directly.
     */
    private final List<RelatedShowsResponse> items;

    public RelatedShowsAdapter(OnItemClickListener listener) {
        super();
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(AlbumViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.bind(position, this.items.get(position));
    }


    @Override
    public AlbumViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // RecyclerView attaches item views itself, so the inflated root must not be attached to
        // the parent here.
        AlbumItemBinding binding = AlbumItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewHolderItemAlbumBindi\u2026.context), parent, false)");
        return new AlbumViewHolder(binding, listener);
    }

    public final void setItems(List<RelatedShowsResponse> listItems) {
        Intrinsics.checkNotNullParameter(listItems, "listItems");

        // Clearing and then copying keeps this list separate from the caller's, so later changes
        // to listItems do not show until setItems runs again; notifyDataSetChanged then redraws
        // every row.
        this.items.clear();
        this.items.addAll(listItems);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public interface OnItemClickListener {


        void onItemClick(int position, RelatedShowsResponse album);
    }

    public static final class AlbumViewHolder extends RecyclerView.ViewHolder  {
        private final AlbumItemBinding binding;
        private final OnItemClickListener listener;

        public AlbumViewHolder(AlbumItemBinding binding, OnItemClickListener listener) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            Intrinsics.checkNotNullParameter(listener, "listener");
            this.binding = binding;
            this.listener = listener;
        }

        public final void bind(final int position, final RelatedShowsResponse album) {
            Intrinsics.checkNotNullParameter(album, "album");
            TextView titleLabel = binding.tvTitle;
            Intrinsics.checkNotNullExpressionValue(titleLabel, "binding.tvTitle");
            titleLabel.setText(album.getTitle());
            ShapeableImageView imageArt = binding.imgArt;
            Intrinsics.checkNotNullExpressionValue(imageArt, "binding.imgArt");
            ImageLoader.loadImage(imageArt, album.getFeaturedImageUrl(), 0, 0, false, false);
            TextView albumLanguageLabel = binding.tvAlbumLang;
            Intrinsics.checkNotNullExpressionValue(albumLanguageLabel, "binding.tvAlbumLang");
            // Joins the category and full language with a bullet, so Comedy and English become
            // "Comedy • English".
            albumLanguageLabel.setText(album.getCategory() + " \u2022 " + album.getFullLanguage());

            // Each bind sets a new listener on the reused row, replacing the one from its previous
            // entry, and the listener reports the position and entry given at bind time.
            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    listener.onItemClick(position, album);
                }
            });
        }

    }


}
