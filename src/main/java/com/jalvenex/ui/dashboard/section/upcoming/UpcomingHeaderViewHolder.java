package com.jalvenex.ui.dashboard.section.upcoming;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.remote.LiveShowResponse;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleSubtitleBinding2;

import runtime.Preconditions;

/**
 * Section header showing a live show's name and optional subtitle. liveShowResponse and
 * clickListener must be set before use; reading either while unset throws.
 */
public abstract class UpcomingHeaderViewHolder extends ViewBindingModel<TitleSubtitleBinding2> {

    public LiveShowResponse liveShowResponse;

    public View.OnClickListener clickListener;

    @Override
    public void bind(TitleSubtitleBinding2 $this$bind) {
        Preconditions.checkNotNullParameter($this$bind, "$this$bind");
        TextView lblTitle = $this$bind.lblTitle;
        Preconditions.checkNotNullExpressionValue(lblTitle, "lblTitle");
        lblTitle.setText(getLiveShowResponse().getName());
        CharSequence subtitle2 = getLiveShowResponse().getSubtitle();
        // A null subtitle and an empty one are treated alike: both hide the subtitle row and leave
        // its text untouched.
        boolean isEmpty = true;
        if (subtitle2 != null && subtitle2.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            TextView lblSubTitle = $this$bind.lblSubTitle;
            Preconditions.checkNotNullExpressionValue(lblSubTitle, "lblSubTitle");
            lblSubTitle.setVisibility(View.GONE);
            return;
        }
        TextView lblSubTitle2 = $this$bind.lblSubTitle;
        Preconditions.checkNotNullExpressionValue(lblSubTitle2, "lblSubTitle");
        // Set back to visible because the same view may have been hidden by an earlier bind that
        // had no subtitle.
        lblSubTitle2.setVisibility(View.VISIBLE);
        TextView lblSubTitle3 = $this$bind.lblSubTitle;
        Preconditions.checkNotNullExpressionValue(lblSubTitle3, "lblSubTitle");
        lblSubTitle3.setText(getLiveShowResponse().getSubtitle());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_upcoming;
    }

    /**
     * Throws rather than returning null when the field was never set.
     */
    public final LiveShowResponse getLiveShowResponse() {
        LiveShowResponse liveShowResponse2 = this.liveShowResponse;
        if (liveShowResponse2 == null) {
            Preconditions.throwUninitializedPropertyAccess("liveShowResponse");
        }
        return liveShowResponse2;
    }

    /**
     * Rejects null, so once set the field stays non-null.
     */
    public final void setLiveShowResponse(LiveShowResponse liveShowResponse2) {
        Preconditions.checkNotNullParameter(liveShowResponse2, "<set-?>");
        this.liveShowResponse = liveShowResponse2;
    }

    public final View.OnClickListener getClickListener() {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Preconditions.throwUninitializedPropertyAccess("clickListener");
        }
        return onClickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        Preconditions.checkNotNullParameter(onClickListener, "<set-?>");
        this.clickListener = onClickListener;
    }
}
