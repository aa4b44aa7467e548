package app.di;

import app.data.dao.LanguageDaoBase;
import app.repository.LanguageRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds LanguageRepository from an unqualified LanguageDaoBase only. No ApiService lookup happens
 * here.
 */
final class SocketFactory extends wm.k_2<LanguageRepository> implements p_2<jr.a_2, gr.a_2, LanguageRepository> {
    public static final SocketFactory INSTANCE = new SocketFactory();

    SocketFactory() {
        super(2);
    }

    @Override
    public final LanguageRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        return new LanguageRepository((LanguageDaoBase) scopeContext.g(y_2.b(LanguageDaoBase.class), null, null));
    }
}
