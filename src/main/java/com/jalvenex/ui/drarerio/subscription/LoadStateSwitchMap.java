/*
 * Maps each Resource.Status constant to a fixed case number through its ordinal, so code can
 * switch on a plain int: LOADING becomes 1, SUCCESS 2 and ERROR 3. Two arrays hold the same
 * mapping, and both are filled once in the static initializer. Each array is sized to the enum, so
 * any constant not listed keeps 0.
 */
package com.jalvenex.ui.drarerio.subscription;

import resource.Resource;

public final class LoadStateSwitchMap {
    public static final int[] $SwitchMap$resource$Resource$Status = new int[Resource.Status.values().length];
    public static final int[] $SwitchMap$resource$Resource$Status$;

    static {
        Resource.Status loading = Resource.Status.LOADING;
        $SwitchMap$resource$Resource$Status[loading.ordinal()] = 1;
        Resource.Status success = Resource.Status.SUCCESS;
        $SwitchMap$resource$Resource$Status[success.ordinal()] = 2;
        Resource.Status error = Resource.Status.ERROR;
        $SwitchMap$resource$Resource$Status[error.ordinal()] = 3;
        $SwitchMap$resource$Resource$Status$ = new int[Resource.Status.values().length];
        $SwitchMap$resource$Resource$Status$[loading.ordinal()] = 1;
        $SwitchMap$resource$Resource$Status$[success.ordinal()] = 2;
        $SwitchMap$resource$Resource$Status$[error.ordinal()] = 3;
    }
}
