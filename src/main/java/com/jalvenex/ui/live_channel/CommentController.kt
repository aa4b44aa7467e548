package com.jalvenex.ui.live_channel

import com.jalvenex.data.db.entity.UserComment
import com.airbnb.epoxy.TypedEpoxyController

class CommentController : TypedEpoxyController<List<UserComment>>() {

    override fun buildModels(item: List<UserComment>?) {

        // A null list builds nothing; each id combines the comment's dateTime with a second value.
        item?.forEach { mUserComment ->

            UserCommentItemModel_()
                .id(mUserComment.dateTime, an.c_2.b.e()).userComment(mUserComment)
                .addTo(this)

        }

    }

}
