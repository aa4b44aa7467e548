package app.di;

import app.api.ApiService;
import app.data.dao.SectionDaoBase;
import app.repository.SubscriptionRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds SubscriptionRepository from the "default" ApiService and SectionDaoBase. SectionDaoBase
 * is a different type from the SectionDao that EventFactory resolves.
 */
final class ParserFactory extends wm.k_2<SubscriptionRepository> implements p_2<jr.a_2, gr.a_2, SubscriptionRepository> {
    public static final ParserFactory INSTANCE = new ParserFactory();

    ParserFactory() {
        super(2);
    }

    @Override
    public final SubscriptionRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        return new SubscriptionRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), hr.b_2.b("default"), null), (SectionDaoBase) scopeContext.g(y_2.b(SectionDaoBase.class), null, null));
    }
}
