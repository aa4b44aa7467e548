/*
 * Shows a paged list of episode tracks and sends each row's taps to the one EpisodeActionListener
 * given at construction. PagingDataAdapter supplies the items and EpisodeDiffCallback decides
 * which rows changed. onCreateViewHolder inflates a row binding, and onBindViewHolder passes each
 * non-null track to EpisodeViewHolder.bind. bind fills the text, artwork and badges, then installs
 * new click listeners that capture that track and read the row position only when tapped. Holders
 * are recycled across tracks, so bind sets each view's state every time, in both directions.
 */
package app.episodes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader;
import app.ui.binding.TrackItemBinding2;

import com.jalvenex.player.PlayerModels.PlayerTrack;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.paging.PagingDataAdapter;

import kotlin.Unit;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;

public final class EpisodeAdapter extends PagingDataAdapter<PlayerTrack, EpisodeAdapter.EpisodeViewHolder> {
    private final EpisodeActionListener listener;

    public EpisodeAdapter(EpisodeAdapter.EpisodeActionListener listener) {
        // The one shared EpisodeDiffCallback instance is handed to PagingDataAdapter, which uses
        // it to compare old and new pages.
        super(EpisodeDiffCallback.INSTANCE);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // getItem returns null for a placeholder that has not loaded yet; such a row is not bound
        // and keeps whatever it showed before.
        PlayerTrack item = (PlayerTrack)this.getItem(position);
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        TrackItemBinding2 binding = TrackItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(binding, "ViewHolderListTrackBindi\u2026(inflater, parent, false)");
        EpisodeViewHolder viewHolder = new EpisodeViewHolder(binding);
        return viewHolder;
    }

    /**
     * Static accessor the anonymous click listeners use to reach the adapter's listener.
     */
    public static final EpisodeActionListener getListener(EpisodeAdapter adapter) {
        return adapter.listener;
    }

    public final class EpisodeViewHolder extends RecyclerView.ViewHolder {
        private final TrackItemBinding2 binding;
        /**
         * Cached so that the end listener is attached to likeAnimation at most once per holder,
         * however many like taps there are.
         */
        private AnimationEndListener likeEndListener;

        /**
         * Registers an AnimationEndListener on likeAnimation the first time it is called. If
         * registration throws, the stack trace is printed and a debug line is logged, and
         * likeEndListener stays null, so the next tap tries again.
         */
        private final void watchLikeAnimation() {
            AnimationEndListener endListener;
            try {
                if (likeEndListener == null) {
                    endListener = new AnimationEndListener();
                    binding.likeAnimation.addAnimationEndListener(endListener);
                    likeEndListener = endListener;
                }
            } catch (Exception e) {
                Timber.Forest logger = Timber.Forest;
                e.printStackTrace();
                logger.d("more option.." + Unit.INSTANCE);
            }

        }

        /**
         * Binds one track to the row. The title comes from the episode_no_and_title string, filled
         * with the episode number and the title. Every click listener is replaced on each call, so
         * a tap always reports the track from the latest bind.
         */
        public final void bind(final PlayerTrack ep) {
            Integer likeCount;
            boolean isNullOrBlank;
            Intrinsics.checkNotNullParameter(ep, "ep");
            TextView title = this.binding.title;
            Intrinsics.checkNotNullExpressionValue(title, "binding.title");
            title.setText(this.binding.getRoot().getContext().getString(
                    com.jalvenex.R.string.episode_no_and_title,
                    String.valueOf(ep.getEpisodeNumber()),
                    ep.getTitle()));

            TextView length = this.binding.lblLength;
            Intrinsics.checkNotNullExpressionValue(length, "binding.lblLength");
            length.setText(ep.getDurationHumanRead());

            TextView likes = this.binding.lblLikesCount;
            String likesText;
            // A count of 0 or less leaves the label empty; a count of 5 shows "5".
            if (ep.getLikeCount() >= 1) {
                likeCount = ep.getLikeCount();
                likesText = String.valueOf(likeCount);
            } else {
                likesText = "";
            }

            likes.setText(likesText);

            this.binding.imgMoreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    // imgMoreOption taps go to onItemClick, which receives the tapped view as well
                    // as the position and the track.
                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    // The position is read at tap time, not at bind time, so it reflects later
                    // inserts or removals; RecyclerView returns NO_POSITION (-1) once the row is
                    // no longer bound.
                    int position = EpisodeViewHolder.this.getBindingAdapterPosition();
                    PlayerTrack track = ep;
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    actionListener.onItemClick(position, track, view);
                }
            });


            // Taps on moreOptions reuse the imgMoreOption handler by simulating a click on it, so
            // both end in onItemClick.
            this.binding.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EpisodeViewHolder.this.getBinding().imgMoreOption
                            .performClick();
                }
            });

            ShapeableImageView art = this.binding.imgArt;
            Intrinsics.checkNotNullExpressionValue(art, "binding.imgArt");
            ImageLoader.loadImage(art, ep.getImageUrl(), 0, 0, false, false);

            // The Dolby Atmos badge is shown only when the track has a non-blank icon
            String dolbyIcon;
            // A null or blank URL sets isNullOrBlank; any other URL
            // leaves it false and the icon is loaded.
            checked: {
                notBlank: {
                    dolbyIcon = ep.getDolbyIcon();
                    if (dolbyIcon != null) {
                        if (!StringsKt.isBlank(dolbyIcon)) {
                            break notBlank;
                        }
                    }
                    isNullOrBlank = true;
                    break checked;
                }

                isNullOrBlank = false;
            }

            if (!isNullOrBlank) {
                AppCompatImageView dolbyView = this.getBinding().imgDolbyAtMos;
                Intrinsics.checkNotNullExpressionValue(dolbyView, "binding.imgDolbyAtMos");
                dolbyView.setVisibility(View.VISIBLE);
                ImageLoader.loadImage(dolbyView, ep.getDolbyIcon(), 0, 0, false, false);
            } else {
                // Clearing the drawable removes the previous track's badge from a recycled row
                // before the view is hidden.
                this.getBinding().imgDolbyAtMos.setImageDrawable(null);
                this.getBinding().imgDolbyAtMos.setVisibility(View.GONE);
            }



            // Tracks not yet downloaded get a download handler; downloaded ones hide the button as
            // INVISIBLE, which keeps its layout space.
            if (!ep.isDownloaded()) {
                // Shown again: a recycled row, or one whose download was deleted, may hold it hidden.
                this.binding.imgDownload.setVisibility(View.VISIBLE);
                this.binding.imgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {

                        EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                        int position = EpisodeViewHolder.this.getBindingAdapterPosition();
                        PlayerTrack track = ep;

                        actionListener.onDownloadClick(position, track);

                    }
                });
            } else {
                ImageView download = this.binding.imgDownload;
                Intrinsics.checkNotNullExpressionValue(download, "binding.imgDownload");
                download.setVisibility(View.INVISIBLE);
            }

            ImageView like = this.binding.imgLike;
            Intrinsics.checkNotNullExpressionValue(like, "binding.imgLike");
            // The selected state is set on every bind, so a recycled row does not keep another
            // track's like state.
            like.setSelected(ep.isLiked());

            // watchLikeAnimation runs first; onLikeClick still runs if it fails, since
            // watchLikeAnimation catches every Exception.
            this.binding.imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                   EpisodeViewHolder.this.watchLikeAnimation();

                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    int position = EpisodeViewHolder.this.getBindingAdapterPosition();
                    PlayerTrack track = ep;

                    actionListener.onLikeClick(position, track);

                }
            });

            // Clicks on likeAnimation are forwarded to imgLike, so both run watchLikeAnimation and
            // then onLikeClick.
            this.binding.likeAnimation.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View is) {
                    EpisodeViewHolder.this.getBinding().imgLike
                            .performClick();
                }
            });

            // Taps on imgPlay are reported through onShareClick.
            this.binding.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View is) {
                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    int position = EpisodeViewHolder.this.getBindingAdapterPosition();
                    PlayerTrack track = ep;

                    actionListener.onShareClick(position, track);
                }
            });


            // Taps on the row container are reported through onMoreClick.
            this.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    int position = EpisodeViewHolder.this.getBindingAdapterPosition();
                    PlayerTrack track = ep;

                    actionListener.onMoreClick(position, track);
                }
            });

        }

        /**
         * Static bridge so the nested listeners can call the private watchLikeAnimation.
         */
        public static final void watchLikeAnimation(app.episodes.EpisodeAdapter.EpisodeViewHolder holder) {
            holder.watchLikeAnimation();
        }

        public final TrackItemBinding2 getBinding() {
            return this.binding;
        }

        public EpisodeViewHolder(TrackItemBinding2 binding) {
            // super runs before the parameter check, so a null binding fails with a
            // NullPointerException on getRoot before the check can run.
            super((View)binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");

            this.binding = binding;
        }

        public final class AnimationEndListener extends AnimatorListenerAdapter {

            AnimationEndListener() {

            }

            /**
             * Only calls the base implementation, so the row does nothing of its own when the
             * animation ends.
             */
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);


            }
        }
    }

    public interface EpisodeActionListener {
        void onItemClick(int position, PlayerTrack track, View view);

        void onShareClick(int position, PlayerTrack track);

        void onMoreClick(int position, PlayerTrack track);

        void onDownloadClick(int position, PlayerTrack track);

        void onLikeClick(int position, PlayerTrack track);
    }

    /**
     * Two tracks are the same item when their ids match, compared null-safely through
     * Intrinsics.areEqual. They need no rebind when the whole tracks are equal, so the content
     * comparison rests on PlayerTrack.equals.
     */
    public static final class EpisodeDiffCallback extends DiffUtil.ItemCallback<PlayerTrack> {
        public static final  EpisodeAdapter.EpisodeDiffCallback INSTANCE;

        @Override
        public boolean areContentsTheSame(PlayerTrack oldItem, PlayerTrack newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem, newItem);
        }

        @Override
        public boolean areItemsTheSame(PlayerTrack oldItem, PlayerTrack newItem) {
            Intrinsics.checkNotNullParameter(oldItem, "oldItem");
            Intrinsics.checkNotNullParameter(newItem, "newItem");
            return Intrinsics.areEqual(oldItem.getId(), newItem.getId());
        }

        private EpisodeDiffCallback() {
        }

        static {
            // Created once in the static initializer; the private constructor keeps INSTANCE the
            // only instance.
            EpisodeAdapter.EpisodeDiffCallback callback = new EpisodeAdapter.EpisodeDiffCallback();
            INSTANCE = callback;
        }
    }
}
