/*
 * Theme entries, each pairing a Chinese title with a drawable resource id used as its icon.
 */
package com.renveno.game.bean.emums;

import com.renveno.game.R;

public enum GameThemeEnums {
    ZERO_YUAN_HAVE_FUN("0元畅玩", R.drawable.theme_0ycw),
    ONE_YUAN_HAVE_FUN("1元暴爽", R.drawable.theme_1ybs),
    VOUCHER_CENTER("领券中心", R.drawable.theme_lqzx),
    TASK_HALL("任务大厅", R.drawable.theme_taskcenter),
    CHANGE_GAME_WELFARE("转游福利", R.drawable.theme_zyfl),
    RECRUITMENT("招募令", R.drawable.theme_zml),
    FREE_RECEIVE("免费领", R.drawable.theme_mfl),
    SAVE_MONEY_CARD("省钱卡", R.drawable.theme_sqk),
    POINTS_TO_WIN_TREASURE("积分夺宝", R.drawable.theme_jfdb),
    /**
     * OTHER reuses the icon of ZERO_YUAN_HAVE_FUN rather than having its own.
     */
    OTHER("其他", R.drawable.theme_0ycw);
    private String title;
    /**
     * The id comes from the generated R class. It is a build-time integer, so it should not be
     * persisted or compared across builds.
     */
    private int resId;

    GameThemeEnums(String title, int resId) {
        this.title = title;
        this.resId = resId;
    }

    public int getResId() {
        return resId;
    }

    public String getTitle() {
        return title;
    }
}
