package app.di;

import app.data.dao.GuestUserDao;
import app.repository.GuestUserRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds GuestUserRepository from an unqualified GuestUserDao only. No ApiService lookup happens
 * here.
 */
final class CacheFactory extends wm.k_2<GuestUserRepository> implements p_2<jr.a_2, gr.a_2, GuestUserRepository> {
    public static final CacheFactory INSTANCE = new CacheFactory();

    CacheFactory() {
        super(2);
    }

    @Override
    public final GuestUserRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        return new GuestUserRepository((GuestUserDao) scopeContext.g(y_2.b(GuestUserDao.class), null, null));
    }
}
