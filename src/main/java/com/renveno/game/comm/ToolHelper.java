package com.renveno.game.comm;

import com.google.gson.Gson;

/**
 * Holds a single Gson instance so that callers can share it instead of creating their own.
 */
public class ToolHelper {

    private Gson gson;

    public static class SingletonHolder {
        private static final ToolHelper instance = new ToolHelper();

        private SingletonHolder() {
        }
    }

    public static ToolHelper getInstance() {
        return SingletonHolder.instance;
    }

    public ToolHelper() {
        this.gson = new Gson();
    }

    public Gson getGson() {
        return gson;
    }

}
