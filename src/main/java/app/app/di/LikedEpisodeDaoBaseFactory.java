package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.LikedEpisodeDaoBase;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class LikedEpisodeDaoBaseFactory extends wm.k_2<LikedEpisodeDaoBase> implements p_2<jr.a_2, gr.a_2, LikedEpisodeDaoBase> {
    public static final LikedEpisodeDaoBaseFactory instance = new LikedEpisodeDaoBaseFactory();

    LikedEpisodeDaoBaseFactory() {
        super(2);
    }

    @Override
    public final LikedEpisodeDaoBase a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Uses provideLikesDao, so the LikedEpisodeDaoBase handed out is db.likesDao(). It relies
        // on JalvenexDb being registered in the scope.
        return DatabaseModuleKt.provideLikesDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
