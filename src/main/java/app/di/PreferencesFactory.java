package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Builds a new PreferencesStore on every call and uses neither argument.
 */
final class PreferencesFactory extends Lambda<preferences.PreferencesStore>
        implements Function2<jr.Scope, gr.a_2, preferences.PreferencesStore> {

    public static final PreferencesFactory instance = new PreferencesFactory();

    @Override
    public final preferences.PreferencesStore invoke(jr.Scope $receiver, gr.a_2 it) {
        return new preferences.PreferencesStore();
    }

    PreferencesFactory() {
        super(2);
    }
}
