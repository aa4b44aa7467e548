/*
 * Declares an empty interface carrying no members or behavior.
 */
package com.jalvenex.ui.dashboard.section.channel_album;

public interface AlbumMarker {
}
