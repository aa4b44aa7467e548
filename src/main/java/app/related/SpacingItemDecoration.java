/*
 * Puts a fixed amount of spacing around every RecyclerView item by setting its offsets on all four
 * sides.
 */
package app.related;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Intrinsics.checkNotNullParameter(outRect, "outRect");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(parent, "parent");
        Intrinsics.checkNotNullParameter(state, "state");
        // The base call clears the rect, and then each side is overwritten. Neighbouring items are
        // therefore separated by twice the spacing: a horizontalSpacing of 8 px leaves 16 px
        // between two items but only 8 px at the list edges.
        super.getItemOffsets(outRect, view, parent, state);
        outRect.left = outRect.right = horizontalSpacing;
        outRect.bottom = outRect.top = verticalSpacing;
    }
}
