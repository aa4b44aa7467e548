/*
 * Supplies the GuestUserRepository singleton. invoke resolves the unqualified GuestUserDao from
 * the calling scope and wraps it, and ModuleDefinitions registers INSTANCE as the factory for that
 * type.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.dao.GuestUserDao;
import app.repository.GuestUserRepository;

final class CacheFactory extends Lambda<GuestUserRepository> implements Function2<Scope, ParametersHolder, GuestUserRepository> {
    /**
     * Holds no state, so this single object serves every registration and call.
     */
    public static final CacheFactory INSTANCE = new CacheFactory();

    CacheFactory() {
        // 2 is the number of arguments invoke takes.
        super(2);
    }

    @Override
    public final GuestUserRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // No qualifier is passed, so the DAO is found by class alone; if no such definition
        // exists, the lookup throws and no repository is built.
        return new GuestUserRepository((GuestUserDao) scopeContext.get(Reflection.getOrCreateKotlinClass(GuestUserDao.class), null, null));
    }
}
