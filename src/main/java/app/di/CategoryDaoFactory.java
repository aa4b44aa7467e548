/*
 * Produces the CategoryDao singleton. It fetches JalvenexDb from the Koin scope and hands it to
 * DatabaseModuleKt.provideCategoryDao, and keeps no state of its own.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.CategoryDao;

final class CategoryDaoFactory extends Lambda<CategoryDao> implements Function2<Scope, ParametersHolder, CategoryDao> {
    /**
     * ModuleDefinition registers this shared instance, and the constructor is package-private.
     */
    public static final CategoryDaoFactory instance = new CategoryDaoFactory();

    CategoryDaoFactory() {
        // The two arguments are the scope and the parameters, as Function2 requires.
        super(2);
    }

    @Override
    public final CategoryDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // A null argument fails here with NullPointerException, so the scope lookup is never
        // reached.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Returns db.categoryDao(). The separately registered CategoryStoreBase comes from
        // imageAssetDao() instead.
        return DatabaseModuleKt.provideCategoryDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
