package app.di;

import app.data.dao.PlayerDao;
import app.data.dao.TrackRepository;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class TrackRepositoryFactory extends wm.k_2<TrackRepository> implements p_2<jr.a_2, gr.a_2, TrackRepository> {
    public static final TrackRepositoryFactory instance = new TrackRepositoryFactory();

    TrackRepositoryFactory() {
        super(2);
    }

    @Override
    public final TrackRepository a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Depends on PlayerDao, not on JalvenexDb directly. Each call wraps the resolved DAO in a new
        // TrackRepository.
        return DatabaseModuleKt.provideIPlayerRepository((PlayerDao) scope.g(y_2.b(PlayerDao.class), null, null));
    }
}
