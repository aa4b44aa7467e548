/*
 * Creates the NotificationRepository singleton from the unqualified NotificationDaoBase alone; no
 * ApiService is resolved. ModuleDefinitions registers INSTANCE, and invoke runs on the first
 * request.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.data.dao.NotificationDaoBase;
import app.repository.NotificationRepository;

final class ResourceFactory extends Lambda<NotificationRepository> implements Function2<Scope, ParametersHolder, NotificationRepository> {
    /**
     * No state, so one shared object is enough.
     */
    public static final ResourceFactory INSTANCE = new ResourceFactory();

    ResourceFactory() {
        // 2 is the arity of invoke.
        super(2);
    }

    @Override
    public final NotificationRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The DAO is resolved by class only; a missing definition makes the get throw, and no
        // repository is created.
        return new NotificationRepository((NotificationDaoBase) scopeContext.get(Reflection.getOrCreateKotlinClass(NotificationDaoBase.class), null, null));
    }
}
