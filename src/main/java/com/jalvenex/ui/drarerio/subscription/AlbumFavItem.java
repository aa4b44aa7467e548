/*
 * Shows one subscription as a card. bind puts the subscription's title in the label, loads its
 * featured image into the art view, plays a short grow-in animation on the card, and attaches two
 * click listeners: one on the whole card and one on the subscriptions icon. The subscription and
 * both listeners are held in fields that must all be set before bind runs. Each getter, and bind
 * itself, throws UninitializedPropertyAccessException for any of them still null, and the setters
 * reject null with a NullPointerException. The layout comes from getDefaultLayout.
 */
package com.jalvenex.ui.drarerio.subscription;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;

import app.ui.binding.SubscriptionCardBinding;

import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public abstract  class AlbumFavItem extends ViewBindingModel<SubscriptionCardBinding> {
    /**
     * Set on the card root in bind and required before binding.
     */
    public View.OnClickListener clickListener;
    /**
     * Supplies the title and featured image URL that bind displays; required before binding.
     */
    public com.jalvenex.data.db.entity.Subscription album;
    /**
     * Set only on the subscriptions icon, so a tap on that clickable child reaches this listener
     * instead of the card's.
     */
    public View.OnClickListener subscriptionClickListener;

    /**
     * Throws UninitializedPropertyAccessException instead of returning null when the listener was
     * never set; the other two getters follow the same rule.
     */
    public final View.OnClickListener getClickListener() {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        return onClickListener;
    }

    public final com.jalvenex.data.db.entity.Subscription getAlbum() {
        com.jalvenex.data.db.entity.Subscription subscription = this.album;
        if (subscription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
        }
        return subscription;
    }

    public final View.OnClickListener getSubscriptionClickListener() {
        View.OnClickListener onClickListener = this.subscriptionClickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionClickListener");
        }
        return onClickListener;
    }

    /**
     * The non-null check means a field can move from unset to set but can never be cleared back to
     * null through this setter.
     */
    public final void setAlbum(com.jalvenex.data.db.entity.Subscription subscription) {
        Intrinsics.checkNotNullParameter(subscription, "<set-?>");
        this.album = subscription;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        this.clickListener = onClickListener;
    }

    /**
     * Grows the view from zero to full size on both axes around its own centre (type 1 is relative
     * to self, 0.5 is the midpoint) over 100 ms. bind calls this each time, so a recycled card
     * replays the animation whenever it is rebound.
     */
    public void setScaleAnimation(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f, 1, 0.5f, 1, 0.5f);
        scaleAnimation.setDuration(100);
        view.startAnimation(scaleAnimation);
    }

    public final void setSubscriptionClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        this.subscriptionClickListener = onClickListener;
    }

    @Override
    public void bind(SubscriptionCardBinding subscriptionCardBinding) {
        Intrinsics.checkNotNullParameter(subscriptionCardBinding, "$this$bind");
        TextView textView = subscriptionCardBinding.titleLabel;
        Intrinsics.checkNotNullExpressionValue(textView, "lblTitle");
        // Reads the field directly instead of calling getAlbum, but fails the same way when it is
        // unset.
        com.jalvenex.data.db.entity.Subscription titleAlbum = this.album;
        if (titleAlbum == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
        }
        textView.setText(titleAlbum.getTitle());
        ShapeableImageView shapeableImageView = subscriptionCardBinding.artImage;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "imgArt");
        com.jalvenex.data.db.entity.Subscription subscription = this.album;
        if (subscription == null) {
            Intrinsics.throwUninitializedPropertyAccessException("album");
        }
        String imageUrl = subscription.getFeaturedImageUrl();
        ImageView imageView = subscriptionCardBinding.artImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "imgArt");
        // The art view's current width and height are passed to the loader as the requested image
        // size.
        int width = imageView.getWidth();
        ImageView imageView2 = subscriptionCardBinding.artImage;
        Intrinsics.checkNotNullExpressionValue(imageView2, "imgArt");
        ImageLoader.loadImage(shapeableImageView, imageUrl, width, imageView2.getHeight(), false, false);
        MaterialCardView root = subscriptionCardBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        setScaleAnimation(root);
        FrameLayout rootLayout = subscriptionCardBinding.getRoot();
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        // Taps anywhere on the card except the subscriptions icon go to this listener.
        rootLayout.setOnClickListener(onClickListener);
        ImageView imageView3 = subscriptionCardBinding.subscriptionsImage;
        View.OnClickListener onClickListener2 = this.subscriptionClickListener;
        if (onClickListener2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionClickListener");
        }
        imageView3.setOnClickListener(onClickListener2);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_album_fav;
    }

}
