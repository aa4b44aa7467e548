/*
 * Declares no members; implementing it only tags a type with this interface.
 */
package com.jalvenex.ui.drarerio.subscription;

public interface SubscriptionItemMarker {
}
