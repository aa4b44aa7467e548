package com.jalvenex.ui.live_channel

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.viewbinding.viewBinding

/**
 * A live-room screen on [layoutRes]: once its view exists it binds its actions, then its adapters,
 * then observes its view models.
 */
abstract class BaseAudioFragment<B : ViewBinding>(@LayoutRes layoutRes: Int, bind: (View) -> B) : Fragment(layoutRes) {

    val binding: B by viewBinding(bind)

    abstract fun onBindAction()

    abstract fun onBindAdapter()

    abstract fun onBindViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onBindAction()
        onBindAdapter()
        onBindViewModels()
    }
}
