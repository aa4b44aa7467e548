package app.di;

import app.api.ApiService;
import app.ui.albums.ViewAllAlbumRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds ViewAllAlbumRepository from the ApiService registered under "default" alone. No DAO is
 * resolved for this repository.
 */
final class RequestFactory extends wm.k_2<ViewAllAlbumRepository> implements p_2<jr.a_2, gr.a_2, ViewAllAlbumRepository> {
    public static final RequestFactory INSTANCE = new RequestFactory();

    RequestFactory() {
        super(2);
    }

    @Override
    public final ViewAllAlbumRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new ViewAllAlbumRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null));
    }
}
