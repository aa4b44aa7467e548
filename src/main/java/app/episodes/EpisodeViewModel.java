/*
 * Turns a show id and a search string into a paged stream of tracks. Setting query, the show id,
 * swaps in a pipeline that waits on pendingQuery. Each pendingQuery value flags a user update and
 * asks the repository for a new pager for that search and show, cached in viewModelScope. For a
 * non-null show, episodes emits only after pendingQuery holds a value.
 */
package app.episodes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;

import app.livedata.SingleValueLiveData;
import app.repository.ShowPlayerRepository;
import app.ui.base.BaseViewModel;

import com.jalvenex.player.PlayerModels.PlayerTrack;

import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EpisodeViewModel extends BaseViewModel {
    /**
     * The show id that selects which show's tracks are paged.
     */
    private final MutableLiveData<String> query;

    private final LiveData<PagingData<PlayerTrack>> episodes;

    /**
     * Search text; MutableLiveData keeps its last value, so switching shows at once reruns the
     * last search against the new show.
     */
    private final MutableLiveData<String> pendingQuery;

    private final ShowPlayerRepository repo;

    public EpisodeViewModel(ShowPlayerRepository repo) {
        Intrinsics.checkNotNullParameter(repo, "repo");

        this.repo = repo;
        query = new MutableLiveData<String>();
        pendingQuery = new MutableLiveData<String>();

        // switchMap drops the previous inner LiveData whenever query changes, so an old show's
        // pipeline stops feeding episodes.
        final LiveData episodes = Transformations.switchMap(this.query, new QueryTransform(this));

        Intrinsics.checkNotNullExpressionValue(episodes, "crossinline transform: (\u2026p(this) { transform(it) }");
        this.episodes = episodes;
    }

    public static final ShowPlayerRepository getRepo(EpisodeViewModel viewModel) {
        return viewModel.repo;
    }

    public final LiveData<PagingData<PlayerTrack>> getEpisodes() {
        return this.episodes;
    }

    public final MutableLiveData<String> getPendingQuery() {
        return this.pendingQuery;
    }

    public final MutableLiveData<String> getQuery() {
        return this.query;
    }

    public final class QueryTransform<I, O> implements Function1 {
        final EpisodeViewModel viewModel;

        @Override
        public final LiveData invoke(Object input) {
            String showId = (String) input;
            // Without a show there is nothing to page, so an empty source is returned
            return showId == null ? (LiveData)SingleValueLiveData.Companion.create() : Transformations.switchMap(viewModel.getPendingQuery(), (Function1) (new SearchTransform(showId, this)));
        }

        QueryTransform(EpisodeViewModel viewModel) {
            this.viewModel = viewModel;
        }

        public final class SearchTransform<I, O> implements Function1 {
            /**
             * Holds the show id passed in from QueryTransform, not the search text.
             */
            final String query;
            final EpisodeViewModel.QueryTransform transform;

            @Override
            public final LiveData invoke(Object input) {
                String query = (String)input;
                // Flags the user update each time a new search pager is built, including reruns
                // after a show change.
                this.transform.viewModel.getUserUpdated().postValue(true);
                // The search text goes first and the show id second. cachedIn keeps the loaded
                // pages in viewModelScope, so re-observing, for example after rotation, does not
                // reload them, and the cache ends when the view model is cleared.
                return PagingLiveData.cachedIn(EpisodeViewModel.getRepo(this.transform.viewModel).getPagedShowPlayer(query, this.query), ViewModelKt.getViewModelScope(this.transform.viewModel));
            }

            public SearchTransform(String query, QueryTransform transform) {
                this.query = query;
                this.transform = transform;
            }
        }
    }
}
