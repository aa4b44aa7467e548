package app.di;

import app.api.ApiService;
import app.repository.LiveStreamRepository;

import vm.p_2;

import wm.y_2;

final class DatabaseFactory extends wm.k_2<LiveStreamRepository> implements p_2<jr.a_2, gr.a_2, LiveStreamRepository> {
    public static final DatabaseFactory INSTANCE = new DatabaseFactory();

    DatabaseFactory() {
        super(2);
    }

    @Override
    public final LiveStreamRepository a0(jr.a_2 scopeContext, gr.a_2 parametersHolder) {
        wm.i_2.g(scopeContext, "$receiver");
        wm.i_2.g(parametersHolder, "it");
        // Two ApiService instances are resolved by qualifier, "default" first and then the second
        // name. The constructor tells them apart only by position, so a swap would still compile.
        return new LiveStreamRepository((ApiService) scopeContext.g(y_2.b(ApiService.class), hr.b_2.b("default"), null), (ApiService) scopeContext.g(y_2.b(ApiService.class), hr.b_2.b("agora"), null));
    }
}
