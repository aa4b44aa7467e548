/*
 * Koin definition that returns a new app.otp.OtpViewModel from its no-argument constructor, using
 * neither the scope nor the parameters. ModuleDeclarations registers it as its last factory entry.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class LocalStoreFactory extends Lambda<app.otp.OtpViewModel>
        implements Function2<Scope, ParametersHolder, app.otp.OtpViewModel> {

    public static final LocalStoreFactory instance = new LocalStoreFactory();

    @Override
    public final app.otp.OtpViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new app.otp.OtpViewModel();
    }

    LocalStoreFactory() {
        super(2);
    }
}
