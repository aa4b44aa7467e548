/*
 * Base Epoxy model for view-binding items: each holder is built from the concrete model's class,
 * and binding runs the subclass's T.bind on the holder's binding.
 */
package com.jalvenex.ui.utils

import android.view.ViewParent
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class ViewBindingModel<T: ViewBinding> : EpoxyModelWithHolder<ViewBindingHolder>() {

    override fun createNewHolder(parent: ViewParent): ViewBindingHolder = ViewBindingHolder(javaClass)

    public override fun bind(holder: ViewBindingHolder) {
        @Suppress("UNCHECKED_CAST")
        (holder.viewBinding as T).bind()
    }

    public abstract fun T.bind()
}
