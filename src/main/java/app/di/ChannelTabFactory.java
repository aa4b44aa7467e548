/*
 * Koin definition that ModuleDeclarations uses for the dashboard channel tab view model. invoke
 * asks the scope for the unqualified ChannelRepository, passes it to the constructor, and returns
 * a fresh object on each call.
 */
package app.di;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.ParametersHolder;
import org.koin.core.scope.Scope;



/**
 * Creates the dashboard-tab ChannelViewModel, not com.jalvenex.ui.channels.ChannelViewModel, from a
 * ChannelRepository lookup.
 */
final class ChannelTabFactory extends Lambda<com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel>
        implements Function2<Scope, ParametersHolder, com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel> {

    public static final ChannelTabFactory instance = new ChannelTabFactory();

    @Override
    public final com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel invoke(Scope $receiver, ParametersHolder it) {
        // If no ChannelRepository definition can be reached from the scope, the get call fails and
        // no view model is built.
        return new com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel(
            (app.repository.ChannelRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ChannelRepository.class), null, null)
        );
    }

    ChannelTabFactory() {
        super(2);
    }
}
