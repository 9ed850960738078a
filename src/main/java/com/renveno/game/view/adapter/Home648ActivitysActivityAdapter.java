/*
 * Binds gift-pack rows: game icon, name, score, at most two categories, a discount badge, gift
 * title, content, exchange method and a claim button. The icon and details area are registered for
 * the adapter's child-click handler on every bind. The claim button is registered only in the
 * branch for packs not yet received.
 */
package com.renveno.game.view.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.facebook.drawee.view.SimpleDraweeView;
import com.renveno.game.R;
import com.renveno.game.bean.response.GameGiftPackThemePlayResponse;
import com.renveno.game.comm.DGlideManager;

public class Home648ActivitysActivityAdapter extends BaseQuickAdapter<GameGiftPackThemePlayResponse, BaseViewHolder> {

    public Home648ActivitysActivityAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    public void convert(BaseViewHolder helper, GameGiftPackThemePlayResponse item) {
        //加载游戏图标
        SimpleDraweeView view = (SimpleDraweeView) helper.getView(R.id.item_gm_icon_img);
        DGlideManager.LoadingGif(view, item.getIcon());
        helper.setText(R.id.item_gm_title_tv, item.getName());
        helper.setText(R.id.item_gm_score_tv, item.getScores() + "分");

        StringBuffer stringBuffer = new StringBuffer();
        // The initial 2 is replaced before use. The loop stops at two categories, so a list of
        // five joins only the first two.
        int temp = 2;
        if (item.getCategoryList() != null && item.getCategoryList().size() > 0) {
            temp = item.getCategoryList().size() > 2 ? 2 : item.getCategoryList().size();
            for (int i = 0; i < temp; i++) {
                stringBuffer.append(item.getCategoryList().get(i));
                stringBuffer.append("|");
            }
        }
        String categoryListStr = stringBuffer.toString();
        // Dropping the last character removes the trailing "|", so ["RPG","Card","Idle"] becomes
        // "RPG|Card". An empty buffer stays "".
        if (!TextUtils.isEmpty(stringBuffer)) {
            categoryListStr = stringBuffer.toString().substring(0, stringBuffer.toString().length() - 1);
        }

        //折扣
        ImageView imageView = helper.getView(R.id.zhekou1);
        TextView textView = helper.getView(R.id.zhekou2);
        // Both discounts at 10 hide the badge. Otherwise the first discount is shown unless it is
        // 10, in which case the renewal one is: first 10 with renewal 7 gives "7折".
        if (item.getFirstDiscount() == 10 && item.getRenewalDiscount() == 10) {
            imageView.setVisibility(View.GONE);
            textView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView.setText(item.getFirstDiscount() == 10 ? item.getRenewalDiscount() + "折" : item.getFirstDiscount() + "折");
        }


        helper.addOnClickListener(R.id.item_gm_icon_img);
        helper.addOnClickListener(R.id.goGameDetails);
        //游戏分类
        helper.setText(R.id.item_gm_type_tv, categoryListStr);
        //礼包标题
        helper.setText(R.id.titleduihuanma,  item.getGiftName());
        helper.setText(R.id.libaoneirong, item.getGiftContent());
        helper.setText(R.id.duihuanfnagshi, "兑换方式：" + item.getExchangeMethod());

        TextView textView1 = helper.getView(R.id.lingqu);
        // A received pack shows "已领" on a different background. Only the else branch registers the
        // claim click.
        if (item.isHasReceive()) {
            textView1.setText("已领");
            textView1.setBackgroundResource(R.drawable.u_logout_btn_shape2);
        } else {
            textView1.setText("领取");
            textView1.setBackgroundResource(R.drawable.v1_btn_comm_orange);
            helper.addOnClickListener(R.id.lingqu);
        }
    }

}
