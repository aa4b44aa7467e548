/*
 * Fills a Koin module. When DependencyModules passes its Module to invoke, declareDependencies
 * creates twenty-eight BeanDefinitions under the root scope qualifier and indexes each one through
 * a FactoryInstanceFactory. Each definition pairs one class with the shared definition lambda of a
 * sibling factory class. Indexing only stores those lambdas; none runs until its type is
 * requested, and at that point the lambda looks up its own dependencies in the requesting scope.
 * Each entry is keyed by its class, a null qualifier and the root scope, so two entries for one
 * class would share a key. The class keeps no instance state, so repeated invocations register the
 * same set.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.FactoryInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.registry.ScopeRegistry;






/**
 * Module body handed to ModuleDSLKt.module by DependencyModules. It registers twenty-six types, each
 * declared with Kind.Factory and an empty secondary-type list.
 */
final class ModuleDeclarations extends Lambda implements Function1 {

    /**
     * Shared instance handed to ModuleDSLKt.module. It has no fields, so every call to invoke
     * behaves the same no matter how often the module is built.
     */
    public static final ModuleDeclarations instance = new ModuleDeclarations();

    /**
     * Adds one factory definition per dependency to the given module.
     */
    public final void declareDependencies(Module $receiver) {
        // AppState
        BeanDefinition<app.ui.base.BaseViewModel> AppState = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.ui.base.BaseViewModel.class),
            null,
            AppStateFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // BaseViewModel is registered with no constructor dependencies. Every entry makes this
        // one call, indexPrimaryType with a FactoryInstanceFactory; a new entry should do the
        // same.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(AppState));

        // FirestoreRepository
        BeanDefinition<app.main.MainViewModel> FirestoreRepository = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.main.MainViewModel.class),
            null,
            FirestoreRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers app.main.MainViewModel. Kind.Factory labels the definition, but it is the
        // FactoryInstanceFactory wrapper that makes each get run the factory lambda again and
        // produce a new object. Its lambda resolves FirebaseFirestore, LanguageRepository and
        // NotificationRepository only at request time.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(FirestoreRepository));

        // Analytics
        BeanDefinition<app.splash.SplashViewModel> Analytics = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.splash.SplashViewModel.class),
            null,
            SplashViewModelFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers app.splash.SplashViewModel through SplashViewModelFactory. The lookup key is
        // the class passed to getOrCreateKotlinClass, so the label and the local variable name
        // play no part in resolution. Like every entry here, it is declared for the root scope
        // rather than for a named scope.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Analytics));

        // Auth
        BeanDefinition<app.state.mapping.AuthStore> Auth = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.state.mapping.AuthStore.class),
            null,
            AuthFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers app.state.mapping.AuthStore. Each request builds a new AuthStore around
        // whatever UserRepository the scope yields at that moment.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Auth));

        // Dashboard
        BeanDefinition<com.jalvenex.ui.dashboard.DashboardViewModel> Dashboard = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.DashboardViewModel.class),
            null,
            DashboardFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers com.jalvenex.ui.dashboard.DashboardViewModel. A request for it fails if any of
        // its three repository lookups has no definition, even though this registration itself
        // succeeds.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Dashboard));

        // AuthRepository
        BeanDefinition<app.ui.albums.AlbumViewModel> AuthRepository = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.ui.albums.AlbumViewModel.class),
            null,
            AuthRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers app.ui.albums.AlbumViewModel, so requests for AlbumViewModel reach
        // AuthRepositoryFactory, which supplies a ViewAllAlbumRepository.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(AuthRepository));

        // LoginRepository
        BeanDefinition<app.lorrino.LoginRepository> LoginRepository = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.lorrino.LoginRepository.class),
            null,
            LoginRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // The type registered here is app.lorrino.LoginRepository, built from
        // LorriNoRepository.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(LoginRepository));

        // HomeRepository
        BeanDefinition<ui.language.LanguageViewModel> HomeRepository = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(ui.language.LanguageViewModel.class),
            null,
            HomeRepositoryFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers ui.language.LanguageViewModel, which HomeRepositoryFactory builds from a
        // UserRepository and a LanguageRepository.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(HomeRepository));

        // CategoryTab
        BeanDefinition<com.jalvenex.ui.dashboard.tab.category.CategoryViewModel> CategoryTab = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.tab.category.CategoryViewModel.class),
            null,
            CategoryTabFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // The full class name, including the com.jalvenex.ui.dashboard.tab.category package, forms
        // the key. A request must name this exact class to reach CategoryTabFactory.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(CategoryTab));

        // ChannelTab
        BeanDefinition<com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel> ChannelTab = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.tab.channel.ChannelViewModel.class),
            null,
            ChannelTabFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // This ChannelViewModel and com.jalvenex.ui.channels.ChannelViewModel share a simple name but
        // are distinct classes, so each gets its own key.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(ChannelTab));

        // LiveTab
        BeanDefinition<com.jalvenex.ui.dashboard.tab.live.LiveListViewModel> LiveTab = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.dashboard.tab.live.LiveListViewModel.class),
            null,
            LiveTabFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers LiveListViewModel. Its factory requests DashboardRepository, the same type the
        // Dashboard entry's factory requests.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(LiveTab));

        // LiveChannel
        BeanDefinition<com.jalvenex.ui.live_channel.LiveChannelViewModel> LiveChannel = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.live_channel.LiveChannelViewModel.class),
            null,
            LiveChannelFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers LiveChannelViewModel, which depends on UserCommentRepository and
        // GuestUserRepository resolved at request time.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(LiveChannel));

        // EmptyState
        BeanDefinition<theme.ThemeStore> EmptyState = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(theme.ThemeStore.class),
            null,
            EmptyStateFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers theme.ThemeStore. Its factory takes nothing from the scope, so this entry
        // resolves even when no other definition is available.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(EmptyState));

        // Playlist
        BeanDefinition<app.episodes.EpisodeViewModel> Playlist = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.episodes.EpisodeViewModel.class),
            null,
            PlaylistFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers app.episodes.EpisodeViewModel, which PlaylistFactory builds from a
        // ShowPlayerRepository.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Playlist));

        // Preferences
        BeanDefinition<preferences.PreferencesStore> Preferences = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(preferences.PreferencesStore.class),
            null,
            PreferencesFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers preferences.PreferencesStore with a factory that has no dependencies. As a
        // factory entry, every request yields a separate PreferencesStore object rather than one
        // shared instance.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Preferences));

        // Cache
        BeanDefinition<cache.CacheStore> Cache = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(cache.CacheStore.class),
            null,
            CacheStoreFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers cache.CacheStore through CacheStoreFactory, also as a factory entry, so each
        // request returns a new CacheStore.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Cache));

        // Channels
        BeanDefinition<com.jalvenex.ui.channels.ChannelViewModel> Channels = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.channels.ChannelViewModel.class),
            null,
            ChannelsFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // This is the second ChannelViewModel, keyed by the com.jalvenex.ui.channels class.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Channels));

        // Categories
        BeanDefinition<com.jalvenex.ui.categories.CategoriesViewModel> Categories = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.categories.CategoriesViewModel.class),
            null,
            CategoriesFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers CategoriesViewModel, which CategoriesFactory builds from a LanguageRepository.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Categories));

        // Favorites
        BeanDefinition<app.drarerio.DrareRioViewModel> Favorites = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.drarerio.DrareRioViewModel.class),
            null,
            FavoritesFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // DrareRioViewModel is built by FavoritesFactory from SubscriptionRepository and
        // ChannelRepository.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Favorites));

        // SearchFragment
        BeanDefinition<com.jalvenex.ui.search.searchfrag.SearchViewModel> SearchFragment = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.search.searchfrag.SearchViewModel.class),
            null,
            SearchFragmentFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers the searchfrag SearchViewModel. The searchresult SearchViewModel below shares
        // its simple name but is a different class, so the two keys do not collide.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(SearchFragment));

        // SearchResult
        BeanDefinition<com.jalvenex.ui.search.searchresult.SearchViewModel> SearchResult = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.search.searchresult.SearchViewModel.class),
            null,
            SearchResultFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers the searchresult SearchViewModel. SearchResultFactory builds it from the same
        // SearchRepository type as the searchfrag entry, resolved anew for each request.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(SearchResult));

        // Theme
        BeanDefinition<profile.ProfileViewModel> Theme = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(profile.ProfileViewModel.class),
            null,
            ThemeFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers profile.ProfileViewModel through ThemeFactory, which calls its no-argument
        // constructor without touching the scope.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Theme));

        // Profile
        BeanDefinition<userprofile.ProfileStore> Profile = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(userprofile.ProfileStore.class),
            null,
            ProfileFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers userprofile.ProfileStore, which ProfileFactory builds from a UserRepository.
        // It is a different class from profile.ProfileViewModel, registered just above, so the two
        // have separate keys.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Profile));

        // Notification
        BeanDefinition<com.jalvenex.ui.profile.notification.NotificationViewModel> Notification = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(com.jalvenex.ui.profile.notification.NotificationViewModel.class),
            null,
            NotificationFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers NotificationViewModel. Its factory resolves NotificationRepository, the same
        // type the MainViewModel factory requests.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Notification));

        // Database
        BeanDefinition<app.profile.setting.DatabaseStore> Database = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.profile.setting.DatabaseStore.class),
            null,
            DatabaseStoreFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // DatabaseStore takes JalvenexDb, the only database type requested anywhere in this module.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Database));

        // Subscription
        BeanDefinition<app.like.LikesViewModel> Subscription = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.like.LikesViewModel.class),
            null,
            SubscriptionFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers app.like.LikesViewModel, which SubscriptionFactory builds from a
        // LikesRepository.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Subscription));

        // Session
        BeanDefinition<rallenia.ui.SessionStore> Session = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(rallenia.ui.SessionStore.class),
            null,
            SessionFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // Registers rallenia.ui.SessionStore with a factory that has no dependencies. Each request
        // returns a separate SessionStore, and this definition shares no instance between
        // requests.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(Session));

        // LocalStore
        BeanDefinition<app.otp.OtpViewModel> LocalStore = new BeanDefinition<>(
            ScopeRegistry.Companion.getRootScopeQualifier(),
            Reflection.getOrCreateKotlinClass(app.otp.OtpViewModel.class),
            null,
            LocalStoreFactory.instance,
            Kind.Factory,
            CollectionsKt.emptyList());
        // This is the last entry, registering app.otp.OtpViewModel. Factories resolve their
        // dependencies only when invoked, so registration order here does not limit which types
        // one entry's factory may request.
        $receiver.indexPrimaryType(new FactoryInstanceFactory<>(LocalStore));
    }

    /**
     * Arity 1 matches Function1, because the module DSL calls invoke with the single Module
     * argument.
     */
    ModuleDeclarations() {
        super(1);
    }

    /**
     * The module DSL calls this entry point. It fills the given module through declareDependencies
     * and then returns a value, as Function1 requires in place of a Java void.
     */
    @Override
    public Object invoke(Object o1) {
        // The cast throws ClassCastException if anything other than an Module is passed.
        declareDependencies((Module) o1);
        // Unit.INSTANCE is the value that a Kotlin function typed to return Unit produces.
        return Unit.INSTANCE;
    }
}
