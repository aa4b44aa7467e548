package app.di;

import com.jalvenex.data.db.JalvenexDb;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Produces a DatabaseStore from a single JalvenexDb lookup; the second argument is unused.
 */
final class DatabaseFactory extends Lambda<app.profile.setting.DatabaseStore>
        implements Function2<jr.Scope, gr.a_2, app.profile.setting.DatabaseStore> {

    public static final DatabaseFactory instance = new DatabaseFactory();

    @Override
    public final app.profile.setting.DatabaseStore invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.profile.setting.DatabaseStore(
            (JalvenexDb) $receiver.get(Reflection.getOrCreateKotlinClass(JalvenexDb.class), null, null)
        );
    }

    DatabaseFactory() {
        super(2);
    }
}
