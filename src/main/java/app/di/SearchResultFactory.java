package app.di;

import app.repository.SearchRepository;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates the searchresult SearchViewModel from a SearchRepository lookup and ignores the second
 * argument.
 */
final class SearchResultFactory extends Lambda<com.jalvenex.ui.search.searchresult.SearchViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.search.searchresult.SearchViewModel> {

    public static final SearchResultFactory instance = new SearchResultFactory();

    @Override
    public final com.jalvenex.ui.search.searchresult.SearchViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new com.jalvenex.ui.search.searchresult.SearchViewModel(
            (SearchRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null)
        );
    }

    SearchResultFactory() {
        super(2);
    }
}
