package com.renveno.game.comm;

import f.o.b.f_2;

/**
 * Holds a single f_2 instance so that callers can share it instead of creating their own.
 */
public class ToolHelper {

    private f_2 gson;

    public static class SingletonHolder {
        private static final ToolHelper instance = new ToolHelper();

        private SingletonHolder() {
        }
    }

    public static ToolHelper getInstance() {
        return SingletonHolder.instance;
    }

    public ToolHelper() {
        this.gson = new f_2();
    }

    public f_2 getGson() {
        return gson;
    }

}
