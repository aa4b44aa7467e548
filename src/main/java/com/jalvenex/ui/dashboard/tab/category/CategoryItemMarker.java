/*
 * Declares an empty interface that adds no members to its implementers.
 */
package com.jalvenex.ui.dashboard.tab.category;

public interface CategoryItemMarker {
}
