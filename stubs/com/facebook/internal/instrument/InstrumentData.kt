// Stand-in for the Facebook SDK's InstrumentData (not served here): an ANR report; saving it
// sends and keeps nothing.
package com.facebook.internal.instrument

class InstrumentData private constructor() {
    fun save() {}

    object Builder {
        @JvmStatic
        fun build(cause: String?, stackTrace: String?) = InstrumentData()
    }
}
