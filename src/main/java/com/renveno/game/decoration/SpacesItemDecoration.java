/*
 * Sets per-item offsets for a GridLayoutManager list, using the item's span index and span size
 * from its layout params.
 */
package com.renveno.game.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格列表的间距: 同一行的条目之间留horizontal像素 (平均分到每列, 各列宽度一致),
 * 每条下方留vertical像素。占满整行的条目不加左右间距。
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontal;
    private final int vertical;

    public SpacesItemDecoration(int horizontal, int vertical) {
        this.horizontal = horizontal;
        this.vertical = vertical;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Set before the checks, so every item gets the bottom gap, even outside a grid.
        outRect.bottom = vertical;
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (!(layoutManager instanceof GridLayoutManager)
                || !(view.getLayoutParams() instanceof GridLayoutManager.LayoutParams)) {
            return;
        }
        int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
        GridLayoutManager.LayoutParams params = (GridLayoutManager.LayoutParams) view.getLayoutParams();
        int spanSize = params.getSpanSize();
        int spanIndex = params.getSpanIndex();
        // Items spanning the whole row keep only the bottom gap. A negative span index, not yet
        // assigned, also skips the side offsets.
        if (spanSize >= spanCount || spanIndex < 0) {
            return;
        }
        // With spanCount 4 and horizontal 40, span indexes 0 to 3 get left/right 0/30, 10/20,
        // 20/10 and 30/0. Each item loses 30 and every gap is 40.
        outRect.left = spanIndex * horizontal / spanCount;
        outRect.right = horizontal - (spanIndex + spanSize) * horizontal / spanCount;
    }
}
