package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates a LiveListViewModel and ignores the second argument.
 */
final class LiveTabFactory extends Lambda<com.jalvenex.ui.dashboard.tab.live.LiveListViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.dashboard.tab.live.LiveListViewModel> {

    public static final LiveTabFactory instance = new LiveTabFactory();

    @Override
    public final com.jalvenex.ui.dashboard.tab.live.LiveListViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        // LiveStreamRepository is resolved first and DashboardRepository second, matching the
        // constructor order.
        return new com.jalvenex.ui.dashboard.tab.live.LiveListViewModel(
            (app.repository.LiveStreamRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LiveStreamRepository.class), null, null),
            (app.repository.DashboardRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.DashboardRepository.class), null, null)
        );
    }

    LiveTabFactory() {
        super(2);
    }
}
