/*
 * Builds one Epoxy comment model per UserComment, in list order.
 */
package com.jalvenex.ui.live_channel

import com.jalvenex.data.db.entity.UserComment
import com.airbnb.epoxy.TypedEpoxyController
import kotlin.random.Random

class CommentController : TypedEpoxyController<List<UserComment>>() {

    override fun buildModels(item: List<UserComment>?) {

        // A null list adds nothing; the index in each id separates comments that share a dateTime.
        item?.forEachIndexed { index, mUserComment ->

            UserCommentItemModel_()
                .id(mUserComment.dateTime, index.toLong()).userComment(mUserComment)
                .addTo(this)

        }

    }

}
