/*
 * Keeps a list of game records in memory and mirrors it as a JSON array in key-value storage under
 * GAME. init loads the stored array into the list at startup. After that, each add or update
 * rewrites the whole array from the list, and clean empties both. The add, update, clean and
 * lookup methods are synchronized on the shared instance.
 */
package com.renveno.game.comm;

import android.text.TextUtils;

import com.comm.lib.comm.KSPManager;
import com.renveno.game.bean.response.GameInfoResponse;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;

public class DownloadGameManager {
    public static final String TAG_GAME = "GAME";
    private List<GameInfoResponse> gameInfoList = new ArrayList<>();
    private Gson gson = new Gson();


    public static DownloadGameManager getInstance() {
        return SingletonHolder.instance;
    }

    public void init() {
        loadGameDataFromSP();
    }

    /**
     * Appends every stored element to the list without clearing it first, so a second call lists
     * each stored game twice.
     */
    public void loadGameDataFromSP() {
        String gameJson = KSPManager.getInstance().getString(TAG_GAME, null);

        if (gameJson != null) {
            for (JsonElement json : new JsonParser().parse(gameJson).getAsJsonArray()) {
                GameInfoResponse gameInfoResponse = gson.fromJson(json, GameInfoResponse.class);
                gameInfoList.add(gameInfoResponse);
            }
        }
    }

    /**
     * Null is ignored, and ids are not checked, so the same game can be added twice.
     */
    public synchronized void addGameData(GameInfoResponse gameInfoResponse) {
        if (gameInfoResponse == null) {
            return;
        }
        gameInfoList.add(gameInfoResponse);
        String gameJson = gson.toJson(gameInfoList);

        // A failed save is only logged; the in-memory list keeps the new entry either way.
        boolean isSuccess = KSPManager.getInstance().putString(TAG_GAME, gameJson);
        if (!isSuccess) {
            Logger.d("user data save fail...");
        }
    }

    /**
     * Returns the first game whose id equals id, or null if none does; TextUtils.equals also
     * treats two nulls as equal.
     */
    public synchronized GameInfoResponse queryGameById(String id) {
        for (GameInfoResponse game : gameInfoList) {
            if (TextUtils.equals(game.getId(), id)) {
                return game;
            }
        }
        return null;
    }

    /**
     * Replaces every entry with a matching id; with no match the list stays the same but is still
     * saved again.
     */
    public synchronized void updateGameData(GameInfoResponse gameInfoResponse) {
        for (int i = 0; i < gameInfoList.size(); i++) {
            if (TextUtils.equals(gameInfoList.get(i).getId(), gameInfoResponse.getId())) {
                gameInfoList.set(i, gameInfoResponse);
            }
        }
        String gameJson = gson.toJson(gameInfoList);

        boolean isSuccess = KSPManager.getInstance().putString(TAG_GAME, gameJson);
        if (!isSuccess) {
            Logger.d("user data save fail...");
        }
    }

    public synchronized void clean() {
        gameInfoList.clear();
        // Removes the key entirely, so a later load finds nothing and adds nothing.
        KSPManager.getInstance().remove(TAG_GAME);
    }

    public static class SingletonHolder {
        private static final DownloadGameManager instance = new DownloadGameManager();

        private SingletonHolder() {
        }
    }

}
