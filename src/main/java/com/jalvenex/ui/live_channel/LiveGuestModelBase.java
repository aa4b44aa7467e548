/*
 * Renders one guest avatar in an Epoxy list from a single GuestUser attribute. If the guest's name
 * is not blank, bind generates an avatar at size 200 with the default offset and loads it into the
 * icon through Glide. Otherwise it cancels any Glide load and empties the icon.
 */
package com.jalvenex.ui.live_channel;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.GuestUser;
import com.jalvenex.ui.utils.ViewBindingModel;
import com.airbnb.epoxy.EpoxyAttribute;
import com.airbnb.epoxy.EpoxyModelClass;

import org.jetbrains.annotations.NotNull;

import app.avatar.AvatarDrawer;
import app.avatar.DrawingDefaults;
import app.ui.binding.IconBinding;
import com.bumptech.glide.Glide;

import kotlin.text.StringsKt;

@EpoxyModelClass()
public abstract class LiveGuestModelBase extends ViewBindingModel<IconBinding> {

    /**
     * Must be non-null when bind runs, because bind dereferences it without a check.
     * LiveGuestModel also compares it in equals.
     */
    @EpoxyAttribute
    public GuestUser guestUser;

    @Override
    public void bind(@NotNull IconBinding userItemBinding) {
        if (!StringsKt.isBlank(guestUser.getUserName())) {
            Glide.with(userItemBinding.icon.getContext())
                    .load(
                            AvatarDrawer.Companion.avatarFor(
                                    userItemBinding.icon.getContext(),
                                    200,
                                    DrawingDefaults.Companion.getOffset(),
                                    guestUser.getUserName()))
                    .into(userItemBinding.icon);
        } else {
            // Clearing first stops an earlier load for this recycled view from filling the icon
            // after it has been emptied.
            Glide.with(userItemBinding.icon.getContext()).clear(userItemBinding.icon);
            userItemBinding.icon.setImageDrawable(null);
        }
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_list_guest;
    }

}
