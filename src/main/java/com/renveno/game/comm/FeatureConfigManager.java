/*
 * Holds the latest feature flags, received as a RegConfigBean, and answers flag queries from them
 * through one shared instance.
 */
package com.renveno.game.comm;

import com.renveno.game.bean.vo.RegConfigBean;

/**
 * 个性化特性
 */
public class FeatureConfigManager {

    /**
     * Starts as a default bean, so queries made before any update return its default values.
     */
    private RegConfigBean regConfigBean = new RegConfigBean();


    public static FeatureConfigManager getInstance() {
        return FeatureConfigManager.SingletonHolder.instance;
    }

    public void updateConfig(RegConfigBean configBean) {
        // A null update is ignored and the previous flags stay in place.
        if (configBean != null) {
            regConfigBean = configBean;
        }
    }

    /**
     * 是否禁止截屏
     */
    public boolean isForbidScreenShot() {
        return regConfigBean.isForbidScreenShot();
    }

    public boolean isLiveAuditMode(){
        return regConfigBean.isLiveAuditMode();
    }

    public boolean isAutoSelect(){
        return regConfigBean.isAutoSelect();
    }

    public static class SingletonHolder {
        private static final FeatureConfigManager instance = new FeatureConfigManager();

        private SingletonHolder() {
        }
    }
}
