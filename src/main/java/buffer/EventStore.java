package buffer;

/**
 * Holds the item type that the buffers keep: one value sent through a channel in a batch.
 */
final class EventStore {
    private EventStore() {
    }

    static final class Channel {
        private Channel() {
        }

        static final class Batch {
            private Batch() {
            }

            static final class BufferItem<T> {
                private final T value;

                BufferItem(T value) {
                    this.value = value;
                }

                T getValue() {
                    return value;
                }
            }
        }
    }
}
