/*
 * Base list model that fills a date-and-message card from a NotificationMessage. The generated
 * subclass sets the message and click listener, then the framework calls bind to copy them onto
 * the card's views.
 */
package com.jalvenex.ui.profile.notification;

import android.view.View;

import com.jalvenex.R;
import com.jalvenex.data.db.entity.NotificationMessage;
import com.jalvenex.ui.utils.ViewBindingModel;

import app.ui.binding.CardDateMessageBinding;

public abstract class NotificationItemBase extends ViewBindingModel<CardDateMessageBinding> {

    @Override
    protected int getDefaultLayout() {
        return R.layout.view_holder_notifiction;
    }

    public NotificationMessage notificationMessage;


    public View.OnClickListener onClickListener;

    @Override
    public void bind(CardDateMessageBinding bind) {
        // underscores in the message stand for line breaks
        String msgMD = notificationMessage.getMsg().replace("_", "\n");
        bind.lblMessage.setText(msgMD);
        bind.lblDate.setText(notificationMessage.dateStr);
        // Only type 0 gets the listener. Other types set it to null, so a recycled card does not
        // keep a listener from an earlier notification.
        bind.getRoot().setOnClickListener(notificationMessage.type == 0 ? onClickListener : null);


    }

    public final NotificationMessage getNotificationMessage() {
        return notificationMessage;
    }
}
