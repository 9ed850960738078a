/*
 * An activation request that adds a fixed list of four Android permission names, an empty granted
 * list and the user id to the common device fields.
 */
package com.renveno.game.bean.request;

import com.renveno.game.comm.UserManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 激活bean
 */
public class ActiveRequest extends BaseRequest{

    //    当前申请权限
    private String[] requestPermission = new String[]{
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.ACCESS_FINE_LOCATION",
            "android.permission.RECORD_AUDIO",
    };
    //    当前已授予的权限
    private List<String> grantedPermission = new ArrayList<>();
    private String uid;

    public ActiveRequest() {
        // uid is set only when a user is logged in; otherwise it stays null.
        if(UserManager.getInstance().isUserLogined()){
            this.uid=UserManager.getInstance().getUserInfo().getId();
        }
    }
}
