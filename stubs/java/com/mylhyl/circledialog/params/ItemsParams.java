// Stand-in for CircleDialog (com.mylhyl.circledialog), which no registry here serves: only the members this app uses.
// Sizes are pixels of a 1080-pixel-wide design, scaled to the screen width.
package com.mylhyl.circledialog.params;

import android.widget.AdapterView;

import androidx.recyclerview.widget.RecyclerView;

public class ItemsParams {
    /** A List or an array; each element is shown by its toString(). */
    public Object items;
    public AdapterView.OnItemClickListener listener;
    public RecyclerView.Adapter adapter;
    public RecyclerView.LayoutManager layoutManager;
    public int itemHeight = 140;
    public int textColor = 0xFF007AFF;
    public int textSize = 50;
    /** Draws a line between the rows of a RecyclerView adapter. */
    public boolean showDivider;
}
