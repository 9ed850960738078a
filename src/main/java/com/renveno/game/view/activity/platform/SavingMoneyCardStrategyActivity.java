package com.renveno.game.view.activity.platform;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;

import com.comm.lib.view.base.BaseActivity;
import com.renveno.game.R;
import com.renveno.game.utils.StatusBarUtil;

public class SavingMoneyCardStrategyActivity extends BaseActivity {
    @BindView(R.id.getStrategy)
    public TextView getStrategyTV;
    public String getStrategy;

    @Override
    public void TODO(Bundle mSavedInstanceState) {
        StatusBarUtil.statusBarBlackTextColor(this);
        setActionBarTitleDefault("规则说明");

        getStrategy = getIntent().getStringExtra("getStrategy");
        // TextUtils.isEmpty is true for both null and "", so a caller that passes an empty extra
        // also gets the built-in text.
        if(TextUtils.isEmpty(getStrategy)){

            getStrategy = "省钱卡\n" +
                    "小编力荐玩游戏必买神卡\n" +
                    "省钱卡分两种：\n" +
                    "周卡14.9元得50元，月卡49.9元得200元\n" +
                    "开卡即可回本，当天还返5元，每天上线即可领取5元\n" +
                    "\n" +
                    "【周卡到手，只需1元】\n" +
                    "周卡开卡即得20元，直充30档位最省（可领游戏首充奖励+30元档奖励，如果游戏自带无门槛那就更实惠啦~）\n" +
                    "接下来每天领5元，6元档位的游戏，一天只要1块钱，花小钱也能攒资源\n" +
                    "\n" +
                    "【7日累积50元，高档位直充】\n" +
                    "周卡资源攒齐50元，还可搭配大额满减券使用，200元档位的氪金礼包100元出头即可搞定\n" +
                    "\n" +
                    "【月卡比周卡更划算】\n" +
                    "长期玩的朋友，更推荐直接上月卡，4倍回报超值，充49.9元得200元！\n" +
                    "\n" +
                    "根据个人情况，适度娱乐，理性消费";

        }

        getStrategyTV.setText(getStrategy);
    }

    @Override
    public int returnLayoutID() {
        return R.layout.activity_savingmoneycardstrategy;
    }

}
