/*
 * Builds CategoryRepository for Koin from the "default" ApiService and the unqualified
 * CategoryDao. ModuleDefinitions registers INSTANCE as a singleton definition, so invoke runs
 * once, on the first request, and its result is cached.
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
import app.data.dao.CategoryDao;
import app.repository.CategoryRepository;

final class LoggingFactory extends Lambda<CategoryRepository> implements Function2<Scope, ParametersHolder, CategoryRepository> {
    /**
     * No fields, so one object serves all calls.
     */
    public static final LoggingFactory INSTANCE = new LoggingFactory();

    LoggingFactory() {
        // Arity 2, one for each invoke parameter.
        super(2);
    }

    @Override
    public final CategoryRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Must match the name the ApiService was registered under; otherwise the get throws.
        StringQualifier qualifier = QualifierKt.named("default");
        // The DAO lookup passes no qualifier, so it is resolved by class alone.
        return new CategoryRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null), (CategoryDao) scopeContext.get(Reflection.getOrCreateKotlinClass(CategoryDao.class), null, null));
    }
}
