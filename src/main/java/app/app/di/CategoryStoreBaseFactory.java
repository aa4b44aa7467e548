package app.di;

import com.jalvenex.data.db.JalvenexDb;

import app.data.dao.CategoryStoreBase;

import vm.p_2;

import wm.i_2;
import wm.y_2;

final class CategoryStoreBaseFactory extends wm.k_2<CategoryStoreBase> implements p_2<jr.a_2, gr.a_2, CategoryStoreBase> {
    public static final CategoryStoreBaseFactory instance = new CategoryStoreBaseFactory();

    CategoryStoreBaseFactory() {
        super(2);
    }

    @Override
    public final CategoryStoreBase a0(jr.a_2 scope, gr.a_2 parametersHolder) {
        i_2.g(scope, "$receiver");
        i_2.g(parametersHolder, "it");
        // Goes through provideImageAssetDao, so CategoryStoreBase is served by db.imageAssetDao()
        // rather than categoryDao(). Parameters are ignored.
        return DatabaseModuleKt.provideImageAssetDao((JalvenexDb) scope.g(y_2.b(JalvenexDb.class), null, null));
    }
}
