/*
 * Supplies the CategoryStoreBase definition. It pulls JalvenexDb from the Koin scope and calls
 * DatabaseModuleKt.provideImageAssetDao, so the result is the database's image asset DAO typed as
 * CategoryStoreBase.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.CategoryStoreBase;

final class CategoryStoreBaseFactory extends Lambda<CategoryStoreBase> implements Function2<Scope, ParametersHolder, CategoryStoreBase> {
    /**
     * The class holds no state, so ModuleDefinition reuses this one instance.
     */
    public static final CategoryStoreBaseFactory instance = new CategoryStoreBaseFactory();

    CategoryStoreBaseFactory() {
        // Declares arity 2 to the Kotlin Lambda base, for scope plus parameters.
        super(2);
    }

    @Override
    public final CategoryStoreBase invoke(Scope scope, ParametersHolder parametersHolder) {
        // Null arguments stop here with NullPointerException before the database is resolved.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Goes through provideImageAssetDao, so CategoryStoreBase is served by db.imageAssetDao()
        // rather than categoryDao(). Parameters are ignored.
        return DatabaseModuleKt.provideImageAssetDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
