/*
 * Declares an empty interface with no members or behavior.
 */
package com.jalvenex.ui.dashboard.section.channel;

public interface ChannelItemMarker {
}
