/*
 * Empty marker interface with no members and no behavior of its own.
 */
package com.jalvenex.ui.search.section.channel;

@SuppressWarnings({"SimplifiableIfStatement", "WeakerAccess"})
public interface ChannelCarouselMarker {

}
