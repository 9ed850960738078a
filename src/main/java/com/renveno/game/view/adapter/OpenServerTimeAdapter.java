/*
 * Binds each server zone to a row that shows its opening time, its zone name and a reminder
 * button. Once the zone time has passed, the button reads as opened. Before that, its label and
 * background depend on calendar write permission and on whether KSPManager holds a non-empty
 * string under the game name plus the zone name. Clicks on the button are registered only for
 * future zones, so the host gets them through the adapter's child-click listener.
 */
package com.renveno.game.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.comm.lib.comm.KSPManager;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameOpeningTimeResponse;

import java.util.List;

public class OpenServerTimeAdapter extends BaseQuickAdapter<GameOpeningTimeResponse.Zone, BaseViewHolder> {

    private Context context;
    /**
     * Prefix of the KSPManager key. Because of plain string concatenation, a null name becomes the
     * text "null" in the key.
     */
    private  String gameName;
    public OpenServerTimeAdapter(int layoutResId, List<GameOpeningTimeResponse.Zone> data) {
        super(layoutResId, data);
    }
    public OpenServerTimeAdapter(Context context,int layoutResId, List<GameOpeningTimeResponse.Zone> data,String gameName) {
        this(layoutResId, data);
        this.context = context;
        this.gameName = gameName;
    }

    @Override
    public void convert(BaseViewHolder helper, GameOpeningTimeResponse.Zone item) {

        helper.setText(R.id.item_kf_name_tv,item.getOpeningTime());
        helper.setText(R.id.zone,item.getZoneName());

        TextView tixing = helper.getView(R.id.tixing);
        // Both sides are cut to whole seconds, so a zone inside the current second already counts
        // as opened. For example, a zone at 5,900 ms against now at 5,100 ms gives 5 > 5, which is
        // false.
        if (item.getZoneTime()/1000L>System.currentTimeMillis()/1000L){
            helper.addOnClickListener(R.id.tixing);
            // Any result other than 0 (PERMISSION_GRANTED) shows the plain reminder state without
            // reading storage.
            if (ContextCompat.checkSelfPermission(mContext,android.Manifest.permission.WRITE_CALENDAR)!=0){
                //未授权
                tixing.setText("提醒");
                tixing.setBackgroundResource(R.drawable.bg_applocationdetails);
            }else{
                // A missing key returns the null default, and TextUtils.isEmpty treats null and ""
                // the same.
                String s = KSPManager.getInstance().getString(gameName + item.getZoneName(), null);
                if (TextUtils.isEmpty(s)){
                    //提醒
                    tixing.setBackgroundResource(R.drawable.bg_applocationdetails);
                    tixing.setText("提醒");
                }else{
                    tixing.setBackgroundResource(R.drawable.bg_applocationdetails_lvse);
                    tixing.setText("取消提醒");
                }
            }

        }else {
            tixing.setText("已开服");
            tixing.setBackgroundResource(R.drawable.bg_applocationdetails3);
        }

    }
}
