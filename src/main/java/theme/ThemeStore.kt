package theme

import app.ui.base.BaseViewModel

/**
 * View model that the show-details screen resolves beside CacheStore; it holds nothing beyond
 * what BaseViewModel gives.
 */
class ThemeStore : BaseViewModel()
