package app.di;

import app.api.ApiService;
import app.data.dao.ChannelDao;
import app.data.dao.SubscriptionDaoBase;
import app.repository.ChannelRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds ChannelRepository from three lookups. ApiService is looked up under "default", and
 * ChannelDao and SubscriptionDaoBase with no qualifier.
 */
final class FileFactory extends wm.k_2<ChannelRepository> implements p_2<jr.a_2, gr.a_2, ChannelRepository> {
    public static final FileFactory INSTANCE = new FileFactory();

    FileFactory() {
        super(2);
    }

    @Override
    public final ChannelRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new ChannelRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null), (ChannelDao) scopeContext.g(y_2.b(ChannelDao.class), null, null), (SubscriptionDaoBase) scopeContext.g(y_2.b(SubscriptionDaoBase.class), null, null));
    }
}
