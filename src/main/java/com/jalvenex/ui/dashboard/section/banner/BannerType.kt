/*
 * Pairs each banner kind with a numeric code and hands the companion a map keyed by that code.
 */
package com.jalvenex.ui.dashboard.section.banner

import com.jalvenex.vo.EnumCompanion

enum class BannerType(val code: Int) {
    Banner(1),
    BannerAdvertisement(2);

    companion object : EnumCompanion<Int, BannerType>(values().associateBy { it.code })
}
