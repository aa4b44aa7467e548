/*
 * Builds PodcastRepository for Koin from a single dependency, the ApiService registered as
 * "default". ModuleDefinitions registers INSTANCE first among its seventeen definitions, and Koin
 * runs invoke on the first request and caches the result.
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
import app.repository.PodcastRepository;

final class ProviderFactory extends Lambda<PodcastRepository> implements Function2<Scope, ParametersHolder, PodcastRepository> {
    /**
     * Stateless shared instance.
     */
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    ProviderFactory() {
        // 2 matches the two invoke parameters.
        super(2);
    }

    @Override
    public final PodcastRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        // The ParametersHolder is checked for null but never read, so values passed at injection
        // time do not affect the repository.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        StringQualifier qualifier = QualifierKt.named("default");
        return new PodcastRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null));
    }
}
