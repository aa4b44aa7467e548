/*
 * Creates the SearchRepository singleton from three dependencies taken out of the Koin scope: the
 * ApiService registered as "default" and the unqualified SearchSectionDao and SearchResultDao.
 * ModuleDefinitions wires INSTANCE in as the definition, so invoke runs when the repository is
 * first requested.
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
import app.data.dao.SearchResultDao;
import app.data.dao.SearchSectionDao;
import app.repository.SearchRepository;

final class ChatClientFactory extends Lambda<SearchRepository> implements Function2<Scope, ParametersHolder, SearchRepository> {
    /**
     * Stateless shared instance reused as the definition.
     */
    public static final ChatClientFactory INSTANCE = new ChatClientFactory();

    ChatClientFactory() {
        // Arity of the two-argument invoke.
        super(2);
    }

    @Override
    public final SearchRepository invoke(Scope scopeContext, ParametersHolder parametersHolder) {
        Intrinsics.checkNotNullParameter(scopeContext, "$receiver");
        Intrinsics.checkNotNullParameter(parametersHolder, "it");
        // Only the ApiService lookup is qualified; the two DAOs are resolved by class alone.
        StringQualifier qualifier = QualifierKt.named("default");
        // Java evaluates arguments left to right, so the three lookups run in constructor order,
        // and a failing one stops the ones after it.
        return new SearchRepository((ApiService) scopeContext.get(Reflection.getOrCreateKotlinClass(ApiService.class), qualifier, null), (SearchSectionDao) scopeContext.get(Reflection.getOrCreateKotlinClass(SearchSectionDao.class), null, null), (SearchResultDao) scopeContext.get(Reflection.getOrCreateKotlinClass(SearchResultDao.class), null, null));
    }
}
