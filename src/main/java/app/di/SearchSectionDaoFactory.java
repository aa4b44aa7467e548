/*
 * Koin factory behind SearchSectionDao. It reads the JalvenexDb singleton from the scope and
 * passes it to DatabaseModuleKt.provideSearchSecDao, and ModuleDefinition's singleton wrapper
 * makes that happen once.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SearchSectionDao;

final class SearchSectionDaoFactory extends Lambda<SearchSectionDao> implements Function2<Scope, ParametersHolder, SearchSectionDao> {
    /**
     * Single shared instance used by ModuleDefinition, and the class has no fields.
     */
    public static final SearchSectionDaoFactory instance = new SearchSectionDaoFactory();

    SearchSectionDaoFactory() {
        // Arity 2 for the scope and parameters arguments.
        super(2);
    }

    @Override
    public final SearchSectionDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // Null arguments throw NullPointerException, so nothing is resolved.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Takes JalvenexDb from the scope and returns its searchSecDao(). Nothing from the parameters
        // holder is used.
        return DatabaseModuleKt.provideSearchSecDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
