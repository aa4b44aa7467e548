/*
 * Binds one live show entry into a list row: its title, its featured image, and click handling on
 * the card, play button and share icon. A caller sets liveShowItem, clickListener and
 * shareClickListener, through setters that reject null, before bind runs. bind reads each of them
 * and throws an uninitialized-property exception for any that is still null. The card and play
 * button share clickListener, so both trigger the same action, while the share icon has its own
 * listener.
 */
package com.jalvenex.ui.dashboard.section.live;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvenex.R;
import com.jalvenex.data.remote.LiveShowItem;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.LiveItemBinding;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public abstract class LiveListItemModel extends ViewBindingModel<LiveItemBinding> {

    public LiveListItemModel() {
        super();
    }

    /**
     * Public, so it can be assigned directly without setLiveShowItem's null check; null means not
     * yet set.
     */
    public LiveShowItem liveShowItem;

    public View.OnClickListener clickListener;

    public final View.OnClickListener getClickListener() {
        View.OnClickListener onClickListener = clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        return onClickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        clickListener = onClickListener;
    }

    public View.OnClickListener shareClickListener;

    public final View.OnClickListener getShareClickListener() {
        View.OnClickListener onClickListener = shareClickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareClickListener");
        }
        return onClickListener;
    }

    public final void setShareClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        shareClickListener = onClickListener;
    }

    public final LiveShowItem getLiveShowItem() {
        LiveShowItem liveShowItem = this.liveShowItem;
        if (liveShowItem == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveShowItem");
        }
        return liveShowItem;
    }

    public final void setLiveShowItem(LiveShowItem liveShowItem) {
        Intrinsics.checkNotNullParameter(liveShowItem, "<set-?>");
        this.liveShowItem = liveShowItem;
    }

    @Override
    protected int getDefaultLayout() {
        // Supplies the layout resource this row uses.
        return R.layout.view_holder_list_live;
    }

    @Override
    public void bind(LiveItemBinding bind) {
        Intrinsics.checkNotNullParameter(bind, "$this$bind");

        // lblTitle: TextView
        TextView lblTitle = bind.lblTitle;
        Intrinsics.checkNotNullExpressionValue(lblTitle, "lblTitle");
        {
            LiveShowItem liveShowItem = this.liveShowItem;
            if (liveShowItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveShowItem");
            }
            // The title is set exactly as the item returns it, with no check for empty text.
            lblTitle.setText(liveShowItem.getTitle());
        }

        // ivShow: AppCompatImageView
        AppCompatImageView ivShow = bind.ivShow;
        Intrinsics.checkNotNullExpressionValue(ivShow, "ivShow");
        {
            LiveShowItem imgItem = this.liveShowItem;
            if (imgItem == null) {
                Intrinsics.throwUninitializedPropertyAccessException("liveShowItem");
            }
            String imageUrl = imgItem.getFeaturedImageUrl();
            {
                FrameLayout card = bind.card;
                Intrinsics.checkNotNullExpressionValue(card, "card");
                // Width and height are read from the card at bind time; before the card has been
                // laid out Android reports 0 for both, so a first bind can pass 0 x 0 to the
                // loader.
                int width = card.getWidth();
                FrameLayout card2 = bind.card;
                Intrinsics.checkNotNullExpressionValue(card2, "card");
                // The image is requested at the card's size rather than at the image view's own
                // size.
                ImageLoader.loadImage(ivShow, imageUrl, width, card2.getHeight(), true, false);
            }
        }

        // card: FrameLayout
        FrameLayout card = bind.card;
        {
            View.OnClickListener onClickListener = clickListener;
            if (onClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            }
            // The card's listener is read with the uninitialized check, so bind fails here if
            // clickListener was never set.
            card.setOnClickListener(onClickListener);
        }

        // ivShare: ImageView
        ImageView ivShare = bind.ivShare;
        {
            View.OnClickListener onClickListener = shareClickListener;
            if (onClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("shareClickListener");
            }
            // Share taps go to their own listener, separate from the card's.
            ivShare.setOnClickListener(onClickListener);
        }

        // imgPlay: ImageView
        ImageView imgPlay = bind.imgPlay;
        {
            View.OnClickListener onClickListener = clickListener;
            if (onClickListener == null) {
                Intrinsics.throwUninitializedPropertyAccessException("clickListener");
            }
            // The play button reuses clickListener, so tapping it acts like tapping the card.
            imgPlay.setOnClickListener(onClickListener);
        }
    }
}
