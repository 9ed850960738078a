/*
 * Collects shared constants: KSPManager preference keys, including the ones used by
 * PermissionIntervalChecker and first-launch activation, comment sort codes, request codes 1 to 9,
 * and Alipay result codes. The request codes are all distinct, so a request code identifies its
 * request.
 */
package com.renveno.game.comm;

public interface SConstants {


    String TAG_SP_FIRST_ACTIVE = "TAG_SP_FIRST_ACTIVE";
    String TAG_SP_PRIVACY_AGREE = "sp.privacy.agree";
    String TAG_SP_PER_TIME_MAIN = "per.time.main";
    String TAG_SP_PER_TIME_MAIN_OTHERS = "per.time.main.others";
    String TAG_SP_PER_TIME_REGISTER = "per.time.register";
    int HOT_COMMENT = 2;
    int GAME_TIME_COMMENT = 3;
    int LASTED_COMMENT = 1;
    int REQUEST_CODE_PHOTO_CHOOSE = 0X01;
    int REQUEST_CODE_LOCATION_CHOOSE = 0X02;
    int REQUEST_CODE_PHOTO_VIEW = 0X03;
    int REQUEST_CODE_EDIT_USERNAME = 0X04;
    int REQUEST_CODE_EDIT_DES = 0X05;
    int REQUEST_CODE_EDIT_LABLE = 0X06;
    int REQUEST_CODE_CHOOSE_TAGS = 0X07;
    int REQUEST_CODE_CHOOSE_FRIEND = 0X08;
    int REQUEST_CODE_MUSIC_CHOOSE = 0X09;
    int IMAGE_PLACEHOLDER_NULL = -1;
    String LBS_APPID = "YOUR_LBS_APPID";

    //支付宝支付
    String PAYTYPE_ALIPAY_RESULT_9000 = "9000";
    String PAYTYPE_ALIPAY_RESULT_8000 = "8000";
    String PAYTYPE_ALIPAY_RESULT_6004 = "6004";
    String PAY_REFERER = "referer";
}
