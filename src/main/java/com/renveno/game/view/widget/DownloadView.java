/*
 * Holds the views of one download row, each looked up once by id in the given row view. It also
 * keeps the row's position and a task id.
 */
package com.renveno.game.view.widget;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;

import com.renveno.game.R;
import com.renveno.game.utils.IntenetUtil;

public class DownloadView {


    public ImageView iconImg;
    public TextView gdNameTv;
    public AppCompatButton button;
    public TextView statusTv;
    public TextView netTv;
    public TextView netSpeedTv;
    public TextView timeTv;
    public int pos;
    /**
     * Not assigned here, so it stays zero until the caller stores a task id.
     */
    public long mTaskId;

    public DownloadView(Context context, View view, int pos) {
        this.pos = pos;
        this.button = view.findViewById(R.id.gd_btn);
        this.statusTv = view.findViewById(R.id.gd_status_tv);
        this.netTv = view.findViewById(R.id.gd_net_img);
        // The network label is filled once, at construction, from IntenetUtil and is not refreshed
        // in this class.
        netTv.setText(IntenetUtil.getNetWIFI(context));
        this.netSpeedTv = view.findViewById(R.id.gd_speed_tv);
        this.timeTv = view.findViewById(R.id.gd_time_tv);
        this.iconImg = view.findViewById(R.id.gd_icon_img);
        this.gdNameTv = view.findViewById(R.id.gd_name_tv);
    }
}
