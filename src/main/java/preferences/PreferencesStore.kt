package preferences

import app.ui.base.BaseViewModel

/**
 * The view model that the Koin view-model module declares under "Preferences", built with no
 * arguments; it holds nothing beyond what BaseViewModel gives.
 */
class PreferencesStore : BaseViewModel()
