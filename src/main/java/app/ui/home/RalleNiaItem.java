/*
 * Fills a continue-listening row from a playback track: a progress bar for how far into the track
 * the play head is, cover art, a numbered title with the album as subtitle, and a row click
 * listener. Progress and art are each guarded by their own catch, so a failure in one does not
 * stop the title from being set.
 */
package app.ui.home;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.jalvenex.R;
import com.jalvenex.player.PlayerModels;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.ContinueItemBinding;

import app.livedata.DurationParser;

import logging.AppLogger;

import app.image.ImageLoader;

public abstract class RalleNiaItem extends ViewBindingModel<ContinueItemBinding> {

    /**
     * Must be set before bind. Only the first two steps catch exceptions, so a null value makes
     * the title step throw.
     */
    public PlayerModels.PlayerTrack ralleNiaResponse;

    public View.OnClickListener clickListener;

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_item_continue_listen;
    }

    @Override
    public void bind(ContinueItemBinding $this$bind) {

        try {
            Long trackPosInSeconds = ralleNiaResponse.getPlayHeadPos();

            // A missing play head counts as 0. The value goes through an int cast before widening
            // to double.
            double currentPosition = (int) (trackPosInSeconds != null ? trackPosInSeconds.longValue() : 0);

            DurationParser.Companion parser =
                    DurationParser.Companion;
            String durationParse = ralleNiaResponse.getDuration();
            // A missing duration is parsed as "0:0" rather than null being passed to the parser.
            if (durationParse == null) {
                durationParse = "0:0";
            }
            double trackDuration = parser
                    .parseDuration(durationParse);

            AppLogger.INSTANCE.log("trackDuration .." + trackDuration);

            ProgressBar progressBar = $this$bind.progressBar;
            progressBar.setMax(100);

            // Progress is shown as a percentage of the track duration.
            ProgressBar progressBar2 = $this$bind.progressBar;
            // Example: position 90 and duration 360 give (90 / 360) * 100 = 25. A duration of 0 or
            // less gives 0 instead of dividing by zero.
            progressBar2.setProgress(trackDuration > 0 ? (int) ((currentPosition / trackDuration) * 100) : 0);
        } catch (Exception e) {
            AppLogger.INSTANCE.log("continue .." + e + "......continueListening");
            e.printStackTrace();
        }

        try {
            // Only a NullPointerException is caught here. The width and height passed are the
            // view's current size, which is 0 if it has not been laid out yet.
            ImageLoader.loadImage($this$bind.imgContinueArt, ralleNiaResponse.getImageUri(),
                    $this$bind.imgContinueArt.getWidth(),
                    $this$bind.imgContinueArt.getHeight(), false, false);
        } catch (NullPointerException e) {
            System.out.print(e);
        }
        String episodeTitle = ralleNiaResponse.getTitle();
        if (episodeTitle != null) {
            CharSequence text = $this$bind.title.getText();
            Context context = $this$bind.getRoot().getContext();
            String numberedTitle = context.getString(R.string.episode_no_and_title, String.valueOf(ralleNiaResponse.getTrackNo()), ralleNiaResponse.getTitle());
            // The text is set only when it differs, which skips a redundant update on rebind.
            if (!numberedTitle.contentEquals(text)) {
                AppCompatTextView title = $this$bind.title;
                title.setText(numberedTitle);
            }
            TextView subTitle = $this$bind.subTitle;
            subTitle.setText(ralleNiaResponse.getAlbum());
        }

        $this$bind.getRoot().setOnClickListener(clickListener);
    }
}
