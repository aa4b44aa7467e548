package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.CategoryDao;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class CategoryDaoFactory extends wm.k_2<CategoryDao> implements p_2<jr.a_2, gr.a_2, CategoryDao> {
    public static final CategoryDaoFactory instance = new CategoryDaoFactory();

    CategoryDaoFactory() {
        super(2);
    }

    @Override
    public final CategoryDao a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Returns db.categoryDao(). The separately registered CategoryStoreBase comes from
        // imageAssetDao() instead.
        return DatabaseModuleKt.provideCategoryDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
