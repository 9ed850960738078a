/*
 * Holds the logged-in user in memory and mirrors it as Gson JSON in KSPManager under TAG_USER.
 * isUserLogined depends only on the in-memory copy, so it reports false until init has loaded a
 * stored user or a user is saved.
 */
package com.renveno.game.comm;

import android.content.Context;

import com.comm.lib.comm.KSPManager;
import com.renveno.game.bean.response.GameUserResponse;
import com.renveno.game.event.Callback;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;

public class UserManager {

    public static class SingletonHolder {
        private static final UserManager instance = new UserManager();

        private SingletonHolder() {
        }
    }

    private Gson gson;
    public final static String TAG_USER = "USER";

    private GameUserResponse userInfo;

    public static UserManager getInstance() {
        return SingletonHolder.instance;
    }

    public UserManager() {
        this.gson = new Gson();
    }

    public GameUserResponse getUserInfo() {
        return userInfo;
    }

    public void init() {
        loadUserDataFromSP();
    }

    /**
     * A missing key leaves userInfo unchanged instead of clearing it.
     */
    public void loadUserDataFromSP() {
        String u = KSPManager.getInstance().getString(TAG_USER, null);
        if (u != null) {
            userInfo = gson.fromJson(u, GameUserResponse.class);
        }
    }

    public boolean isUserLogined() {
        return userInfo != null;
    }

    /**
     * Switches the LogManager user id before saving, so userInfo must not be null here.
     */
    public void login(GameUserResponse userInfo) {
        LogManager.switchCurrentUserId(userInfo.getId());
        saveUser(userInfo);
    }

    public void logout(Context context) {
        cleanUser(context);
    }

    /**
     * Null is ignored here, while saveUser stores null and leaves the user logged out.
     */
    public void updateUser(GameUserResponse userInfo) {
        if (userInfo != null) {
            this.userInfo = userInfo;
            reSaveUser();
        }
    }

    public void updateUserFromRemote(Callback<GameUserResponse> callback) {
    }

    /**
     * Rewrites the cached userInfo to storage; a failed write is only logged and the in-memory
     * copy stays.
     */
    public synchronized void reSaveUser() {
        if (!KSPManager.getInstance().putString(TAG_USER, gson.toJson(userInfo))) {
            Logger.d("user data save fail...");
        }
    }

    public synchronized void saveUser(GameUserResponse userInfo) {
        this.userInfo = userInfo;
        if (!KSPManager.getInstance().putString(TAG_USER, gson.toJson(this.userInfo))) {
            Logger.d("user data save fail...");
        }
    }

    /**
     * Clears both the in-memory user and the stored JSON, so a later init finds no user.
     */
    public synchronized void cleanUser(Context context) {
        this.userInfo = null;
        KSPManager.getInstance().remove(TAG_USER);
    }
}
