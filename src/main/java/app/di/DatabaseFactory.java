/*
 * Builds LiveStreamRepository from two ApiService instances of the same type, told apart only by
 * their names, "default" and "agora". ModuleDefinitions registers INSTANCE as the singleton
 * definition, so this runs on the first request for the repository.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.QualifierKt;
import org.koin.core.scope.Scope;

import app.api.ApiService;
import app.repository.LiveStreamRepository;

final class DatabaseFactory extends Lambda<LiveStreamRepository> implements Function2<Scope, ParametersHolder, LiveStreamRepository> {
    /**
     * Stateless shared instance.
     */
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    DatabaseFactory() {
        // Arity 2 for the two-argument invoke.
        super(2);
    }

    @Override
    public final LiveStreamRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Both arguments have the type ApiService, so only the qualifier decides which client
        // fills which constructor slot: the first gets "default" and the second "agora". Swapping
        // the two names would still compile and would silently swap the clients.
        return new LiveStreamRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), QualifierKt.named("default"), null), (ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), QualifierKt.named("agora"), null));
    }
}
