package app.di;

import app.api.ApiService;
import app.data.dao.LikedEpisodeDaoBase;
import app.repository.LikesRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds LikesRepository. It looks up ApiService under the "default" qualifier and
 * LikedEpisodeDaoBase with no qualifier, so both must be registered that way.
 */
final class ChatSessionFactory extends wm.k_2<LikesRepository> implements p_2<jr.a_2, gr.a_2, LikesRepository> {
    public static final ChatSessionFactory INSTANCE = new ChatSessionFactory();

    ChatSessionFactory() {
        super(2);
    }

    @Override
    public final LikesRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new LikesRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null), (LikedEpisodeDaoBase) scopeContext.g(y_2.b(LikedEpisodeDaoBase.class), null, null));
    }
}
