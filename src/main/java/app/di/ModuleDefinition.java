/*
 * Fills a Koin Module with every database-backed definition. DatabaseModuleKt passes this function
 * to ModuleDSLKt.module, which calls invoke with the new module, and invoke casts it and runs
 * registerDefinitions. Each entry pairs a class key in the root scope with one of this package's
 * stateless factory instances inside a SingleInstanceFactory, so Koin creates each value once and
 * reuses it. The DAO factories read JalvenexDb from the scope, and TrackRepository reads
 * PlayerDao, giving a chain from database to DAO to repository.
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
import org.koin.core.registry.ScopeRegistry;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.BannerDaoBase;
import app.data.dao.CategoryDao;
import app.data.dao.CategoryStoreBase;
import app.data.dao.ChannelDao;
import app.data.dao.GuestUserDao;
import app.data.dao.LanguageDaoBase;
import app.data.dao.LikedEpisodeDaoBase;
import app.data.dao.NotificationDaoBase;
import app.data.dao.PlayerDao;
import app.data.dao.SearchResultDao;
import app.data.dao.SearchSectionDao;
import app.data.dao.SectionDao;
import app.data.dao.SectionDaoBase;
import app.data.dao.SubscriptionDaoBase;
import app.data.dao.TrackRepository;
import app.data.dao.UserCommentDao;
import app.data.dao.UserDao;

// Module body: registers the database, its DAOs and the player repository as singletons.
final class ModuleDefinition extends Lambda implements Function1 {
    /**
     * Shared instance passed to the module builder in DatabaseModuleKt. The constructor is
     * package-private, so other code uses this one.
     */
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        // Arity 1 for the Lambda base, because invoke takes only the module.
        super(1);
    }

    /**
     * Adds eighteen definitions, one per provided type, each with a stateless factory and the same
     * Single kind and options.
     */
    public final void registerDefinitions(Module module) {
        // The module is the receiver of the DSL block, hence the "$receiver" label, and a null
        // module throws NullPointerException.
        Intrinsics.checkNotNullParameter(module, "$receiver");
        // The database entry comes first, and every DAO factory below asks the scope for JalvenexDb.
        // Removing this entry leaves them all without a source.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(JalvenexDb.class),
                        null, JalvenexDbFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // Every entry has the same shape: root scope qualifier, class key, null qualifier, factory
        // instance, Singleton kind and an empty secondary type list. With no qualifier, lookups
        // find the entry by class alone. With no secondary types, only this exact class is
        // indexed, so asking for a supertype or the generated Room implementation class does not
        // reach this entry.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(BannerDaoBase.class),
                        null, BannerDaoBaseFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // CategoryStoreBase is registered under its own class, yet its factory returns
        // db.imageAssetDao().
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryStoreBase.class),
                        null, CategoryStoreBaseFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // The JalvenexDb entry is a singleton, so this and every other DAO entry take their DAO
        // from the same database object.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserDao.class),
                        null, UserDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SectionDao.class),
                        null, SectionDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(CategoryDao.class),
                        null, CategoryDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // ChannelDao is keyed by its own class and served by db.channelDao(), with no qualifier,
        // so one ChannelDao exists per Koin container.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(ChannelDao.class),
                        null, ChannelDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LanguageDaoBase.class),
                        null, LanguageDaoBaseFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(NotificationDaoBase.class),
                        null, NotificationDaoBaseFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchSectionDao.class),
                        null, SearchSectionDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // SearchResultDao and SearchSectionDao are separate keys backed by searchResultDao() and
        // searchSecDao(), and neither depends on the other.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SearchResultDao.class),
                        null, SearchResultDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // SectionDaoBase resolves through db.subscriptionDao(), and SubscriptionDaoBase (next)
        // resolves through db.subscribeDao(). The DAO method names do not match the class names.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SectionDaoBase.class),
                        null, SectionDaoBaseFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(LikedEpisodeDaoBase.class),
                        null, LikedEpisodeDaoBaseFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // Each of the two subscription-related types has its own key, so a lookup by
        // SubscriptionDaoBase never returns the SectionDaoBase object.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(SubscriptionDaoBase.class),
                        null, SubscriptionDaoBaseFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(UserCommentDao.class),
                        null, UserCommentDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // GuestUserDao and UserDao are independent entries, each resolving the shared database on
        // its own.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(GuestUserDao.class),
                        null, GuestUserDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // PlayerDao must stay registered, because TrackRepositoryFactory asks the scope for
        // PlayerDao rather than for the database.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(PlayerDao.class),
                        null, PlayerDaoFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
        // Also a singleton. Although provideIPlayerRepository builds a new TrackRepository on each
        // call, Koin calls TrackRepositoryFactory once, so every injection site shares one
        // repository wrapping the single PlayerDao.
        module.indexPrimaryType(new SingleInstanceFactory<>(new BeanDefinition<>(ScopeRegistry.Companion.getRootScopeQualifier(), Reflection.getOrCreateKotlinClass(TrackRepository.class),
                        null, TrackRepositoryFactory.instance, Kind.Singleton,
                        CollectionsKt.emptyList())));
    }

    /**
     * Casts the argument to the module type before registering, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object invoke(Object obj) {
        // This is the entry point the module builder uses, and all registration work happens in
        // registerDefinitions.
        registerDefinitions((Module) obj);
        // Function1 must return an object, and Unit.INSTANCE is Kotlin's value for a block with no
        // result.
        return Unit.INSTANCE;
    }

}
