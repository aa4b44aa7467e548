/*
 * Builds ShowPlayerRepository for Koin from the ApiService registered as "default" alone.
 * ModuleDefinitions registers INSTANCE as a singleton definition, so invoke runs once, when the
 * repository is first requested.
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
import app.repository.ShowPlayerRepository;

final class StorageFactory extends Lambda<ShowPlayerRepository> implements Function2<Scope, ParametersHolder, ShowPlayerRepository> {
    /**
     * No fields, so one object serves every call.
     */
    public static final StorageFactory INSTANCE = new StorageFactory();

    StorageFactory() {
        // 2 equals the number of invoke arguments.
        super(2);
    }

    @Override
    public final ShowPlayerRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        // The holder is only null-checked and never used.
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // The name must match the ApiService registration, or the following get throws.
        StringQualifier qualifier = QualifierKt.named("default");
        return new ShowPlayerRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null));
    }
}
