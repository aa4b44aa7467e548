/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package com.jalvenex.ui.dashboard.tab.channel;

public interface ChannelCallbacks {
}
