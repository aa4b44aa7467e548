/*
 * Supplies SearchResultDao to Koin. It resolves the shared JalvenexDb from the scope and returns
 * its search result DAO through DatabaseModuleKt.provideSearchResultDao, and the singleton
 * registration reuses that object.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.SearchResultDao;

final class SearchResultDaoFactory extends Lambda<SearchResultDao> implements Function2<Scope, ParametersHolder, SearchResultDao> {
    /**
     * Stateless, so ModuleDefinition wires in this one instance.
     */
    public static final SearchResultDaoFactory instance = new SearchResultDaoFactory();

    SearchResultDaoFactory() {
        // The Lambda base is given arity 2, matching invoke.
        super(2);
    }

    @Override
    public final SearchResultDao invoke(Scope scope, ParametersHolder parametersHolder) {
        // Throws NullPointerException on a null scope or holder before the lookup.
        Intrinsics.checkNotNullParameter(scope, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Needs an JalvenexDb definition in the same scope and returns db.searchResultDao(). Call
        // parameters are ignored.
        return DatabaseModuleKt.provideSearchResultDao((JalvenexDb) scope.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null));
    }
}
