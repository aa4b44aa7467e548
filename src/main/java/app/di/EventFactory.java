package app.di;

import app.api.ApiService;
import app.data.dao.BannerDaoBase;
import app.data.dao.SectionDao;
import app.repository.DashboardRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds DashboardRepository. ApiService is looked up under "default", and BannerDaoBase and
 * SectionDao with no qualifier, so each must be registered that way.
 */
final class EventFactory extends wm.k_2<DashboardRepository> implements p_2<jr.a_2, gr.a_2, DashboardRepository> {
    public static final EventFactory INSTANCE = new EventFactory();

    EventFactory() {
        super(2);
    }

    @Override
    public final DashboardRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new DashboardRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null), (BannerDaoBase) scopeContext.g(y_2.b(BannerDaoBase.class), null, null), (SectionDao) scopeContext.g(y_2.b(SectionDao.class), null, null));
    }
}
