package app.di;

import app.api.ApiService;
import app.data.dao.UserDao;
import app.repository.UserRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds UserRepository from the ApiService registered under "default" and the UserDao registered
 * without a qualifier.
 */
final class NetworkFactory extends wm.k_2<UserRepository> implements p_2<jr.a_2, gr.a_2, UserRepository> {
    public static final NetworkFactory INSTANCE = new NetworkFactory();

    NetworkFactory() {
        super(2);
    }

    @Override
    public final UserRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        hr.c_2 qualifier = hr.b_2.b("default");
        return new UserRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), qualifier, null), (UserDao) scopeContext.g(y_2.b(UserDao.class), null, null));
    }
}
