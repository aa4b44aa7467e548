package com.jalvenex.ui.player.comments

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.loadImage
import app.ui.binding.CommentItemBinding
import com.jalvenex.R
import com.jalvenex.data.remote.Comment

/**
 * The comments of a show, one row each: author, text, how long ago, avatar. The user's own
 * comments ([Comment.isEdit]) carry an edit label; the selected one ([Comment.isEditView]) is drawn
 * selected. A tap on a row reaches [listener] with its position and comment.
 */
class PostCommentAdapter(private val listener: CommentEditListener) :
    RecyclerView.Adapter<PostCommentAdapter.CommentViewHolder>() {

    private val comments = ArrayList<Comment>()

    interface CommentEditListener {
        fun onCommentEditClick(position: Int, comment: Comment)
    }

    /** Shows [items] in place of the rows shown so far. */
    fun submit(items: List<Comment>) {
        comments.clear()
        comments.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CommentViewHolder(CommentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun getItemCount() = comments.size

    override fun onBindViewHolder(holder: CommentViewHolder, position: Int) {
        val comment = comments[position]
        with(holder.binding) {
            lblName.text = comment.user?.username
            lblComments.text = comment.message
            lblTime.text = comment.createdAtAgo
            imgProfile.loadImage(comment.user?.profileImage)
            lblEdit.setText(R.string.comments_edit_label)
            lblEdit.visibility = if (comment.isEdit == true) View.VISIBLE else View.GONE
            root.isSelected = comment.isEditView == true
            root.setOnClickListener { listener.onCommentEditClick(position, comment) }
        }
    }

    class CommentViewHolder(val binding: CommentItemBinding) : RecyclerView.ViewHolder(binding.root)
}
