package app.di;

import vm.Function2;

import wm.Lambda;

/**
 * Produces an OtpViewModel with no dependencies; neither argument is read.
 */
final class LocalStoreFactory extends Lambda<app.otp.OtpViewModel>
        implements Function2<jr.Scope, gr.a_2, app.otp.OtpViewModel> {

    public static final LocalStoreFactory instance = new LocalStoreFactory();

    @Override
    public final app.otp.OtpViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new app.otp.OtpViewModel();
    }

    LocalStoreFactory() {
        super(2);
    }
}
