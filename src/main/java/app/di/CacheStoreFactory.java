/*
 * Implements a two-argument Koin definition, taking a scope and parameters, that returns a fresh
 * CacheStore on every call. Because the lambda keeps no state, one static instance can be used
 * wherever the definition is needed.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



/**
 * Builds a new CacheStore on every call and reads neither argument.
 */
final class CacheStoreFactory extends Lambda<cache.CacheStore>
        implements Function2<Scope, ParametersHolder, cache.CacheStore> {

    /**
     * A single shared instance is enough because invoke reads no fields.
     */
    public static final CacheStoreFactory instance = new CacheStoreFactory();

    @Override
    public final cache.CacheStore invoke(Scope $receiver, ParametersHolder it) {
        return new cache.CacheStore();
    }

    CacheStoreFactory() {
        // Declares an arity of 2, matching the Function2 this class implements.
        super(2);
    }
}
