package logging

import timber.log.Timber

/** The dev flavour's log tree: every message goes to logcat, tagged with the calling class. */
class DevLogTree : Timber.DebugTree()
