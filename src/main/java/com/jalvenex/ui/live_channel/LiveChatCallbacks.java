/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package com.jalvenex.ui.live_channel;

public interface LiveChatCallbacks {
}
