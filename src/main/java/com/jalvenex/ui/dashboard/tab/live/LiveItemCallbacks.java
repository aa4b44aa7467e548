/*
 * Declares an interface with no methods, so implementing it adds no behavior.
 */
package com.jalvenex.ui.dashboard.tab.live;

public interface LiveItemCallbacks {

}
