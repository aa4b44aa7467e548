package app.di;

import java.util.List;

import km.t_2;

import lm.p_2;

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

import vm.l_2;

import wm.y_2;

/**
 * Singleton that AppModule passes to lr.b_2.b. Through g it receives the module, and
 * registerDefinitions adds seventeen repository definitions, each built by its own factory
 * singleton.
 */
final class ModuleDefinitions extends wm.k_2 implements l_2 {
    public static final ModuleDefinitions INSTANCE = new ModuleDefinitions();

    ModuleDefinitions() {
        // The 1 matches the single argument that g takes.
        super(1);
    }

    // Registers every repository as a single-instance definition of the module.
    public final void registerDefinitions(fr.a_2 moduleDefinition) {
        wm.i_2.g(moduleDefinition, "$receiver");

        ProviderFactory providerFactory = ProviderFactory.INSTANCE;
        // Options and the scope qualifier are read from the module again for every definition.
        // They are not shared across blocks.
        cr.f_2 options = moduleDefinition.e(false, false);
        cr.d_2 definitions = cr.d_2.a;
        hr.a_2 scopeQualifier = moduleDefinition.b();
        // Each definition gets the result of its own p_2.i() call rather than one list reused by
        // all.
        List list = p_2.i();
        // This one kind value is reused by all seventeen blocks, so every repository here is
        // registered as Single. A block that needs another kind must not reuse it.
        cr.e_2 kind = cr.e_2.Single;
        // The third argument is null in every block, so definitions are told apart only by class.
        // A second definition for any of these classes would have no name to separate it.
        cr.a_2 definition = new cr.a_2<>(scopeQualifier, y_2.b(PodcastRepository.class), null, providerFactory, kind, list, options, null, 128, null);
        // Each definition is added as soon as it is built, and no factory is called here.
        // ApiService and the DAOs are looked up inside each a0, so block order need not follow
        // dependency order.
        fr.b_2.a(moduleDefinition.a(), definition);

        EventFactory eventFactory = EventFactory.INSTANCE;
        cr.f_2 options2 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier2 = moduleDefinition.b();
        List list2 = p_2.i();
        cr.a_2 definition2 = new cr.a_2<>(scopeQualifier2, y_2.b(DashboardRepository.class), null, eventFactory, kind, list2, options2, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition2);

        AnalyticsFactory analyticsFactory = AnalyticsFactory.INSTANCE;
        cr.f_2 options3 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier3 = moduleDefinition.b();
        List list3 = p_2.i();
        cr.a_2 definition3 = new cr.a_2<>(scopeQualifier3, y_2.b(ImageAssetRepository.class), null, analyticsFactory, kind, list3, options3, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition3);

        LoggingFactory loggingFactory = LoggingFactory.INSTANCE;
        cr.f_2 options4 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier4 = moduleDefinition.b();
        List list4 = p_2.i();
        cr.a_2 definition4 = new cr.a_2<>(scopeQualifier4, y_2.b(CategoryRepository.class), null, loggingFactory, kind, list4, options4, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition4);

        FileFactory fileFactory = FileFactory.INSTANCE;
        cr.f_2 options5 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier5 = moduleDefinition.b();
        List list5 = p_2.i();
        cr.a_2 definition5 = new cr.a_2<>(scopeQualifier5, y_2.b(ChannelRepository.class), null, fileFactory, kind, list5, options5, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition5);

        DatabaseFactory databaseFactory = DatabaseFactory.INSTANCE;
        cr.f_2 options6 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier6 = moduleDefinition.b();
        List list6 = p_2.i();
        cr.a_2 definition6 = new cr.a_2<>(scopeQualifier6, y_2.b(LiveStreamRepository.class), null, databaseFactory, kind, list6, options6, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition6);

        SocketFactory socketFactory = SocketFactory.INSTANCE;
        cr.f_2 options7 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier7 = moduleDefinition.b();
        List list7 = p_2.i();
        cr.a_2 definition7 = new cr.a_2<>(scopeQualifier7, y_2.b(LanguageRepository.class), null, socketFactory, kind, list7, options7, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition7);

        ResourceFactory resourceFactory = ResourceFactory.INSTANCE;
        cr.f_2 options8 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier8 = moduleDefinition.b();
        List list8 = p_2.i();
        cr.a_2 definition8 = new cr.a_2<>(scopeQualifier8, y_2.b(NotificationRepository.class), null, resourceFactory, kind, list8, options8, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition8);

        ParserFactory parserFactory = ParserFactory.INSTANCE;
        cr.f_2 options9 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier9 = moduleDefinition.b();
        List list9 = p_2.i();
        cr.a_2 definition9 = new cr.a_2<>(scopeQualifier9, y_2.b(SubscriptionRepository.class), null, parserFactory, kind, list9, options9, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition9);

        ChatSessionFactory chatSessionFactory = ChatSessionFactory.INSTANCE;
        cr.f_2 options10 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier10 = moduleDefinition.b();
        List list10 = p_2.i();
        cr.a_2 definition10 = new cr.a_2<>(scopeQualifier10, y_2.b(LikesRepository.class), null, chatSessionFactory, kind, list10, options10, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition10);

        ChatClientFactory chatClientFactory = ChatClientFactory.INSTANCE;
        cr.f_2 options11 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier11 = moduleDefinition.b();
        List list11 = p_2.i();
        cr.a_2 definition11 = new cr.a_2<>(scopeQualifier11, y_2.b(SearchRepository.class), null, chatClientFactory, kind, list11, options11, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition11);

        RequestFactory requestFactory = RequestFactory.INSTANCE;
        cr.f_2 options12 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier12 = moduleDefinition.b();
        List list12 = p_2.i();
        // ViewAllAlbumRepository and LorriNoRepository live outside app.repository but are
        // registered exactly like the others.
        cr.a_2 definition12 = new cr.a_2<>(scopeQualifier12, y_2.b(ViewAllAlbumRepository.class), null, requestFactory, kind, list12, options12, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition12);

        ConfigFactory configFactory = ConfigFactory.INSTANCE;
        cr.f_2 options13 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier13 = moduleDefinition.b();
        List list13 = p_2.i();
        cr.a_2 definition13 = new cr.a_2<>(scopeQualifier13, y_2.b(LorriNoRepository.class), null, configFactory, kind, list13, options13, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition13);

        StorageFactory storageFactory = StorageFactory.INSTANCE;
        cr.f_2 options14 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier14 = moduleDefinition.b();
        List list14 = p_2.i();
        cr.a_2 definition14 = new cr.a_2<>(scopeQualifier14, y_2.b(ShowPlayerRepository.class), null, storageFactory, kind, list14, options14, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition14);

        NetworkFactory networkFactory = NetworkFactory.INSTANCE;
        cr.f_2 options15 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier15 = moduleDefinition.b();
        List list15 = p_2.i();
        cr.a_2 definition15 = new cr.a_2<>(scopeQualifier15, y_2.b(UserRepository.class), null, networkFactory, kind, list15, options15, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition15);

        ContextFactory contextFactory = ContextFactory.INSTANCE;
        cr.f_2 options16 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier16 = moduleDefinition.b();
        List list16 = p_2.i();
        cr.a_2 definition16 = new cr.a_2<>(scopeQualifier16, y_2.b(UserCommentRepository.class), null, contextFactory, kind, list16, options16, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition16);

        CacheFactory cacheFactory = CacheFactory.INSTANCE;
        cr.f_2 options17 = moduleDefinition.e(false, false);
        hr.a_2 scopeQualifier17 = moduleDefinition.b();
        List list17 = p_2.i();
        cr.a_2 definition17 = new cr.a_2<>(scopeQualifier17, y_2.b(GuestUserRepository.class), null, cacheFactory, kind, list17, options17, null, 128, null);
        fr.b_2.a(moduleDefinition.a(), definition17);
    }

    @Override
    public Object g(Object obj) {
        // Casts its argument to fr.a_2, so a call with any other type throws ClassCastException
        // before anything is registered. The result is always t_2.a.
        registerDefinitions((fr.a_2) obj);
        return t_2.a;
    }
}
