/*
 * Buffer that discards every offered item after a null check and always reports an empty,
 * immutable item collection; isEmpty goes through the Buffer interface's shared default.
 */
package buffer;

import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

final class EmptyBuffer<T> implements Buffer<T> {
    public EmptyBuffer() {
    }

    @Override
    public Collection<EventStore.Channel.Batch.BufferItem<T>> getItems() {
        List<EventStore.Channel.Batch.BufferItem<T>> itemsEmpty = Collections.emptyList();
        Intrinsics.checkExpressionValueIsNotNull(itemsEmpty, "Collections.emptyList()");
        return itemsEmpty;
    }

    @Override
    public boolean isEmpty() {
        return Buffer.DefaultImpls.isEmpty(this);
    }

    @Override
    public void offer(EventStore.Channel.Batch.BufferItem<T> item) {
        // Nothing is stored, so getItems stays empty whatever is offered.
        Intrinsics.checkParameterIsNotNull(item, "item");
    }
}
