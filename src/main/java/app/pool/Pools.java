/*
 * Builds object pools on top of androidx.core.util.Pools that fall back to a factory when empty.
 * ManagedPool wraps a bounded SimplePool: acquire takes a pooled instance or creates one, and
 * release runs a Resetter before offering the instance back. Objects implementing Poolable also
 * have their StateVerifier marked recycled on release and cleared on acquire. List pools clear
 * each list on release; fixed pools of Poolable objects use a shared resetter that does nothing.
 */
package app.pool;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public final class Pools {
    /**
     * One shared instance serves every type T because it ignores its argument; getNoopResetter
     * casts it to the type needed.
     */
    private static final Resetter<Object> noopResetter = (Pools.Resetter)(new Pools.Resetter<Object>() {
        @Override
        public void reset(Object instance) {
        }
    });

    private static final <T extends Pools.Poolable> androidx.core.util.Pools.Pool<T> wrapWithDefaultResetter(androidx.core.util.Pools.Pool<T> pool, Pools.Factory<T> factory) {
        return createPool(pool, factory, getNoopResetter());
    }

    private static final <T> androidx.core.util.Pools.Pool<T> createPool(androidx.core.util.Pools.Pool<T> pool, Pools.Factory<T> factory, Pools.Resetter<T> resetter) {
        return new Pools.ManagedPool<>(pool, factory, resetter);
    }

    private static final <T> Pools.Resetter<T> getNoopResetter() {
        return (Resetter)noopResetter;
    }

    public static final <T extends Pools.Poolable> androidx.core.util.Pools.Pool<T> createFixedPool(int size, Pools.Factory<T> factory) {
        return wrapWithDefaultResetter(new androidx.core.util.Pools.SimplePool<>(size), factory);
    }

    public static final <T> androidx.core.util.Pools.Pool<List<T>> createDefaultListPool() {
        // The pool keeps at most 20 idle lists; acquiring more than that still works, since new
        // lists are created.
        return createListPool(20);
    }

    public static final <T> androidx.core.util.Pools.Pool<List<T>> createListPool(int size) {
        return createPool(new androidx.core.util.Pools.SimplePool(size), (Factory)(new Pools.Factory<List<T>>() {
            @Override
            public List<T> create() {
                return new ArrayList();
            }
        }), (Resetter)(new Pools.Resetter<List<T>>() {
            @Override
            public void reset(List<T> list) {
               
                // clear keeps the list's capacity but drops references to the old elements before
                // the list is reused.
                list.clear();
            }
        }));
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(T instance);
    }


    private static final class ManagedPool<T> implements androidx.core.util.Pools.Pool<T> {
        private final androidx.core.util.Pools.Pool<T> pool;
        private final Pools.Factory<T> factory;
        private final Pools.Resetter<T> resetter;

        @Override
        public T acquire() {
            Object result = this.pool.acquire();
            if (result == null) {

                result = this.factory.create();
                // 2 is Log.VERBOSE, so a creation is logged only when verbose logging is enabled
                // for the FactoryPools tag.
                if (Log.isLoggable("FactoryPools", 2)) {
                    Log.v("FactoryPools", "Created new " + result.getClass());
                }
            }

            // The recycled flag is cleared for both pooled and newly created instances.
            if (result instanceof Poolable) {
                ((Poolable)result).getStateVerifier().setRecycled(false);
            }

            return (T)result;
        }

        @Override
        public boolean release(T instance) {
            if (instance instanceof Pools.Poolable) {
                ((Pools.Poolable)instance).getStateVerifier().setRecycled(true);
            }

            // The reset runs before release, so the instance is cleared even when a full
            // SimplePool returns false and drops it. A second release of the same instance makes
            // SimplePool throw IllegalStateException, after the reset has already run.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }

        ManagedPool(androidx.core.util.Pools.Pool<T> pool, Pools.Factory<T> factory, Pools.Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }
    }
}
