/*
 * Gives each cell of a fixed-span grid left, right and top offsets that make equal gaps.
 */
package com.renveno.game.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 等宽网格的间距: 列与列之间columnSpacing像素, 行与行之间rowSpacing像素, 四周不留边。
 */
public class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int rowSpacing;
    private final int columnSpacing;

    public GridSpaceItemDecoration(int spanCount, int rowSpacing, int columnSpacing) {
        this.spanCount = spanCount;
        this.rowSpacing = rowSpacing;
        this.columnSpacing = columnSpacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position gets a negative value, for example while it is being
        // removed; it is left with zero offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same total width. With spanCount 3 and columnSpacing 30, columns
        // 0, 1 and 2 get left/right 0/20, 10/10 and 20/0, so every gap is 30.
        outRect.left = column * columnSpacing / spanCount;
        outRect.right = columnSpacing - (column + 1) * columnSpacing / spanCount;
        // The first spanCount positions form the top row and get no top offset. This assumes every
        // item takes one span.
        if (position >= spanCount) {
            outRect.top = rowSpacing;
        }
    }
}
