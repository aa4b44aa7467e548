package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Builds a new SessionStore on every call and uses neither argument.
 */
final class SessionFactory extends Lambda<rallenia.ui.SessionStore>
        implements Function2<jr.Scope, gr.a_2, rallenia.ui.SessionStore> {

    public static final SessionFactory instance = new SessionFactory();

    @Override
    public final rallenia.ui.SessionStore invoke(jr.Scope $receiver, gr.a_2 it) {
        return new rallenia.ui.SessionStore();
    }

    SessionFactory() {
        super(2);
    }
}
