package app.di;

import app.repository.SearchRepository;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates the searchfrag SearchViewModel from a SearchRepository lookup and ignores the second
 * argument.
 */
final class SearchFragmentFactory extends Lambda<com.jalvenex.ui.search.searchfrag.SearchViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.search.searchfrag.SearchViewModel> {

    public static final SearchFragmentFactory instance = new SearchFragmentFactory();

    @Override
    public final com.jalvenex.ui.search.searchfrag.SearchViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new com.jalvenex.ui.search.searchfrag.SearchViewModel(
            (SearchRepository) $receiver.get(Reflection.getOrCreateKotlinClass(SearchRepository.class), null, null)
        );
    }

    SearchFragmentFactory() {
        super(2);
    }
}
