package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Builds a new CacheStore on every call and reads neither argument.
 */
final class CacheFactory extends Lambda<cache.CacheStore>
        implements Function2<jr.Scope, gr.a_2, cache.CacheStore> {

    public static final CacheFactory instance = new CacheFactory();

    @Override
    public final cache.CacheStore invoke(jr.Scope $receiver, gr.a_2 it) {
        return new cache.CacheStore();
    }

    CacheFactory() {
        super(2);
    }
}
