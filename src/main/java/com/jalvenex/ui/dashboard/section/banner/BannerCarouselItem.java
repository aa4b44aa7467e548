/*
 * Declares an empty interface with no members, so it can only serve as a marker type.
 */
package com.jalvenex.ui.dashboard.section.banner;

public interface BannerCarouselItem {
}
