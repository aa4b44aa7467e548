/*
 * Builds Epoxy guest models from the guest list, keeping only users marked as broadcasters.
 */
package com.jalvenex.ui.live_channel

import com.jalvenex.data.db.entity.GuestUser
import com.airbnb.epoxy.TypedEpoxyController

class GuestController : TypedEpoxyController<List<GuestUser>>() {

    override fun buildModels(item: List<GuestUser>?) {

        item?.forEach { mGuestUser ->

            if (mGuestUser.isBroadcaster)
                // Each model is keyed by the guest's userId.
                LiveGuestModel()
                    .id(mGuestUser.userId).guestUser(mGuestUser)
                    .addTo(this)

        }

    }

}
