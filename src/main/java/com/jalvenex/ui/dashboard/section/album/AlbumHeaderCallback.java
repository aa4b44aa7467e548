/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.jalvenex.ui.dashboard.section.album;

public interface AlbumHeaderCallback {
}
