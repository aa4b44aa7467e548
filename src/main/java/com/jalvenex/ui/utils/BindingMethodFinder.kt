package com.jalvenex.ui.utils

import android.view.View
import androidx.viewbinding.ViewBinding
import java.lang.reflect.Method
import java.lang.reflect.ParameterizedType
import java.util.concurrent.ConcurrentHashMap

object BindingMethodFinder {
    private val bindMethodCache = ConcurrentHashMap<Class<*>, Method>()

    fun findBindMethod(clazz: Class<*>): Method = lookupBindMethod(clazz)

    // Resolves and caches the static bind(View) of the binding class given as the model's type argument
    @Synchronized
    private fun lookupBindMethod(clazz: Class<*>): Method {
        // @Synchronized keeps getOrPut from computing the same class twice under concurrent binds.
        return bindMethodCache.getOrPut(clazz) {
            val parameterizedClass = findParameterizedSuperclass(clazz)
            // The first type argument is the binding, e.g. ItemModel :
            // ViewBindingModel<ItemBinding> yields ItemBinding.
            val actualType = parameterizedClass.actualTypeArguments[0]
            @Suppress("UNCHECKED_CAST")
            val bindMethod = (actualType as Class<ViewBinding>).getDeclaredMethod("bind", View::class.java)

            checkNotNull(bindMethod) { "The binder class ${clazz.canonicalName} should have a method bind(View)" }
        }
    }

    // Walks up the class hierarchy until a parameterized superclass is found
    private fun findParameterizedSuperclass(clazz: Class<*>): ParameterizedType =
        clazz.genericSuperclass as? ParameterizedType
            ?: findParameterizedSuperclass(clazz.genericSuperclass as Class<*>)
}
