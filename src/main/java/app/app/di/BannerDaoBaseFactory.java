package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.BannerDaoBase;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class BannerDaoBaseFactory extends wm.k_2<BannerDaoBase> implements p_2<jr.a_2, gr.a_2, BannerDaoBase> {
    public static final BannerDaoBaseFactory instance = new BannerDaoBaseFactory();

    BannerDaoBaseFactory() {
        super(2);
    }

    @Override
    public final BannerDaoBase a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Returns db.bannerDao() for the scope's JalvenexDb. Any parameters passed at lookup are
        // ignored.
        return DatabaseModuleKt.provideBannerDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
