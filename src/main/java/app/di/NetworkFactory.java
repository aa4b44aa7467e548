/*
 * Constructs the UserRepository singleton from the "default" ApiService and the unqualified
 * UserDao, both taken from the scope Koin passes to invoke. ModuleDefinitions registers INSTANCE
 * as the definition, so this runs on the first request for UserRepository.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.qualifier.StringQualifier;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.data.dao.UserDao;
import app.repository.UserRepository;

final class NetworkFactory extends Lambda<UserRepository> implements Function2<Scope, ParametersHolder, UserRepository> {
    /**
     * Stateless, so one shared object serves every call.
     */
    public static final NetworkFactory INSTANCE = new NetworkFactory();

    NetworkFactory() {
        // 2 is the number of arguments invoke takes.
        super(2);
    }

    @Override
    public final UserRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Named lookup; it must match the name the ApiService was registered under, or resolution
        // fails.
        StringQualifier qualifier = QualifierKt.named("default");
        return new UserRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null), (UserDao) scopeContext.get(Reflection.getOrCreateKotlinClass(UserDao.class), null, null));
    }
}
