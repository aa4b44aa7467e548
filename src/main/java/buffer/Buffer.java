package buffer;

import java.util.Collection;

/**
 * A buffer of items kept for late subscribers; each implementation decides what offer keeps.
 */
interface Buffer<T> {
    Collection<EventStore.Channel.Batch.BufferItem<T>> getItems();

    boolean isEmpty();

    void offer(EventStore.Channel.Batch.BufferItem<T> item);

    final class DefaultImpls {
        private DefaultImpls() {
        }

        public static <T> boolean isEmpty(Buffer<T> buffer) {
            return buffer.getItems().isEmpty();
        }
    }
}
