/*
 * Shows an upcoming live show as a card with its title, description, start date and hour, artwork,
 * and a day, hour, minute and second countdown. bind fills the static fields and starts a
 * self-rescheduling task on a main-thread Handler. That task rewrites eight digit views once per
 * second until the start time. The Handler is cleared when the view detaches or the model is
 * unbound, which ends the loop. The show item and both click listeners must be set before bind,
 * since their getters throw when unset.
 */
package com.jalvenex.ui.dashboard.section.upcoming;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.jalvenex.R;
import com.jalvenex.data.remote.LiveShowItem;
import com.jalvenex.ui.utils.ViewBindingHolder;
import com.jalvenex.ui.utils.ViewBindingModel;

import java.time.Duration;
import java.time.Instant;


import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.ui.binding.CountdownCardBinding;

import app.image.ImageLoader;

import logging.AppLogger;

import kotlin.jvm.internal.Intrinsics;

public abstract class UpcomingItemViewHolder extends ViewBindingModel<CountdownCardBinding> {

    public LiveShowItem liveShowItem;

    public View.OnClickListener clickListener;

    public View.OnClickListener shareClickListener;

    /**
     * Each model has one Handler on the main looper, so countdown updates run on the UI thread and
     * can all be cancelled together with removeCallbacksAndMessages(null).
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void bind(final CountdownCardBinding $this$bind) {
        Intrinsics.checkNotNullParameter($this$bind, "$this$bind");

        // getBeginTime is read as whole seconds since the Unix epoch.
        final Instant beginInstant = Instant.ofEpochSecond(getLiveShowItem().getBeginTime());

        final Date beginDate = Date.from(beginInstant);
        // Both formats use the device's default locale and time zone; for a start at 19:30 local
        // time, timeFormat gives only the hour and marker, such as "7 PM", and drops the minutes.
        final SimpleDateFormat dateFormat = new SimpleDateFormat("E, dd MMM", Locale.getDefault());
        final SimpleDateFormat timeFormat = new SimpleDateFormat("h a", Locale.getDefault());

        // Updates the countdown digits every second until the show starts or the view is detached
        // or unbound
        handler.post(new Runnable() {
            @Override
            public void run() {
                AppLogger.INSTANCE.log("Date and Time");
                // The remaining time is recomputed from the current clock on every tick, so a late
                // tick does not make the countdown drift.
                Duration duration = Duration.between(Instant.now(), beginInstant);
                Intrinsics.checkNotNullExpressionValue(duration, "Duration.between(now, fromDate)");
                // A start time already in the past is clamped to zero, so every digit shows 0 and
                // the loop below stops.
                if (duration.isNegative()) {
                    duration = Duration.ZERO;
                }
                // Worked example: 93784 seconds left gives days 1, hours 26 % 24 = 2, minutes 1563
                // % 60 = 3 and seconds 4, shown as 01 02 03 04.
                int days = (int) duration.toDays();
                int hours = (int) (duration.toHours() % 24);
                int minutes = (int) (duration.toMinutes() % 60);
                int seconds = (int) (duration.getSeconds() % 60);
                TextView textView = $this$bind.lblDay1;
                Intrinsics.checkNotNullExpressionValue(textView, "lblDay1");
                // Each value is split into a tens digit and a ones digit; with 100 or more days,
                // the tens view shows several digits, e.g. 123 days gives "12" and "3".
                textView.setText(String.valueOf(days / 10));
                TextView textView2 = $this$bind.lblDay2;
                Intrinsics.checkNotNullExpressionValue(textView2, "lblDay2");
                textView2.setText(String.valueOf(days % 10));
                TextView textView3 = $this$bind.lblHour1;
                Intrinsics.checkNotNullExpressionValue(textView3, "lblHour1");
                textView3.setText(String.valueOf(hours / 10));
                TextView textView4 = $this$bind.lblHour2;
                Intrinsics.checkNotNullExpressionValue(textView4, "lblHour2");
                textView4.setText(String.valueOf(hours % 10));
                TextView textView5 = $this$bind.lblMinute1;
                Intrinsics.checkNotNullExpressionValue(textView5, "lblMinute1");
                textView5.setText(String.valueOf(minutes / 10));
                TextView textView6 = $this$bind.lblMinute2;
                Intrinsics.checkNotNullExpressionValue(textView6, "lblMinute2");
                textView6.setText(String.valueOf(minutes % 10));
                TextView textView7 = $this$bind.lblSec1;
                Intrinsics.checkNotNullExpressionValue(textView7, "lblSec1");
                textView7.setText(String.valueOf(seconds / 10));
                TextView textView8 = $this$bind.lblSec2;
                Intrinsics.checkNotNullExpressionValue(textView8, "lblSec2");
                textView8.setText(String.valueOf(seconds % 10));
                // Reschedules itself until the start time is reached or the handler's callbacks are
                // removed.
                if (!duration.isZero()) {
                    handler.postDelayed(this, 1000);
                }
            }
        });

        TextView title = $this$bind.title;
        Intrinsics.checkNotNullExpressionValue(title, "title");
        title.setText(getLiveShowItem().getTitle());

        TextView description = $this$bind.description;
        Intrinsics.checkNotNullExpressionValue(description, "description");
        description.setText(getLiveShowItem().getDescription());

        TextView lblDate = $this$bind.lblDate;
        Intrinsics.checkNotNullExpressionValue(lblDate, "lblDate");
        lblDate.setText(dateFormat.format(beginDate));

        TextView lblTime = $this$bind.lblTime;
        Intrinsics.checkNotNullExpressionValue(lblTime, "lblTime");
        lblTime.setText(timeFormat.format(beginDate));

        // The icon and the label share the same listener; its getter throws if it was never set.
        $this$bind.ivShare.setOnClickListener(getShareClickListener());

        $this$bind.tvShare.setOnClickListener(getShareClickListener());

        $this$bind.card.setOnClickListener(getClickListener());

        AppCompatImageView art = $this$bind.art;
        Intrinsics.checkNotNullExpressionValue(art, "art");
        // Passes the card's current width and height, which are both 0 if the card has not been
        // laid out yet.
        ImageLoader.loadImage(art,
                getLiveShowItem().getFeaturedImageUrl(),
                $this$bind.card.getWidth(),
                $this$bind.card.getHeight(),
                true, false);
    }

    @Override
    public void onViewDetachedFromWindow(ViewBindingHolder holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewDetachedFromWindow(holder);
        // Passing null removes every pending callback and message on this Handler, stopping the
        // countdown once the card leaves the window.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void unbind(ViewBindingHolder holder) {
        super.unbind(holder);
        // Cleared again here so the countdown stops whenever the model is unbound, even if the
        // view was never detached.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_upcoming;
    }

    public final LiveShowItem getLiveShowItem() {
        LiveShowItem liveShowItem2 = this.liveShowItem;
        if (liveShowItem2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("liveShowItem");
        }
        return liveShowItem2;
    }

    public final void setLiveShowItem(LiveShowItem liveShowItem2) {
        Intrinsics.checkNotNullParameter(liveShowItem2, "<set-?>");
        this.liveShowItem = liveShowItem2;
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

    public final View.OnClickListener getShareClickListener() {
        View.OnClickListener onClickListener = this.shareClickListener;
        if (onClickListener == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shareClickListener");
        }
        return onClickListener;
    }

    public final void setShareClickListener(View.OnClickListener onClickListener) {
        Intrinsics.checkNotNullParameter(onClickListener, "<set-?>");
        this.shareClickListener = onClickListener;
    }

    /**
     * Returns the same Handler that bind posts to and that detach and unbind clear.
     */
    public final Handler getHandler() {
        return handler;
    }
}
