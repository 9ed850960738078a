/*
 * Holds config values under upper-case names: four strings for the service agreement, privacy
 * agreement, disclaimer and customer service, plus two boolean flags. Only the disclaimer has a
 * setter. Outside this class the other fields can be set only by means that write fields directly,
 * such as reflection.
 */
package com.renveno.game.bean.response;

/**
 * @FileName: com.renveno.game.bean.response.ConfigEntity
 */
public class ConfigEntity {

    /**
     * CHANNEL_PACKAGE_EXAMINE_STATE : true
     */
    private String SERVICE_AGREEMENT;
    private String PRIVACY_AGREEMENT;
    private String DISCLAIMER;
    private String CUSTOMER_SERVICE;
    /**
     * Both flags default to false until set.
     */
    private boolean CHANNEL_PACKAGE_EXAMINE_STATE;
    private boolean HAS_ALLOW_BUY_COIN;

    public boolean isHAS_ALLOW_BUY_COIN() {
        return HAS_ALLOW_BUY_COIN;
    }

    public String getCUSTOMER_SERVICE() {
        return CUSTOMER_SERVICE;
    }

    public String getDISCLAIMER() {
        return DISCLAIMER;
    }

    public String getPRIVACY_AGREEMENT() {
        return PRIVACY_AGREEMENT;
    }

    public String getSERVICE_AGREEMENT() {
        return SERVICE_AGREEMENT;
    }

    public boolean isCHANNEL_PACKAGE_EXAMINE_STATEl() {
        return CHANNEL_PACKAGE_EXAMINE_STATE;
    }

    public void setDISCLAIMER(String disclaimer) {
        DISCLAIMER = disclaimer;
    }
}
