package app.di;

import vm.Function2;

import wm.Lambda;
import wm.Reflection;

/**
 * Creates a DashboardViewModel from three repositories and ignores the second argument.
 */
final class DashboardFactory extends Lambda<com.jalvenex.ui.dashboard.DashboardViewModel>
        implements Function2<jr.Scope, gr.a_2, com.jalvenex.ui.dashboard.DashboardViewModel> {

    public static final DashboardFactory instance = new DashboardFactory();

    @Override
    public final com.jalvenex.ui.dashboard.DashboardViewModel invoke(jr.Scope $receiver, gr.a_2 it) {
        // Lookups run in constructor order: DashboardRepository, then LanguageRepository, then
        // ImageAssetRepository.
        return new com.jalvenex.ui.dashboard.DashboardViewModel(
            (app.repository.DashboardRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.DashboardRepository.class), null, null),
            (app.repository.LanguageRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.LanguageRepository.class), null, null),
            (app.repository.ImageAssetRepository) $receiver.get(Reflection.getOrCreateKotlinClass(app.repository.ImageAssetRepository.class), null, null)
        );
    }

    DashboardFactory() {
        super(2);
    }
}
