package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates the com.jalvenex.ui.channels ChannelViewModel and ignores the second argument.
 */
final class ChannelsFactory extends Lambda<com.jalvenex.ui.channels.ChannelViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.channels.ChannelViewModel> {

    public static final ChannelsFactory instance = new ChannelsFactory();

    @Override
    public final com.jalvenex.ui.channels.ChannelViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        // LanguageRepository is resolved first and ChannelRepository second, matching the
        // constructor order.
        return new com.jalvenex.ui.channels.ChannelViewModel(
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null),
            (app.repository.ChannelRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ChannelRepository.class), null, null)
        );
    }

    ChannelsFactory() {
        super(2);
    }
}
