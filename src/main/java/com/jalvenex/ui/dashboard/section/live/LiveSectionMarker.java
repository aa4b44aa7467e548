/*
 * Empty interface with no methods; implementing it adds no behavior.
 */
package com.jalvenex.ui.dashboard.section.live;

public interface LiveSectionMarker {
}
