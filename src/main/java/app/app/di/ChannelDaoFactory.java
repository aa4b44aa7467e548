package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.ChannelDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class ChannelDaoFactory extends wm.k_2<ChannelDao> implements p_2<jr.a_2, gr.a_2, ChannelDao> {
    public static final ChannelDaoFactory instance = new ChannelDaoFactory();

    ChannelDaoFactory() {
        super(2);
    }

    @Override
    public final ChannelDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Returns db.channelDao() for the scope's JalvenexDb. Nothing from the parameters holder is
        // read.
        return DatabaseModuleKt.provideChannelDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
