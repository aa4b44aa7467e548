package app.di;

import app.data.dao.NotificationDaoBase;
import app.repository.NotificationRepository;

import vm.p_2;

import wm.y_2;

/**
 * Builds NotificationRepository from an unqualified NotificationDaoBase only. No ApiService lookup
 * happens here.
 */
final class ResourceFactory extends wm.k_2<NotificationRepository> implements p_2<jr.a_2, gr.a_2, NotificationRepository> {
    public static final ResourceFactory INSTANCE = new ResourceFactory();

    ResourceFactory() {
        super(2);
    }

    @Override
    public final NotificationRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        return new NotificationRepository((NotificationDaoBase) scopeContext.g(y_2.b(NotificationDaoBase.class), null, null));
    }
}
