/*
 * Holds the state for the paged album list. Each slug posted to slugQuery is switch-mapped to a
 * new paged stream from the repository. That stream is cached in the view-model scope, and albums
 * exposes the stream for the latest slug.
 */
package app.ui.albums;

import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelKt;
import androidx.paging.PagingData;
import androidx.paging.PagingLiveData;

import com.jalvenex.data.remote.NetworkViewAllAlbumResult;

import app.ui.base.BaseViewModel;

public final class AlbumViewModel extends BaseViewModel {
    private final ViewAllAlbumRepository repo;
    private final MutableLiveData<String> slugQuery;
    private final LiveData<PagingData<NetworkViewAllAlbumResult>> albums;

    public AlbumViewModel(ViewAllAlbumRepository repo) {
        super();
        this.repo = repo;
        // It has no initial value, so albums emits nothing until a slug is posted.
        this.slugQuery = new MutableLiveData<>();
        // Reloads the cached paged albums whenever a new slug is posted.
        LiveData<PagingData<NetworkViewAllAlbumResult>> albumsData = Transformations.switchMap(this.slugQuery,
                new Function1<String, LiveData<PagingData<NetworkViewAllAlbumResult>>>() {
            @Override
            public final LiveData<PagingData<NetworkViewAllAlbumResult>> invoke(String slugString) {
                // switchMap drops the previous slug's stream, so only the latest query's pages
                // reach observers. cachedIn keeps the loaded pages for as long as the view model's
                // scope lives.
                return PagingLiveData.cachedIn(AlbumViewModel.getRepo(AlbumViewModel.this).pagedAlbums(slugString), ViewModelKt.getViewModelScope(AlbumViewModel.this));
            }
        });
        this.albums = albumsData;
    }

    /**
     * Static accessor through which the anonymous mapping function reaches repo.
     */
    public static final ViewAllAlbumRepository getRepo(AlbumViewModel viewModel) {
        return viewModel.repo;
    }

    public final LiveData<PagingData<NetworkViewAllAlbumResult>> getAlbums() {
        return this.albums;
    }

    public final MutableLiveData<String> getSlugQuery() {
        return this.slugQuery;
    }
}
