/*
 * Koin definition that returns a new rallenia.ui.SessionStore from its no-argument constructor,
 * reading neither the scope nor the parameters. ModuleDeclarations registers it under the
 * SessionStore class.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class SessionFactory extends Lambda<rallenia.ui.SessionStore>
        implements Function2<Scope, ParametersHolder, rallenia.ui.SessionStore> {

    public static final SessionFactory instance = new SessionFactory();

    @Override
    public final rallenia.ui.SessionStore invoke(Scope $receiver, ParametersHolder it) {
        return new rallenia.ui.SessionStore();
    }

    SessionFactory() {
        super(2);
    }
}
