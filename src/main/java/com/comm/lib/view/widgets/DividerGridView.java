/*
 * A GridView that draws thin grey divider lines between its cells after they are drawn. It always
 * measures at full height, so it does not scroll on its own and can sit inside a scrolling parent.
 * The column count is worked out from the first child's width and used to decide which edges of
 * each cell get a line.
 */
package com.comm.lib.view.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 针对GridView的分割线
 */
public class DividerGridView extends GridView {
    public DividerGridView(Context context) {
        super(context);
    }

    public DividerGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DividerGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // The children are drawn first, so the lines are painted over them.
        super.dispatchDraw(canvas);
        try {
            // 第一个子View，用于计算列数；可能为null，异常统一捕获，防止APP崩溃。
            View view = getChildAt(0);
            // item宽度
            int columnWidth = view.getWidth();
            // 列数
            int numColumns = getWidth() / columnWidth;
            // The column count works out to the grid width divided by the first child's width.
            // With no children, or a child of width 0, the lookup or the division throws, and the
            // catch below skips the lines.
            int childCount = getChildCount();
            Paint paint = new Paint();
            paint.setStyle(Paint.Style.STROKE);// 设置非填充
            paint.setColor(Color.parseColor("#E4E4E4"));// 设置灰色
            for (int i = 0; i < childCount; i++) {
                View cellView = getChildAt(i);
                float startX;
                float startY;
                float endX;
                float endY;
                // Example with 3 columns and 7 children: indices 2 and 5 (the end of each full
                // row) take this branch and get only a bottom line. The threshold in the next test
                // is 7 - 7 % 3 = 6, so index 6 gets only a right line. Every other cell gets both
                // lines.
                if ((i + 1) % numColumns == 0) {
                    // 每一行最后一列不需要绘制右边线，只画下边线
                    startX = cellView.getLeft();
                    startY = cellView.getBottom();
                    endX = cellView.getRight();
                    endY = cellView.getBottom();
                } else if ((i + 1) > (childCount - (childCount % numColumns))) {
                    //不满一行的最后一行只画右边线，不画下边线
                    startX = cellView.getRight();
                    startY = cellView.getTop();
                    endX = cellView.getRight();
                    endY = cellView.getBottom();
                } else {
                    //其余画右边竖线
                    canvas.drawLine(cellView.getRight(), cellView.getTop(), cellView.getRight(), cellView.getBottom(), paint);
                    //以及下边横线
                    startX = cellView.getLeft();
                    startY = cellView.getBottom();
                    endX = cellView.getRight();
                    endY = cellView.getBottom();
                }
                // One line is drawn for each cell here; the branch above picks its ends.
                canvas.drawLine(startX, startY, endX, endY, paint);
            }
            // 判断最后一行是否不够一行Item
            if (childCount % numColumns != 0) {
                //需要补充的列数
                int offsetColumns = numColumns - childCount % numColumns;
                // 得到最后一个Item
                view = getChildAt(childCount - 1);
                // With 7 children in 3 columns, 2 columns are missing. j = 0 redraws the last
                // item's right edge, and j = 1 draws a line one item width further right. The last
                // column's right edge is left empty, matching the full rows.
                for (int j = 0; j < offsetColumns; j++) {
                    //为最后一行没有Item填充的地方补画竖线，按Item宽度 * j进行偏移
                    canvas.drawLine(view.getRight() + view.getWidth() * j, view.getTop(), view.getRight() + view.getWidth() * j, view.getBottom(), paint);
                }
            }

        } catch (Exception e) {
            // Any drawing error is logged and the lines are skipped, so the grid itself still
            // shows.
            e.printStackTrace();
        }
    }

    /**
     * MeasureSpec keeps its mode in the top two bits, so the size is shifted right by 2 to fit.
     * AT_MOST with this size lets GridView measure every row, so it takes its full content height.
     */
    @Override
    public void onMeasure(int widthMeasureSpec,
                             int heightMeasureSpec) {
        // 不使用GridView本身的滑动模式，高度完全展开
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
