package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.PlayerDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class PlayerDaoFactory extends wm.k_2<PlayerDao> implements p_2<jr.a_2, gr.a_2, PlayerDao> {
    public static final PlayerDaoFactory instance = new PlayerDaoFactory();

    PlayerDaoFactory() {
        super(2);
    }

    @Override
    public final PlayerDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Returns db.iPlayerDao(). TrackRepositoryFactory depends on this definition, so it must
        // stay registered alongside it.
        return DatabaseModuleKt.provideIPlayerDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
