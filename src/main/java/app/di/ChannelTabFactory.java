package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates the dashboard-tab ChannelViewModel, not com.jalvenex.ui.channels.ChannelViewModel, from a
 * ChannelRepository lookup.
 */
final class ChannelTabFactory extends Lambda<com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel> {

    public static final ChannelTabFactory instance = new ChannelTabFactory();

    @Override
    public final com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        return new com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel(
            (app.repository.ChannelRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ChannelRepository.class), null, null)
        );
    }

    ChannelTabFactory() {
        super(2);
    }
}
