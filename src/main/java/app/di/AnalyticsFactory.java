package app.di;

import app.api.ApiService;
import app.data.dao.CategoryStoreBase;
import app.repository.ImageAssetRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds ImageAssetRepository from the ApiService registered under "default" and the
 * CategoryStoreBase registered without a qualifier.
 */
final class AnalyticsFactory extends wm.k_2<ImageAssetRepository> implements p_2<jr.a_2, gr.a_2, ImageAssetRepository> {
    public static final AnalyticsFactory INSTANCE = new AnalyticsFactory();

    AnalyticsFactory() {
        super(2);
    }

    @Override
    public final ImageAssetRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new ImageAssetRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null), (CategoryStoreBase) scopeContext.g(y_2.b(CategoryStoreBase.class), null, null));
    }
}
