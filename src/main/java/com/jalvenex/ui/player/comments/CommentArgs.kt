package com.jalvenex.ui.player.comments

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The comments sheet's arguments, as the comments action puts them in the bundle: [title] is the
 * show's slug (key "slug"), whose comments are listed and posted to; [content] is the title the
 * empty text names (key "title"); [source] is the language (key "language"). A missing key reads
 * as an empty string.
 */
data class CommentArgs(val title: String = "", val content: String = "", val source: String = "") : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CommentArgs {
            bundle.classLoader = CommentArgs::class.java.classLoader
            return CommentArgs(
                bundle.getString("slug").orEmpty(),
                bundle.getString("title").orEmpty(),
                bundle.getString("language").orEmpty()
            )
        }
    }
}
