package app.related;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import wm.i_2;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    private final int horizontalSpacing;
    private final int verticalSpacing;

    public SpacingItemDecoration(int horizontalSpacing, int verticalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        i_2.g(outRect, "outRect");
        i_2.g(view, "view");
        i_2.g(parent, "parent");
        i_2.g(state, "state");
        // The base call clears the offsets, and the lines below overwrite every side.
        super.getItemOffsets(outRect, view, parent, state);
        // Each item pads all four sides, so adjacent items are separated by twice the spacing. For
        // example, 8 gives a 16 gap between items and 8 at the list edges.
        outRect.left = outRect.right = horizontalSpacing;
        outRect.bottom = outRect.top = verticalSpacing;
    }
}
