/*
 * Declares an empty interface with no members or behavior of its own.
 */
package com.jalvenex.ui.dashboard.section.category;

public interface CategoryHeaderMarker {
}
