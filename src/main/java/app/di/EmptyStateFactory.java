package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Produces a ThemeStore with its no-argument constructor; neither argument is read.
 */
final class EmptyStateFactory extends Lambda<theme.ThemeStore>
        implements Function2<jr.Scope, gr.a_2, theme.ThemeStore> {

    public static final EmptyStateFactory instance = new EmptyStateFactory();

    @Override
    public final theme.ThemeStore invoke(jr.Scope $receiver, gr.a_2 it) {
        return new theme.ThemeStore();
    }

    EmptyStateFactory() {
        super(2);
    }
}
