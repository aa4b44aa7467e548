/*
 * Builds the ImageAssetRepository singleton when Koin first asks for it. ModuleDefinitions
 * registers INSTANCE as the definition, and invoke takes the "default" ApiService and the
 * unqualified CategoryStoreBase from the requesting scope and passes them to the constructor.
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
import app.data.dao.CategoryStoreBase;
import app.repository.ImageAssetRepository;

final class AnalyticsFactory extends Lambda<ImageAssetRepository> implements Function2<Scope, ParametersHolder, ImageAssetRepository> {
    /**
     * One shared object serves as the definition lambda; it has no fields, so every call behaves
     * the same.
     */
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    AnalyticsFactory() {
        // Arity 2 matches the (Scope, ParametersHolder) pair that invoke receives.
        super(2);
    }

    @Override
    public final ImageAssetRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        // The quoted names only label the exception for a null argument; the holder is never read
        // afterward, so no injection-time parameters reach the repository.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        StringQualifier qualifier = QualifierKt.named("default");
        // The ApiService lookup is named and the DAO lookup is not; each one fails with an
        // exception if nothing matches.
        return new ImageAssetRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null), (CategoryStoreBase) scopeContext.get(Reflection.getOrCreateKotlinClass(CategoryStoreBase.class), null, null));
    }
}
