package app.di;

import com.jalvenex.data.db.JalvenexDb;

import vm.p_2;

import wm.i_2;

final class JalvenexDbFactory extends wm.k_2<JalvenexDb> implements p_2<jr.a_2, gr.a_2, JalvenexDb> {
    public static final JalvenexDbFactory instance = new JalvenexDbFactory();

    JalvenexDbFactory() {
        super(2);
    }

    @Override
    public final JalvenexDb a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // The Context for Room comes from the scope, not from a lookup parameter. Parameters are
        // ignored.
        return DatabaseModuleKt.provideDatabase(rq.b_2.a(scope));
    }
}
