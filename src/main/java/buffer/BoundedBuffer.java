/*
 * Keeps at most capacity buffer items in arrival order, evicting from the front when full so the
 * newest items survive.
 */
package buffer;

import kotlin.ranges.RangesKt;

import java.util.ArrayDeque;

import kotlin.jvm.internal.Intrinsics;

final class BoundedBuffer<T> implements Buffer<T> {
    private final int capacity;
    private final ArrayDeque<EventStore.Channel.Batch.BufferItem<T>> items;

    public BoundedBuffer(int capacity) {
        this.capacity = capacity;
        // The deque's initial size is at least 10, e.g. capacity 3 still allocates room for 10.
        this.items = new ArrayDeque<>(RangesKt.coerceAtLeast(capacity, 10));
    }

    // Drops the oldest items until there is room for the new one.
    @Override
    public void offer(EventStore.Channel.Batch.BufferItem<T> item) {
        Intrinsics.checkParameterIsNotNull(item, "item");
        // With capacity 3 holding [a, b, c], offering d removes a and leaves [b, c, d].
        while (getItems().size() >= this.capacity) {
            getItems().pollFirst();
        }
        getItems().offerLast(item);
    }

    @Override
    public ArrayDeque<EventStore.Channel.Batch.BufferItem<T>> getItems() {
        return this.items;
    }

    @Override
    public boolean isEmpty() {
        return Buffer.DefaultImpls.isEmpty(this);
    }
}
