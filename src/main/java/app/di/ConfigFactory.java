package app.di;

import app.api.ApiService;
import app.lorrino.LorriNoRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds LorriNoRepository from the ApiService registered under "default" alone. No DAO is
 * resolved for this repository.
 */
final class ConfigFactory extends wm.k_2<LorriNoRepository> implements p_2<jr.a_2, gr.a_2, LorriNoRepository> {
    public static final ConfigFactory INSTANCE = new ConfigFactory();

    ConfigFactory() {
        super(2);
    }

    @Override
    public final LorriNoRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new LorriNoRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null));
    }
}
