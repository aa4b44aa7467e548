/*
 * Implements a two-argument Koin definition that resolves a JalvenexDb from the given scope and
 * wraps it in a new DatabaseStore on every call. It holds no state, so the single static instance
 * is shared.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;

import com.jalvenex.data.db.JalvenexDb;

/**
 * Produces a DatabaseStore from a single JalvenexDb lookup; the second argument is unused.
 */
final class DatabaseStoreFactory extends Lambda<app.profile.setting.DatabaseStore>
        implements Function2<Scope, ParametersHolder, app.profile.setting.DatabaseStore> {

    public static final DatabaseStoreFactory instance = new DatabaseStoreFactory();

    @Override
    public final app.profile.setting.DatabaseStore invoke(Scope $receiver, ParametersHolder it) {
        // Passing null for both the qualifier and the parameters asks Koin for the unqualified
        // JalvenexDb definition. Koin throws if the scope has none.
        return new app.profile.setting.DatabaseStore(
            (JalvenexDb) $receiver.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null)
        );
    }

    DatabaseStoreFactory() {
        // An arity of 2 matches the (Scope, ParametersHolder) signature of invoke.
        super(2);
    }
}
