/*
 * Maps each Resource.Status ordinal to a case number: SUCCESS 1, LOADING 2, ERROR 3.
 */
package com.jalvenex.ui.dashboard.tab.category;

import resource.Resource;

public final class CategoryStatusOrdinalMapSuccessFirst {
    public static final int[] $SwitchMap$state$Resource$Status;

    static {
        // These numbers differ from CategoryStatusOrdinalMapLoadingFirst; any status not listed
        // keeps 0.
        int[] iArr = new int[Resource.Status.values().length];
        $SwitchMap$state$Resource$Status = iArr;
        iArr[Resource.Status.SUCCESS.ordinal()] = 1;
        iArr[Resource.Status.LOADING.ordinal()] = 2;
        iArr[Resource.Status.ERROR.ordinal()] = 3;
    }
}
