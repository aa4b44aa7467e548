/*
 * Epoxy holder that creates an item's view binding by reflection. It calls the static bind(View)
 * found for its model class, looked up lazily on first bind.
 */
package com.jalvenex.ui.utils

import android.view.View
import androidx.viewbinding.ViewBinding
import com.airbnb.epoxy.EpoxyHolder
import java.lang.reflect.Method

class ViewBindingHolder(epoxyModelClass: Class<*>) : EpoxyHolder() {

    private val modelClass = epoxyModelClass

    lateinit var viewBinding: ViewBinding

    private val bindMethodLazy: Lazy<Method> = lazy { BindingMethodFinder.findBindMethod(modelClass) }

    override fun bindView(itemView: View) {
        // The receiver is null because bind is static.
        viewBinding = getBindMethod().invoke(null, itemView) as ViewBinding
    }

    private fun getBindMethod(): Method = bindMethodLazy.value
}
