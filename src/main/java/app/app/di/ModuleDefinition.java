package app.di;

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

import km.t_2;

import lm.p_2;

import vm.l_2;

import wm.i_2;
import wm.y_2;

// Module body: registers the database, its DAOs and the player repository as singletons.
final class ModuleDefinition extends wm.k_2 implements l_2 {
    /**
     * Shared instance passed to the module builder in DatabaseModuleKt. The constructor is
     * package-private, so other code uses this one.
     */
    public static final ModuleDefinition instance = new ModuleDefinition();

    ModuleDefinition() {
        super(1);
    }

    /**
     * Adds eighteen definitions, one per provided type, each with a stateless factory and the same
     * Single kind and options.
     */
    public final void registerDefinitions(fr.a_2 module) {
        i_2.g(module, "$receiver");
        // The database entry comes first, and every DAO factory below asks the scope for JalvenexDb.
        // Removing this entry leaves them all without a source.
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(JalvenexDb.class),
                        null, JalvenexDbFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(BannerDaoBase.class),
                        null, BannerDaoBaseFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        // CategoryStoreBase is registered under its own class, yet its factory returns
        // db.imageAssetDao().
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(CategoryStoreBase.class),
                        null, CategoryStoreBaseFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(UserDao.class),
                        null, UserDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(SectionDao.class),
                        null, SectionDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(CategoryDao.class),
                        null, CategoryDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(ChannelDao.class),
                        null, ChannelDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(LanguageDaoBase.class),
                        null, LanguageDaoBaseFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(NotificationDaoBase.class),
                        null, NotificationDaoBaseFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(SearchSectionDao.class),
                        null, SearchSectionDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(SearchResultDao.class),
                        null, SearchResultDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        // SectionDaoBase resolves through db.subscriptionDao(), and SubscriptionDaoBase (next)
        // resolves through db.subscribeDao(). The DAO method names do not match the class names.
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(SectionDaoBase.class),
                        null, SectionDaoBaseFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(LikedEpisodeDaoBase.class),
                        null, LikedEpisodeDaoBaseFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(SubscriptionDaoBase.class),
                        null, SubscriptionDaoBaseFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(UserCommentDao.class),
                        null, UserCommentDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(GuestUserDao.class),
                        null, GuestUserDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        // PlayerDao must stay registered, because TrackRepositoryFactory asks the scope for
        // PlayerDao rather than for the database.
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(PlayerDao.class),
                        null, PlayerDaoFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
        fr.b_2.a(module.a(),
                new cr.a_2<>(module.b(), y_2.b(TrackRepository.class),
                        null, TrackRepositoryFactory.instance, cr.e_2.Single,
                        p_2.i(), module.e(false, false), null, 128, null));
    }

    /**
     * Casts the argument to the module type before registering, so any other type throws
     * ClassCastException.
     */
    @Override
    public Object g(Object obj) {
        registerDefinitions((fr.a_2) obj);
        return t_2.a;
    }

}
