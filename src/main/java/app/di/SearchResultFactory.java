/*
 * Koin definition for com.jalvenex.ui.search.searchresult.SearchViewModel, built from a
 * SearchRepository resolved by class from the calling scope. The fully qualified return type is
 * what separates this definition from the searchfrag SearchViewModel. The parameters holder is
 * ignored.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.SearchRepository;

final class SearchResultFactory extends Lambda<com.jalvenex.ui.search.searchresult.SearchViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.search.searchresult.SearchViewModel> {

    public static final SearchResultFactory instance = new SearchResultFactory();

    @Override
    public final com.jalvenex.ui.search.searchresult.SearchViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new com.jalvenex.ui.search.searchresult.SearchViewModel(
            (SearchRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null)
        );
    }

    SearchResultFactory() {
        super(2);
    }
}
