/*
 * Koin definition for com.jalvenex.ui.search.searchfrag.SearchViewModel. invoke resolves the
 * unqualified SearchRepository from the calling scope and passes it to the constructor.
 * SearchResultFactory makes the same lookup for the searchresult SearchViewModel, which is a
 * separate class with its own key.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import app.repository.SearchRepository;

final class SearchFragmentFactory extends Lambda<com.jalvenex.ui.search.searchfrag.SearchViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.search.searchfrag.SearchViewModel> {

    public static final SearchFragmentFactory instance = new SearchFragmentFactory();

    @Override
    public final com.jalvenex.ui.search.searchfrag.SearchViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new com.jalvenex.ui.search.searchfrag.SearchViewModel(
            (SearchRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null)
        );
    }

    SearchFragmentFactory() {
        super(2);
    }
}
