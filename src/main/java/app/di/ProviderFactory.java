package app.di;

import app.api.ApiService;
import app.repository.PodcastRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds PodcastRepository from the ApiService registered under "default" alone. No DAO is
 * resolved for this repository.
 */
final class ProviderFactory extends wm.k_2<PodcastRepository> implements p_2<jr.a_2, gr.a_2, PodcastRepository> {
    public static final ProviderFactory INSTANCE = new ProviderFactory();

    ProviderFactory() {
        super(2);
    }

    @Override
    public final PodcastRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new PodcastRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null));
    }
}
