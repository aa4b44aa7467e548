/*
 * Koin definition that ModuleDeclarations registers under
 * com.jalvenex.ui.channels.ChannelViewModel. invoke resolves a LanguageRepository and then a
 * ChannelRepository from the scope, and passes them to the constructor in that same order.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



/**
 * Creates the com.jalvenex.ui.channels ChannelViewModel and ignores the second argument.
 */
final class ChannelsFactory extends Lambda<com.jalvenex.ui.channels.ChannelViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.channels.ChannelViewModel> {

    public static final ChannelsFactory instance = new ChannelsFactory();

    @Override
    public final com.jalvenex.ui.channels.ChannelViewModel invoke(Scope $receiver, ParametersHolder it) {
        // Both lookups use a null qualifier and null parameters, so each resolves the default
        // definition of its class.
        return new com.jalvenex.ui.channels.ChannelViewModel(
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null),
            (app.repository.ChannelRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ChannelRepository.class), null, null)
        );
    }

    ChannelsFactory() {
        super(2);
    }
}
