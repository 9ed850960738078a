/*
 * Offsets each list item except the first along the list's own axis.
 */
package com.renveno.game.decoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 线性列表的条目间距: 除第一条外, 每条前面留出space像素 (竖直列表留在上方, 水平列表留在左侧)。
 */
public class LinearSpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;

    public LinearSpacesItemDecoration(int space) {
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Position 0 has nothing before it. A negative (no) position is also skipped.
        if (position <= 0) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Anything that is not a horizontal LinearLayoutManager falls to the top offset;
        // GridLayoutManager counts as a LinearLayoutManager here.
        if (layoutManager instanceof LinearLayoutManager
                && ((LinearLayoutManager) layoutManager).getOrientation() == RecyclerView.HORIZONTAL) {
            outRect.left = space;
        } else {
            outRect.top = space;
        }
    }
}
