/*
 * RecyclerView adapter that shows liked episodes, one LikeItemBinding row each. setItems replaces
 * the list the adapter owns and refreshes every row. onBindViewHolder hands the item at each
 * position to EpisodeViewHolder, which fills the labels and the image and wires three click
 * targets to the EpisodeActionListener given at construction. Row clicks, the play button and the
 * like button report onEpisodeClicked, onPlayClicked and onRemoveClicked with the bound index and
 * episode.
 */
package app.like;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvenex.R;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.List;

import com.jalvenex.data.db.entity.LikedEpisode;
import app.image.ImageLoader;
import app.ui.binding.LikeItemBinding;

public final class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.EpisodeViewHolder> {

    /**
     * Owned by the adapter and changed in place; getItems returns this same list, so changes made
     * through it are not shown until the adapter is notified.
     */
    private final List<LikedEpisode> items;
    private final EpisodeListAdapter.EpisodeActionListener listener;

    public EpisodeListAdapter(@NonNull EpisodeListAdapter.EpisodeActionListener listener) {
        super();
        this.listener = listener;
        this.items = new ArrayList<>();
    }

    public final List<LikedEpisode> getItems() {
        return this.items;
    }

    public void onBindViewHolder(@NonNull EpisodeListAdapter.EpisodeViewHolder holder, int position) {
        holder.bind(position, this.items.get(position));
    }

    @NonNull
    public EpisodeListAdapter.EpisodeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LikeItemBinding binding = LikeItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new EpisodeListAdapter.EpisodeViewHolder(binding, this.listener);
    }

    /**
     * Copies listItems into the owned list, then notifyDataSetChanged rebinds every visible row,
     * which also refreshes the positions captured by the click listeners.
     */
    public final void setItems(@NonNull List<LikedEpisode> listItems) {
        this.items.clear();
        this.items.addAll(listItems);
        this.notifyDataSetChanged();
    }

    public int getItemCount() {
        return this.items.size();
    }

    public interface EpisodeActionListener {
        void onEpisodeClicked(int index, @NonNull LikedEpisode episode);

        void onRemoveClicked(int index, @NonNull LikedEpisode episode);

        void onPlayClicked(int index, @NonNull LikedEpisode episode);
    }

    public static final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private final LikeItemBinding binding;
        private final EpisodeListAdapter.EpisodeActionListener listener;

        public EpisodeViewHolder(@NonNull LikeItemBinding binding, @NonNull EpisodeListAdapter.EpisodeActionListener listener) {
            super(binding.getRoot());
            this.binding = binding;
            this.listener = listener;
        }

        /**
         * Static accessor that the anonymous click listeners use to reach the holder's listener.
         */
        public static final EpisodeListAdapter.EpisodeActionListener getListener(EpisodeViewHolder holder) {
            return holder.listener;
        }

        public final void bind(final int position, @NonNull final LikedEpisode likedEpisode) {
            TextView label = this.binding.titleLabel;
            FrameLayout root = this.binding.getRoot();
            Context context = root.getContext();
            // The episode number is passed as a string, together with the title, into the
            // episode_no_and_title format resource.
            Object[] formatArgs = new Object[]{String.valueOf(likedEpisode.getEpisodeNo()), likedEpisode.getTitle()};
            label.setText(context.getString(R.string.episode_no_and_title, formatArgs));
            label = this.binding.subtitleLabel;
            label.setText(likedEpisode.getDescription());
            label = this.binding.lengthLabel;
            label.setText(likedEpisode.getDurationHumanRead());
            ShapeableImageView artImage = this.binding.artImage;
            ImageLoader.loadImage(artImage, likedEpisode.getImageUri(), 0, 0, false, false);
            // The listeners are replaced on each bind, so a recycled row reports the position and
            // episode from its latest bind rather than an earlier one.
            this.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    EpisodeViewHolder.getListener(EpisodeViewHolder.this).onEpisodeClicked(position, likedEpisode);
                }
            });
            this.binding.playButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    EpisodeViewHolder.getListener(EpisodeViewHolder.this).onPlayClicked(position, likedEpisode);
                }
            });
            // The like button on a liked episode reports a removal.
            this.binding.likeButton.setOnClickListener(new View.OnClickListener() {
                public final void onClick(View it) {
                    EpisodeViewHolder.getListener(EpisodeViewHolder.this).onRemoveClicked(position, likedEpisode);
                }
            });
        }
    }
}
