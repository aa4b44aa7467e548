/*
 * Renders one live-chat comment in an Epoxy list from a single UserComment attribute. Binding
 * shows the commenter's name and text and draws an avatar generated from the name through Glide.
 * It also formats the comment's epoch-seconds timestamp as a relative time label. A failure while
 * formatting the time is logged rather than thrown, so a bad timestamp does not abort the bind.
 */
package com.jalvenex.ui.live_channel;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.UserComment;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;

import org.jetbrains.annotations.NotNull;

import java.time.Instant;

import app.avatar.AvatarDrawer;
import app.avatar.DrawingDefaults;
import app.ui.binding.CommentItemBinding2;
import com.bumptech.glide.Glide;
import app.livedata.TimeUtils;

import kotlin.text.StringsKt;

import logging.AppLogger;

@EpoxyModelClass()
public abstract class LiveChatCommentModelBase extends ViewBindingModel<CommentItemBinding2> {

    /**
     * Must be non-null when bind runs, because bind dereferences it without a check.
     */
    @EpoxyAttribute
    public UserComment userComment;

    public final UserComment getUserComment() {
        return userComment;
    }

    public final void setUserComment(UserComment userComment) {
        this.userComment = userComment;
    }

    @Override
    public void bind(@NotNull CommentItemBinding2 commentItemBinding) {
        commentItemBinding.lblName.setText(userComment.getUserName());
        commentItemBinding.lblComments.setText(userComment.getText());

        // A blank or whitespace-only name gets no avatar, and the image view is cleared.
        if (!StringsKt.isBlank(userComment.getUserName())) {
            // The avatar is generated from the user name at size 100 with the default scale, and
            // Glide then loads it into the profile view.
            Glide.with(commentItemBinding.imgProfile.getContext())
                    .load(
                            AvatarDrawer.Companion.avatarFor(
                                    commentItemBinding.imgProfile.getContext(),
                                    100,
                                    DrawingDefaults.Companion.getScale(),
                                    userComment.getUserName()))
                    .into(commentItemBinding.imgProfile);
        } else {
            // Clearing Glide's request cancels any avatar load still pending from an earlier bind
            // of this recycled view. Without it, that load could overwrite the emptied image.
            Glide.with(commentItemBinding.imgProfile.getContext()).clear(commentItemBinding.imgProfile);
            commentItemBinding.imgProfile.setImageDrawable(null);
        }

        try {
            // getDateTime is read as seconds since the epoch and turned into ISO-8601 text before
            // toTimeAgo parses it; for example, 90 becomes 1970-01-01T00:01:30Z. If this fails,
            // lblTime keeps whatever text it held before.
            commentItemBinding.lblTime.setText(TimeUtils.Companion.getInstance().toTimeAgo(
                    Instant.ofEpochSecond(userComment.getDateTime()).toString()));
        } catch (Exception e) {
            AppLogger.instance.error("get time ex : " + e);
        }

    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_list_live_chat;
    }

}
