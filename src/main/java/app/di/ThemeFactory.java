package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Produces a ProfileViewModel with no dependencies; neither argument is read.
 */
final class ThemeFactory extends Lambda<profile.ProfileViewModel>
        implements Function2<jr.Scope, gr.a_2, profile.ProfileViewModel> {

    public static final ThemeFactory instance = new ThemeFactory();

    @Override
    public final profile.ProfileViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new profile.ProfileViewModel();
    }

    ThemeFactory() {
        super(2);
    }
}
