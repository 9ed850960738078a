/*
 * Gives read access to fields of a server config stored as JSON under the sp_config key. Each
 * getter reads the stored string and parses it with Gson again on every call, so it reflects the
 * latest saved value. When nothing is stored, each getter returns its own default.
 */
package com.renveno.game.comm;

import com.comm.lib.comm.KSPManager;
import com.renveno.game.bean.response.ConfigEntity;

import com.google.gson.Gson;

public class ConfigUtils {

    /**
     * One shared instance, created when SingletonHolder is first loaded.
     */
    public static ConfigUtils getInstance() {
        return ConfigUtils.SingletonHolder.instance;
    }

    /**
     * Storage key of the config JSON that every getter reads.
     */
    public static String CONFIG = "sp_config";

    public  String getCUSTOMER_SERVICE () {
        String configJson = KSPManager.getInstance().getString(CONFIG, "");
        Gson gson = new Gson();
        // Gson returns null for an empty string, the default when nothing is stored, so the
        // fallback below is taken.
        ConfigEntity configEntity = gson.fromJson(configJson, ConfigEntity.class);
        if (configEntity != null) {
            return configEntity.getCUSTOMER_SERVICE();
        }
        return "";
    }

    public  String getDISCLAIMER () {
        String configJson = KSPManager.getInstance().getString(CONFIG, "");
        Gson gson = new Gson();
        ConfigEntity configEntity = gson.fromJson(configJson, ConfigEntity.class);
        if (configEntity != null) {
            return configEntity.getDISCLAIMER();
        }
        return "";
    }

    public  String getPRIVACY_AGREEMENT () {
        String configJson = KSPManager.getInstance().getString(CONFIG, "");
        Gson gson = new Gson();
        ConfigEntity configEntity = gson.fromJson(configJson, ConfigEntity.class);
        if (configEntity != null) {
            return configEntity.getPRIVACY_AGREEMENT();
        }
        return "";
    }

    public  String getSERVICE_AGREEMENT () {
        String configJson = KSPManager.getInstance().getString(CONFIG, "");
        Gson gson = new Gson();
        ConfigEntity configEntity = gson.fromJson(configJson, ConfigEntity.class);
        if (configEntity != null) {
            return configEntity.getSERVICE_AGREEMENT();
        }
        return "";
    }

    /**
     * Returns false when no config is stored.
     */
    public  boolean isCHANNEL_PACKAGE_EXAMINE_STATEl () {
        String configJson = KSPManager.getInstance().getString(CONFIG, "");
        Gson gson = new Gson();
        ConfigEntity configEntity = gson.fromJson(configJson, ConfigEntity.class);
        if (configEntity != null) {
            return configEntity.isCHANNEL_PACKAGE_EXAMINE_STATEl();
        }
        return false;
    }

    public  boolean isHAS_ALLOW_BUY_COIN () {
        String configJson = KSPManager.getInstance().getString(CONFIG, "");
        Gson gson = new Gson();
        ConfigEntity configEntity = gson.fromJson(configJson, ConfigEntity.class);
        if (configEntity != null) {
            return configEntity.isHAS_ALLOW_BUY_COIN();
        }
        // Unlike the other flag, this one defaults to true when no config is stored.
        return true;
    }


    /**
     * The JVM initialises this class once, on the first getInstance call, which creates the
     * instance.
     */
    public static class SingletonHolder {
        private static final ConfigUtils instance = new ConfigUtils();

        private SingletonHolder() {
        }
    }
}
