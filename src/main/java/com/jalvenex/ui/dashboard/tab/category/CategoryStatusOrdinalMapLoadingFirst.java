/*
 * Maps each Resource.Status ordinal to a case number: LOADING 1, SUCCESS 2, ERROR 3.
 */
package com.jalvenex.ui.dashboard.tab.category;

import resource.Resource;

public final class CategoryStatusOrdinalMapLoadingFirst {
    public static final int[] $SwitchMap$state$Resource$Status;

    static {
        // The array is sized from values(), so any status not listed keeps 0.
        int[] iArr = new int[Resource.Status.values().length];
        $SwitchMap$state$Resource$Status = iArr;
        iArr[Resource.Status.LOADING.ordinal()] = 1;
        iArr[Resource.Status.SUCCESS.ordinal()] = 2;
        iArr[Resource.Status.ERROR.ordinal()] = 3;
    }
}
