package app.episodes;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.p0_2;
import androidx.lifecycle.r0_2;

import app.livedata.SingleValueLiveData;
import app.repository.ShowPlayerRepository;
import app.ui.base.BaseViewModel;

import com.jalvenex.player.PlayerModels.PlayerTrack;

import e1.u0_2;
import e1.y0_2;

import wm.i_2;

/**
 * The episode list is built from two inputs: query's value goes in as the second argument of
 * getPagedShowPlayer and pendingQuery's as the first, so changing either one yields a new paged
 * source.
 */
public final class EpisodeViewModel extends BaseViewModel {
    private final h0_2<String> query;

    private final LiveData<u0_2<PlayerTrack>> episodes;

    private final h0_2<String> pendingQuery;

    private final ShowPlayerRepository repo;

    public EpisodeViewModel(ShowPlayerRepository repo) {
        i_2.g(repo, "repo");

        this.repo = repo;
        query = new h0_2<String>();
        pendingQuery = new h0_2<String>();

        final LiveData episodes = p0_2.a(this.query, new QueryTransform(this));

        i_2.e(episodes, "crossinline transform: (\u2026p(this) { transform(it) }");
        this.episodes = episodes;
    }

    /**
     * Static accessor so the nested transforms can reach repo.
     */
    public static final ShowPlayerRepository getRepo(EpisodeViewModel viewModel) {
        return viewModel.repo;
    }

    public final LiveData<u0_2<PlayerTrack>> getEpisodes() {
        return this.episodes;
    }

    public final h0_2<String> getPendingQuery() {
        return this.pendingQuery;
    }

    public final h0_2<String> getQuery() {
        return this.query;
    }

    public final class QueryTransform<I, O> implements o.a_2 {
        final EpisodeViewModel viewModel;

        @Override
        public final LiveData apply(Object input) {
            String showId = (String) input;
            // Without a show there is nothing to page, so an empty source is returned
            return showId == null ? (LiveData)SingleValueLiveData.Companion.create() : p0_2.a(viewModel.getPendingQuery(), (o.a_2) (new SearchTransform(showId, this)));
        }

        QueryTransform(EpisodeViewModel viewModel) {
            this.viewModel = viewModel;
        }

        /**
         * The field named query holds the outer query's value, not pendingQuery's; the
         * pendingQuery value arrives as input.
         */
        public final class SearchTransform<I, O> implements o.a_2 {
            final String query;
            final EpisodeViewModel.QueryTransform transform;

            @Override
            public final LiveData apply(Object input) {
                String query = (String)input;
                // Runs once for every new pendingQuery value, before the repository is asked for
                // the paged source.
                this.transform.viewModel.getUserUpdated().o(true);
                return y0_2.a(EpisodeViewModel.getRepo(this.transform.viewModel).getPagedShowPlayer(query, this.query), r0_2.a(this.transform.viewModel));
            }

            public SearchTransform(String query, QueryTransform transform) {
                this.query = query;
                this.transform = transform;
            }
        }
    }
}
