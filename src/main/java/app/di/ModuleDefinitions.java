/*
 * Collects the app's repository definitions into one Koin module. AppModule hands INSTANCE to
 * ModuleDSLKt.module, which calls invoke with the new Module, and invoke casts the module and
 * forwards it to registerDefinitions. That method runs seventeen blocks of the same shape, each
 * pairing a repository class with the stateless factory singleton that constructs it, and indexes
 * each one under the root scope with no qualifier. Nothing is built here: each factory runs later,
 * on the first request for its repository, and only then resolves the ApiService clients and DAOs
 * it needs.
 */
package app.di;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.definition.Kind;
import org.koin.core.instance.SingleInstanceFactory;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.registry.ScopeRegistry;

import java.util.List;

import app.repository.CategoryRepository;
import app.repository.ChannelRepository;
import app.repository.DashboardRepository;
import app.repository.GuestUserRepository;
import app.repository.ImageAssetRepository;
import app.repository.LanguageRepository;
import app.repository.LikesRepository;
import app.repository.LiveStreamRepository;
import app.repository.NotificationRepository;
import app.repository.PodcastRepository;
import app.repository.SearchRepository;
import app.repository.ShowPlayerRepository;
import app.repository.SubscriptionRepository;
import app.repository.UserCommentRepository;
import app.repository.UserRepository;
import app.ui.albums.ViewAllAlbumRepository;
import app.lorrino.LorriNoRepository;

/**
 * Singleton that AppModule passes to ModuleDSLKt.module. Through invoke it receives the module, and
 * registerDefinitions adds seventeen repository definitions, each built by its own factory
 * singleton.
 */
final class ModuleDefinitions extends Lambda implements Function1 {
    /**
     * Stateless instance given to the module builder; calling invoke again with the same Module
     * would register the same keys a second time.
     */
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    ModuleDefinitions() {
        // The 1 matches the single argument that invoke takes.
        super(1);
    }

    // Registers every repository as a single-instance definition of the module.
    public final void registerDefinitions(Module moduleDefinition) {
        // A null module is rejected with an exception before any definition is created.
        Intrinsics.checkNotNullParameter(moduleDefinition, "$receiver");

        // Block 1: PodcastRepository, built by ProviderFactory from the "default" ApiService
        // alone.
        ProviderFactory providerFactory = ProviderFactory.INSTANCE;
        // The scope qualifier is read again for every definition.
        // It is not shared across blocks.
        Qualifier scopeQualifier = ScopeRegistry.Companion.getRootScopeQualifier();
        // Each definition gets the result of its own CollectionsKt.emptyList() call rather than one list reused by
        // all.
        List list = CollectionsKt.emptyList();
        // Kind.Singleton is read once here and reused by all seventeen definitions below, so
        // changing this one line changes the lifetime of every repository.
        Kind kind = Kind.Singleton;
        // Arguments in order: scope qualifier, primary type, definition qualifier, factory, kind,
        // secondary types. The null qualifier means the repository is found by class alone, and
        // the empty secondary-type list means it is indexed only under its exact class, so a
        // request for a supertype or interface of PodcastRepository would not reach this
        // definition.
        BeanDefinition definition = new BeanDefinition<>(scopeQualifier, Reflection.getOrCreateKotlinClass(PodcastRepository.class), null, providerFactory, kind, list);
        // SingleInstanceFactory calls the factory on the first get and returns the cached instance
        // on later gets; indexPrimaryType files it under the key formed by the class, the null
        // qualifier and the root scope.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition));

        // Block 2: DashboardRepository via EventFactory, which needs the "default" ApiService plus
        // BannerDaoBase and SectionDao.
        EventFactory eventFactory = EventFactory.INSTANCE;
        Qualifier scopeQualifier2 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list2 = CollectionsKt.emptyList();
        BeanDefinition definition2 = new BeanDefinition<>(scopeQualifier2, Reflection.getOrCreateKotlinClass(DashboardRepository.class), null, eventFactory, kind, list2);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition2));

        // Block 3: ImageAssetRepository via AnalyticsFactory (the "default" ApiService and
        // CategoryStoreBase).
        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        Qualifier scopeQualifier3 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list3 = CollectionsKt.emptyList();
        BeanDefinition definition3 = new BeanDefinition<>(scopeQualifier3, Reflection.getOrCreateKotlinClass(ImageAssetRepository.class), null, analyticsFactory, kind, list3);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition3));

        // Block 4: CategoryRepository via LoggingFactory (the "default" ApiService and
        // CategoryDao).
        LoggingFactory loggingFactory = LoggingFactory.INSTANCE;
        Qualifier scopeQualifier4 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list4 = CollectionsKt.emptyList();
        BeanDefinition definition4 = new BeanDefinition<>(scopeQualifier4, Reflection.getOrCreateKotlinClass(CategoryRepository.class), null, loggingFactory, kind, list4);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition4));

        // Block 5: ChannelRepository via FileFactory (the "default" ApiService, ChannelDao and
        // SubscriptionDaoBase).
        FileFactory fileFactory = FileFactory.INSTANCE;
        Qualifier scopeQualifier5 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list5 = CollectionsKt.emptyList();
        BeanDefinition definition5 = new BeanDefinition<>(scopeQualifier5, Reflection.getOrCreateKotlinClass(ChannelRepository.class), null, fileFactory, kind, list5);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition5));

        // Block 6: LiveStreamRepository via DatabaseFactory, the only factory that also needs an
        // ApiService named "agora". Thirteen of the seventeen factories use the "default"
        // ApiService, and the other four resolve only a DAO.
        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        Qualifier scopeQualifier6 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list6 = CollectionsKt.emptyList();
        BeanDefinition definition6 = new BeanDefinition<>(scopeQualifier6, Reflection.getOrCreateKotlinClass(LiveStreamRepository.class), null, databaseFactory, kind, list6);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition6));

        // Block 7: LanguageRepository via SocketFactory, which resolves only LanguageDaoBase.
        SocketFactory socketFactory = SocketFactory.INSTANCE;
        Qualifier scopeQualifier7 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list7 = CollectionsKt.emptyList();
        BeanDefinition definition7 = new BeanDefinition<>(scopeQualifier7, Reflection.getOrCreateKotlinClass(LanguageRepository.class), null, socketFactory, kind, list7);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition7));

        // Block 8: NotificationRepository via ResourceFactory, which resolves only
        // NotificationDaoBase.
        ResourceFactory resourceFactory = ResourceFactory.INSTANCE;
        Qualifier scopeQualifier8 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list8 = CollectionsKt.emptyList();
        BeanDefinition definition8 = new BeanDefinition<>(scopeQualifier8, Reflection.getOrCreateKotlinClass(NotificationRepository.class), null, resourceFactory, kind, list8);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition8));

        // Block 9: SubscriptionRepository via ParserFactory (the "default" ApiService and
        // SectionDaoBase).
        ParserFactory parserFactory = ParserFactory.INSTANCE;
        Qualifier scopeQualifier9 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list9 = CollectionsKt.emptyList();
        BeanDefinition definition9 = new BeanDefinition<>(scopeQualifier9, Reflection.getOrCreateKotlinClass(SubscriptionRepository.class), null, parserFactory, kind, list9);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition9));

        // Block 10: LikesRepository via ChatSessionFactory (the "default" ApiService and
        // LikedEpisodeDaoBase).
        ChatSessionFactory chatSessionFactory = ChatSessionFactory.INSTANCE;
        Qualifier scopeQualifier10 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list10 = CollectionsKt.emptyList();
        BeanDefinition definition10 = new BeanDefinition<>(scopeQualifier10, Reflection.getOrCreateKotlinClass(LikesRepository.class), null, chatSessionFactory, kind, list10);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition10));

        // Block 11: SearchRepository via ChatClientFactory, which resolves the ApiService plus two
        // DAOs.
        ChatClientFactory chatClientFactory = ChatClientFactory.INSTANCE;
        Qualifier scopeQualifier11 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list11 = CollectionsKt.emptyList();
        BeanDefinition definition11 = new BeanDefinition<>(scopeQualifier11, Reflection.getOrCreateKotlinClass(SearchRepository.class), null, chatClientFactory, kind, list11);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition11));

        // Block 12: ViewAllAlbumRepository via RequestFactory, which needs only the ApiService.
        RequestFactory requestFactory = RequestFactory.INSTANCE;
        Qualifier scopeQualifier12 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list12 = CollectionsKt.emptyList();
        // ViewAllAlbumRepository and LorriNoRepository live outside app.repository but are
        // registered exactly like the others.
        BeanDefinition definition12 = new BeanDefinition<>(scopeQualifier12, Reflection.getOrCreateKotlinClass(ViewAllAlbumRepository.class), null, requestFactory, kind, list12);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition12));

        // Block 13: LorriNoRepository via ConfigFactory, which needs only the ApiService.
        ConfigFactory configFactory = ConfigFactory.INSTANCE;
        Qualifier scopeQualifier13 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list13 = CollectionsKt.emptyList();
        BeanDefinition definition13 = new BeanDefinition<>(scopeQualifier13, Reflection.getOrCreateKotlinClass(LorriNoRepository.class), null, configFactory, kind, list13);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition13));

        // Block 14: ShowPlayerRepository via StorageFactory, which needs only the ApiService.
        StorageFactory storageFactory = StorageFactory.INSTANCE;
        Qualifier scopeQualifier14 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list14 = CollectionsKt.emptyList();
        BeanDefinition definition14 = new BeanDefinition<>(scopeQualifier14, Reflection.getOrCreateKotlinClass(ShowPlayerRepository.class), null, storageFactory, kind, list14);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition14));

        // Block 15: UserRepository via NetworkFactory (the "default" ApiService and UserDao).
        NetworkFactory networkFactory = NetworkFactory.INSTANCE;
        Qualifier scopeQualifier15 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list15 = CollectionsKt.emptyList();
        BeanDefinition definition15 = new BeanDefinition<>(scopeQualifier15, Reflection.getOrCreateKotlinClass(UserRepository.class), null, networkFactory, kind, list15);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition15));

        // Block 16: UserCommentRepository via ContextFactory, which needs only UserCommentDao.
        ContextFactory contextFactory = ContextFactory.INSTANCE;
        Qualifier scopeQualifier16 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list16 = CollectionsKt.emptyList();
        BeanDefinition definition16 = new BeanDefinition<>(scopeQualifier16, Reflection.getOrCreateKotlinClass(UserCommentRepository.class), null, contextFactory, kind, list16);
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition16));

        // Block 17: GuestUserRepository via CacheFactory, which needs only GuestUserDao.
        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        Qualifier scopeQualifier17 = ScopeRegistry.Companion.getRootScopeQualifier();
        List list17 = CollectionsKt.emptyList();
        BeanDefinition definition17 = new BeanDefinition<>(scopeQualifier17, Reflection.getOrCreateKotlinClass(GuestUserRepository.class), null, cacheFactory, kind, list17);
        // Every block uses a different class, so no two keys collide and block order has no effect
        // on lookups. Adding a repository takes a new factory and one more block of this shape.
        moduleDefinition.indexPrimaryType(new SingleInstanceFactory<>(definition17));
    }

    /**
     * Entry point called by the module builder; the raw Function1 signature is why the argument
     * arrives as Object.
     */
    @Override
    public Object invoke(Object obj) {
        // Casts its argument to Module, so a call with any other type throws ClassCastException
        // before anything is registered. The result is always Unit.INSTANCE.
        registerDefinitions((Module) obj);
        return Unit.INSTANCE;
    }
}
