/*
 * Gives each content kind an integer code; the companion is built from a code-to-constant map for
 * lookups.
 */
package com.jalvenex.player

import com.jalvenex.vo.EnumCompanion

enum class ContentType2(val code: Int) {
    Episode(1),
    Advertisement(2);
    companion object CodeLookup : EnumCompanion<Int, ContentType2>(ContentType2.values().associateBy(ContentType2::code))
}
