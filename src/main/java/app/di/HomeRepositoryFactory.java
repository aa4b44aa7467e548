/*
 * Koin definition that builds ui.language.LanguageViewModel, which ModuleDeclarations registers
 * under that class. invoke resolves a UserRepository and a LanguageRepository from the calling
 * scope, each by class with no qualifier or parameters. It passes them to the constructor in that
 * order.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



final class HomeRepositoryFactory extends Lambda<ui.language.LanguageViewModel>
        implements Function2<Scope, ParametersHolder, ui.language.LanguageViewModel> {

    public static final HomeRepositoryFactory instance = new HomeRepositoryFactory();

    @Override
    public final ui.language.LanguageViewModel invoke(Scope $receiver, ParametersHolder it) {
        return new ui.language.LanguageViewModel(
            (app.repository.UserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.UserRepository.class), null, null),
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null)
        );
    }

    HomeRepositoryFactory() {
        super(2);
    }
}
