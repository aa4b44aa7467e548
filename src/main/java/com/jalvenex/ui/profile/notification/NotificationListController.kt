/*
 * Turns a nullable list of notification messages into Epoxy models, one per message in list order,
 * and forwards each row click to the Callbacks given at construction. A null or empty list builds
 * no models, so the list shows nothing.
 */
package com.jalvenex.ui.profile.notification

import com.jalvenex.data.db.entity.NotificationMessage
import com.airbnb.epoxy.TypedEpoxyController

class NotificationListController constructor(
        private val callbacks: Callbacks
) : TypedEpoxyController<List<NotificationMessage>?>() {

    interface Callbacks {
        fun onNotificationClick(position: Int, notificationMessage: NotificationMessage): Unit
    }

    override fun buildModels(list: List<NotificationMessage>?):Unit {
        if (list  != null && !list.isNullOrEmpty()) {
            val count = list.size
            for (position in 0 until count) {
                val notif = list[position]
                // The id combines a fixed key with the message's sequence, so Epoxy matches rows
                // across rebuilds by sequence number.
                NotificationListModel()
                        .id("notification", notif.sequence.toLong())
                        .setNotificationMessage(notif)
                        .setClickListeners { model, _, _, position ->
                            callbacks.onNotificationClick(position, model.notificationMessage)
                        }
                        .addIf(!list.isNullOrEmpty(), this)
            }
        }
    }
}
