package app.ui.base

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * A fragment that shows [layoutRes], with the set-up hooks its screens override. Each hook does
 * nothing here; a screen calls the ones it overrides from its own onViewCreated.
 */
abstract class BaseLayoutFragment(@LayoutRes layoutRes: Int) : Fragment(layoutRes) {
    open fun initView() {}
    open fun initViews() {}
    open fun setupViews() {}
    open fun setupHeader() {}
    open fun bindHeader() {}
    open fun setupInsets() {}
    open fun initClickListeners() {}
    open fun setupClickListeners() {}
    open fun bindClickListeners() {}
    open fun setupOtpView() {}
}
