/*
 * Binds a live show's name and subtitle into a title and subtitle row, and attaches a click
 * listener to the whole row. The show must be set through setLiveShowResponse before bind runs,
 * because its getter throws when unset. The listener field, by contrast, is read directly in bind.
 * The subtitle line collapses when there is no subtitle text.
 */
package com.jalvenex.ui.dashboard.section.upcoming;

import android.view.View;
import android.widget.TextView;

import com.jalvenex.R;
import com.jalvenex.data.remote.LiveShowResponse;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.TitleSubtitleBinding2;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpcomingHeaderViewHolder extends ViewBindingModel<TitleSubtitleBinding2> {

    public LiveShowResponse liveShowResponse;

    public View.OnClickListener clickListener;

    @Override
    public void bind(TitleSubtitleBinding2 $this$bind) {
        Intrinsics.checkNotNullParameter($this$bind, "$this$bind");
        // Reads the field rather than getClickListener, so an unset listener is passed as null
        // instead of throwing.
        $this$bind.getRoot().setOnClickListener(this.clickListener);
        TextView lblTitle = $this$bind.lblTitle;
        Intrinsics.checkNotNullExpressionValue(lblTitle, "lblTitle");
        lblTitle.setText(getLiveShowResponse().getName());
        CharSequence subtitle2 = getLiveShowResponse().getSubtitle();
        boolean isEmpty = true;
        // Null and zero-length subtitles both count as empty; a subtitle made only of spaces still
        // counts as present and is shown.
        if (subtitle2 != null && subtitle2.length() != 0) {
            isEmpty = false;
        }
        if (isEmpty) {
            TextView lblSubTitle = $this$bind.lblSubTitle;
            Intrinsics.checkNotNullExpressionValue(lblSubTitle, "lblSubTitle");
            // Visibility is set in both branches, so the result does not depend on what an earlier
            // bind left on this view.
            lblSubTitle.setVisibility(View.GONE);
            return;
        }
        TextView lblSubTitle2 = $this$bind.lblSubTitle;
        Intrinsics.checkNotNullExpressionValue(lblSubTitle2, "lblSubTitle");
        lblSubTitle2.setVisibility(View.VISIBLE);
        TextView lblSubTitle3 = $this$bind.lblSubTitle;
        Intrinsics.checkNotNullExpressionValue(lblSubTitle3, "lblSubTitle");
        lblSubTitle3.setText(getLiveShowResponse().getSubtitle());
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_header_upcoming;
    }

    /**
     * Throws if no show was ever set; the setter rejects null, so once set this never returns
     * null.
     */
    public final LiveShowResponse getLiveShowResponse() {
        LiveShowResponse liveShowResponse2 = this.liveShowResponse;
        if (liveShowResponse2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveShowResponse");
        }
        return liveShowResponse2;
    }

    public final void setLiveShowResponse(LiveShowResponse liveShowResponse2) {
        Intrinsics.checkNotNullParameter(liveShowResponse2, "<set-?>");
        this.liveShowResponse = liveShowResponse2;
    }

    public final View.OnClickListener getClickListener() {
        View.OnClickListener onClickListener = this.clickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("clickListener");
        }
        return onClickListener;
    }

    public final void setClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        this.clickListener = onClickListener;
    }
}
