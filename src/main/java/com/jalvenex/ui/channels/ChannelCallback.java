/*
 * Empty interface with no methods, so implementing it adds no obligations.
 */
package com.jalvenex.ui.channels;

public interface ChannelCallback {
}
