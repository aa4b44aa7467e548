// Stand-in for the Facebook SDK's InstrumentData (not served here): an ANR report, kept in memory
// when saved; nothing is sent.
package com.facebook.internal.instrument

class InstrumentData private constructor(val cause: String?, val stackTrace: String?) {
    fun save() {
        saved += this
    }

    object Builder {
        @JvmStatic
        fun build(cause: String?, stackTrace: String?) = InstrumentData(cause, stackTrace)
    }

    companion object {
        val saved = mutableListOf<InstrumentData>()
    }
}
