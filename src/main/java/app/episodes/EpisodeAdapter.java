package app.episodes;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import app.images.ImageLoader;
import app.ui.binding.TrackItemBinding2;

import com.jalvenex.player.PlayerModels.PlayerTrack;
import com.google.android.material.imageview.ShapeableImageView;

import e1.v0;

import km.t_2;

import kotlin.text.g_2;

import wm.i_2;

/**
 * Paged list of episodes where each tap is passed on to EpisodeActionListener.
 */
public final class EpisodeAdapter extends v0<PlayerTrack, EpisodeAdapter.EpisodeViewHolder> {
    private final EpisodeActionListener listener;

    public EpisodeAdapter(EpisodeAdapter.EpisodeActionListener listener) {
        super((androidx.recyclerview.widget.i_2.f_2)EpisodeDiffCallback.INSTANCE, null, null, 6, null);
        this.listener = listener;
    }

    @Override
    public void y(EpisodeViewHolder holder, int position) {
        i_2.g(holder, "holder");
        PlayerTrack item = (PlayerTrack)this.M(position);
        // A null item leaves the row untouched, so a recycled holder keeps showing what it last
        // bound.
        if (item != null) {
            holder.bind(item);
        }
    }

    @Override
    public EpisodeViewHolder A(ViewGroup parent, int viewType) {
        i_2.g(parent, "parent");
        // Inflated with attachToRoot false: the parent only supplies layout params, and the
        // RecyclerView adds the view itself.
        TrackItemBinding2 binding = TrackItemBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        i_2.b(binding, "ViewHolderListTrackBindi\u2026(inflater, parent, false)");
        EpisodeViewHolder viewHolder = new EpisodeViewHolder(binding);
        return viewHolder;
    }

    /**
     * Static accessor so the click listeners created in bind can reach listener.
     */
    public static final EpisodeActionListener getListener(EpisodeAdapter adapter) {
        return adapter.listener;
    }

    public final class EpisodeViewHolder extends RecyclerView.e0_2 {
        private final TrackItemBinding2 binding;

        /**
         * Called from the like click before onLikeClick. Any exception is printed and logged and
         * not rethrown, so a failure here never stops the like callback.
         */
        private final void showMoreOptions() {
            AnimationEndListener endListener;
            try {
                endListener = new AnimationEndListener();
                binding.likeAnimation.f(endListener);
            } catch (Exception e) {
                yr.a_2.b_2 logger = yr.a_2.a;
                e.printStackTrace();
                logger.a("more option.." + t_2.a);
            }

        }

        public final void bind(final PlayerTrack ep) {
            Integer likeCount;
            boolean isNullOrBlank;
            i_2.g(ep, "ep");
            TextView title = this.binding.title;
            i_2.b(title, "binding.title");
            title.setText((CharSequence)this.binding.getRoot().getContext().getString(
                    com.jalvenex.R.string.episode_no_and_title,
                    (Object)String.valueOf(ep.getEpisodeNumber()),
                    (Object)ep.getTitle()));

            TextView length = this.binding.lblLength;
            i_2.b(length, "binding.lblLength");
            length.setText((CharSequence)ep.getDuration());

            TextView likes = this.binding.lblLikesCount;
            String likesText;
            // Counts below 1 show no text at all rather than "0".
            if (ep.getLikeCount() >= 1) {
                likeCount = (Integer)ep.getLikeCount();
                likesText = String.valueOf(likeCount);
            } else {
                likesText = "";
            }

            likes.setText((CharSequence)likesText);

            this.binding.imgMoreOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    // Position is looked up when the click happens rather than captured during
                    // bind.
                    int position = EpisodeViewHolder.this.q();
                    PlayerTrack track = ep;
                    i_2.b(view, "it");
                    actionListener.onItemClick(position, track, view);
                }
            });


            // moreOptions forwards its click to imgMoreOption, so both lead to the same listener
            // call.
            this.binding.moreOptions.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View it) {
                    EpisodeViewHolder.this.getBinding().imgMoreOption
                            .performClick();
                }
            });

            ShapeableImageView art = this.binding.imgArt;
            i_2.b(art, "binding.imgArt");
            ImageLoader.loadImage(art, ep.getImageUrl(), false, 2, null);

            // The Dolby Atmos badge is shown only when the track has a non-blank icon
            String dolbyIcon;
            // A null URL, or one for which g_2.y returns true, sets isNullOrBlank; any other URL
            // leaves it false and the icon is loaded.
            checked: {
                notBlank: {
                    dolbyIcon = ep.getDolbyIconUrl();
                    if (dolbyIcon != null) {
                        if (!g_2.y(dolbyIcon)) {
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
                i_2.b(dolbyView, "binding.imgDolbyAtMos");
                ImageLoader.loadIcon(dolbyView, ep.getDolbyIconUrl(), false);
            }



            // Tracks not yet downloaded get a download handler; downloaded ones hide the button as
            // INVISIBLE (4), which keeps its layout space.
            if (!ep.isDownloaded()) {
                this.binding.imgDownload.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public final void onClick(View view) {

                        EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                        int position = EpisodeViewHolder.this.q();
                        PlayerTrack track = ep;

                        actionListener.onDownloadClick(position, track);

                    }
                });
            } else {
                ImageView download = this.binding.imgDownload;
                i_2.b(download, "binding.imgDownload");
                download.setVisibility(4);
            }

            ImageView like = this.binding.imgLike;
            i_2.b(like, "binding.imgLike");
            // Selected state follows isLiked, so the icon matches the bound track on every bind.
            like.setSelected(ep.isLiked());

            // showMoreOptions runs first; onLikeClick still runs if it fails, since
            // showMoreOptions catches every Exception.
            this.binding.imgLike.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                   EpisodeViewHolder.this.showMoreOptions();

                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    int position = EpisodeViewHolder.this.q();
                    PlayerTrack track = ep;

                    actionListener.onLikeClick(position, track);

                }
            });

            // Clicks on likeAnimation are forwarded to imgLike, so both run showMoreOptions and
            // then onLikeClick.
            this.binding.likeAnimation.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View is) {
                    EpisodeViewHolder.this.getBinding().imgLike
                            .performClick();
                }
            });

            this.binding.imgPlay.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View is) {
                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    int position = EpisodeViewHolder.this.q();
                    PlayerTrack track = ep;

                    actionListener.onShareClick(position, track);
                }
            });


            this.binding.container.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    EpisodeActionListener actionListener = EpisodeAdapter.getListener(app.episodes.EpisodeAdapter.this);
                    int position = EpisodeViewHolder.this.q();
                    PlayerTrack track = ep;

                    actionListener.onMoreClick(position, track);
                }
            });

        }

        /**
         * Static bridge so the nested listeners can call the private showMoreOptions.
         */
        public static final void showMoreOptions(app.episodes.EpisodeAdapter.EpisodeViewHolder holder) {
            holder.showMoreOptions();
        }

        public final TrackItemBinding2 getBinding() {
            return this.binding;
        }

        public EpisodeViewHolder(TrackItemBinding2 binding) {
            super((View)binding.getRoot());
            i_2.g(binding, "binding");

            this.binding = binding;
        }

        public final class AnimationEndListener extends AnimatorListenerAdapter {

            AnimationEndListener() {

            }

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
     * Single shared instance created in the static block.
     */
    public static final class EpisodeDiffCallback extends androidx.recyclerview.widget.i_2.f_2<PlayerTrack> {
        public static final  EpisodeAdapter.EpisodeDiffCallback INSTANCE;

        /**
         * Compares the two items as a whole.
         */
        @Override
        public boolean a(PlayerTrack oldItem, PlayerTrack newItem) {
            i_2.g(oldItem, "oldItem");
            i_2.g(newItem, "newItem");
            return i_2.a(oldItem, newItem);
        }

        /**
         * Compares only ids, so two items with the same id match here even when their other fields
         * differ.
         */
        @Override
        public boolean b(PlayerTrack oldItem, PlayerTrack newItem) {
            i_2.g(oldItem, "oldItem");
            i_2.g(newItem, "newItem");
            return i_2.a(oldItem.getId(), newItem.getId());
        }

        private EpisodeDiffCallback() {
        }

        static {
            EpisodeAdapter.EpisodeDiffCallback callback = new EpisodeAdapter.EpisodeDiffCallback();
            INSTANCE = callback;
        }
    }
}
