package app.di;

import cr.BeanDefinition;
import cr.Kind;

import km.Unit;

import lm.CollectionsKt;

import vm.Function1;

import wm.Lambda;
import wm.Reflection;

/**
 * Module body handed to lr.b_2.b by DependencyModules. It registers twenty-six types, each
 * declared with Kind.Factory and an empty secondary-type list.
 */
final class ModuleDeclarations extends Lambda implements Function1 {

    /**
     * One shared instance is enough because the class holds no state between calls.
     */
    public static final ModuleDeclarations instance = new ModuleDeclarations();

    /**
     * Adds one factory definition per dependency to the given module.
     */
    public final void declareDependencies(fr.Module $receiver) {
        // AppState
        BeanDefinition<app.ui.base.BaseViewModel> AppState = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.ui.base.BaseViewModel.class),
            null,
            AppStateFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // BaseViewModel is registered with no constructor dependencies. Every entry makes this
        // pair of calls in the same order, fr.b_2.a and then tq.a_2.a; a new entry should do the
        // same.
        fr.b_2.a($receiver.a(), AppState);
        tq.a_2.a(AppState);

        // FirestoreRepository
        BeanDefinition<app.main.MainViewModel> FirestoreRepository = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.main.MainViewModel.class),
            null,
            FirestoreRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // MainViewModel needs FirebaseFirestore, LanguageRepository and NotificationRepository,
        // none of which ModuleDeclarations itself declares.
        fr.b_2.a($receiver.a(), FirestoreRepository);
        tq.a_2.a(FirestoreRepository);

        // Analytics
        BeanDefinition<app.splash.SplashViewModel> Analytics = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.splash.SplashViewModel.class),
            null,
            AnalyticsFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // SplashViewModel takes no dependencies, so resolving it never triggers further lookups.
        fr.b_2.a($receiver.a(), Analytics);
        tq.a_2.a(Analytics);

        // Auth
        BeanDefinition<app.state.mapping.AuthStore> Auth = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.state.mapping.AuthStore.class),
            null,
            AuthFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // AuthStore depends on UserRepository, which the LanguageViewModel and ProfileStore
        // factories also request.
        fr.b_2.a($receiver.a(), Auth);
        tq.a_2.a(Auth);

        // Dashboard
        BeanDefinition<com.jalvenex.ui.dashboard.DashboardViewModel> Dashboard = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.DashboardViewModel.class),
            null,
            DashboardFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // DashboardViewModel needs three repositories; DashboardRepository is also requested by
        // the LiveListViewModel factory.
        fr.b_2.a($receiver.a(), Dashboard);
        tq.a_2.a(Dashboard);

        // AuthRepository
        BeanDefinition<app.ui.albums.AlbumViewModel> AuthRepository = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.ui.albums.AlbumViewModel.class),
            null,
            AuthRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // AlbumViewModel is built by AuthRepositoryFactory from ViewAllAlbumRepository in the
        // app.ui.albums package.
        fr.b_2.a($receiver.a(), AuthRepository);
        tq.a_2.a(AuthRepository);

        // LoginRepository
        BeanDefinition<app.lorrino.LoginRepository> LoginRepository = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.lorrino.LoginRepository.class),
            null,
            LoginRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // The type registered here is app.lorrino.LoginRepository, built from
        // LorriNoRepository.
        fr.b_2.a($receiver.a(), LoginRepository);
        tq.a_2.a(LoginRepository);

        // HomeRepository
        BeanDefinition<ui.language.LanguageViewModel> HomeRepository = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(ui.language.LanguageViewModel.class),
            null,
            HomeRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // LanguageViewModel is built by HomeRepositoryFactory, which resolves UserRepository first
        // and LanguageRepository second.
        fr.b_2.a($receiver.a(), HomeRepository);
        tq.a_2.a(HomeRepository);

        // CategoryTab
        BeanDefinition<com.jalvenex.ui.dashboard.tab.category.CategoryViewModel> CategoryTab = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.tab.category.CategoryViewModel.class),
            null,
            CategoryTabFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // The dashboard-tab CategoryViewModel is a different class from the CategoriesViewModel
        // registered further down.
        fr.b_2.a($receiver.a(), CategoryTab);
        tq.a_2.a(CategoryTab);

        // ChannelTab
        BeanDefinition<com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel> ChannelTab = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel.class),
            null,
            ChannelTabFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // This ChannelViewModel and com.jalvenex.ui.channels.ChannelViewModel share a simple name but
        // are distinct classes, so each gets its own key.
        fr.b_2.a($receiver.a(), ChannelTab);
        tq.a_2.a(ChannelTab);

        // LiveTab
        BeanDefinition<com.jalvenex.ui.dashboard.tab.live.LiveListViewModel> LiveTab = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.tab.live.LiveListViewModel.class),
            null,
            LiveTabFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // LiveListViewModel combines LiveStreamRepository with DashboardRepository.
        fr.b_2.a($receiver.a(), LiveTab);
        tq.a_2.a(LiveTab);

        // LiveChannel
        BeanDefinition<com.jalvenex.ui.live_channel.LiveChannelViewModel> LiveChannel = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.live_channel.LiveChannelViewModel.class),
            null,
            LiveChannelFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // LiveChannelViewModel needs UserCommentRepository and GuestUserRepository.
        fr.b_2.a($receiver.a(), LiveChannel);
        tq.a_2.a(LiveChannel);

        // EmptyState
        BeanDefinition<theme.ThemeStore> EmptyState = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(theme.ThemeStore.class),
            null,
            EmptyStateFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // ThemeStore is registered through EmptyStateFactory and built with its no-argument
        // constructor.
        fr.b_2.a($receiver.a(), EmptyState);
        tq.a_2.a(EmptyState);

        // Playlist
        BeanDefinition<app.episodes.EpisodeViewModel> Playlist = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.episodes.EpisodeViewModel.class),
            null,
            PlaylistFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // EpisodeViewModel is built by PlaylistFactory and depends only on ShowPlayerRepository.
        fr.b_2.a($receiver.a(), Playlist);
        tq.a_2.a(Playlist);

        // Preferences
        BeanDefinition<preferences.PreferencesStore> Preferences = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(preferences.PreferencesStore.class),
            null,
            PreferencesFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // PreferencesStore has no dependencies.
        fr.b_2.a($receiver.a(), Preferences);
        tq.a_2.a(Preferences);

        // Cache
        BeanDefinition<cache.CacheStore> Cache = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(cache.CacheStore.class),
            null,
            CacheFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // CacheFactory constructs a new CacheStore on every invocation.
        fr.b_2.a($receiver.a(), Cache);
        tq.a_2.a(Cache);

        // Channels
        BeanDefinition<com.jalvenex.ui.channels.ChannelViewModel> Channels = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.channels.ChannelViewModel.class),
            null,
            ChannelsFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // This is the second ChannelViewModel, keyed by the com.jalvenex.ui.channels class.
        fr.b_2.a($receiver.a(), Channels);
        tq.a_2.a(Channels);

        // Categories
        BeanDefinition<com.jalvenex.ui.categories.CategoriesViewModel> Categories = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.categories.CategoriesViewModel.class),
            null,
            CategoriesFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // CategoriesViewModel needs only LanguageRepository.
        fr.b_2.a($receiver.a(), Categories);
        tq.a_2.a(Categories);

        // Favorites
        BeanDefinition<app.drarerio.DrareRioViewModel> Favorites = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.drarerio.DrareRioViewModel.class),
            null,
            FavoritesFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // DrareRioViewModel is built by FavoritesFactory from SubscriptionRepository and
        // ChannelRepository.
        fr.b_2.a($receiver.a(), Favorites);
        tq.a_2.a(Favorites);

        // SearchFragment
        BeanDefinition<com.jalvenex.ui.search.searchfrag.SearchViewModel> SearchFragment = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.search.searchfrag.SearchViewModel.class),
            null,
            SearchFragmentFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // Two SearchViewModel classes from different packages are registered here and in the next
        // entry; both resolve SearchRepository.
        fr.b_2.a($receiver.a(), SearchFragment);
        tq.a_2.a(SearchFragment);

        // SearchResult
        BeanDefinition<com.jalvenex.ui.search.searchresult.SearchViewModel> SearchResult = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.search.searchresult.SearchViewModel.class),
            null,
            SearchResultFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // This entry is keyed by the searchresult SearchViewModel, which is distinct from the
        // searchfrag entry above.
        fr.b_2.a($receiver.a(), SearchResult);
        tq.a_2.a(SearchResult);

        // Theme
        BeanDefinition<profile.ProfileViewModel> Theme = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(profile.ProfileViewModel.class),
            null,
            ThemeFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // ProfileViewModel is registered through ThemeFactory and takes no dependencies.
        fr.b_2.a($receiver.a(), Theme);
        tq.a_2.a(Theme);

        // Profile
        BeanDefinition<userprofile.ProfileStore> Profile = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(userprofile.ProfileStore.class),
            null,
            ProfileFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // userprofile.ProfileStore is built from UserRepository and is a different class from
        // profile.ProfileViewModel above.
        fr.b_2.a($receiver.a(), Profile);
        tq.a_2.a(Profile);

        // Notification
        BeanDefinition<com.jalvenex.ui.profile.notification.NotificationViewModel> Notification = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.profile.notification.NotificationViewModel.class),
            null,
            NotificationFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // NotificationViewModel shares NotificationRepository with the MainViewModel factory.
        fr.b_2.a($receiver.a(), Notification);
        tq.a_2.a(Notification);

        // Database
        BeanDefinition<app.profile.setting.DatabaseStore> Database = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.profile.setting.DatabaseStore.class),
            null,
            DatabaseFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // DatabaseStore takes JalvenexDb, the only database type requested anywhere in this module.
        fr.b_2.a($receiver.a(), Database);
        tq.a_2.a(Database);

        // Subscription
        BeanDefinition<app.like.LikesViewModel> Subscription = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.like.LikesViewModel.class),
            null,
            SubscriptionFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // LikesViewModel is built by SubscriptionFactory and needs LikesRepository, not
        // SubscriptionRepository.
        fr.b_2.a($receiver.a(), Subscription);
        tq.a_2.a(Subscription);

        // Session
        BeanDefinition<rallenia.ui.SessionStore> Session = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(rallenia.ui.SessionStore.class),
            null,
            SessionFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // SessionStore has no dependencies.
        fr.b_2.a($receiver.a(), Session);
        tq.a_2.a(Session);

        // LocalStore
        BeanDefinition<app.otp.OtpViewModel> LocalStore = new BeanDefinition<>(
            $receiver.b(),
            Reflection.getOrCreateKotlinClass(app.otp.OtpViewModel.class),
            null,
            LocalStoreFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList(),
            fr.Module.f($receiver, false, false, 2, null),
            null,
            128, null
        );
        // OtpViewModel is registered through LocalStoreFactory as the last entry and has no
        // dependencies.
        fr.b_2.a($receiver.a(), LocalStore);
        tq.a_2.a(LocalStore);
    }

    /**
     * Arity 1 matches the single module argument of invoke.
     */
    ModuleDeclarations() {
        super(1);
    }

    @Override
    public Object invoke(Object o1) {
        // The cast throws ClassCastException if anything other than an fr.Module is passed.
        declareDependencies((fr.Module) o1);
        // Function1 must return an object, and this body only registers definitions, so it returns
        // Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
