package app.di;

import app.repository.UserCommentRepository;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates a LiveChannelViewModel and ignores the second argument.
 */
final class LiveChannelFactory extends Lambda<com.jalvenex.ui.live_channel.LiveChannelViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.live_channel.LiveChannelViewModel> {

    public static final LiveChannelFactory instance = new LiveChannelFactory();

    @Override
    public final com.jalvenex.ui.live_channel.LiveChannelViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        // UserCommentRepository is resolved before GuestUserRepository, matching the constructor's
        // parameter order.
        return new com.jalvenex.ui.live_channel.LiveChannelViewModel(
            (UserCommentRepository) $receiver.get(Reflection.getOrCreateKotlinClass(UserCommentRepository.class), null, null),
            (app.repository.GuestUserRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.GuestUserRepository.class), null, null)
        );
    }

    LiveChannelFactory() {
        super(2);
    }
}
