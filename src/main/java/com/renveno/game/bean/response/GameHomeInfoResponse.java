/*
 * Bundles what the game home page shows: the entry menus, the banner list and the recommended
 * plays. Each list is stored and returned exactly as it was passed in.
 */
package com.renveno.game.bean.response;

import com.renveno.game.bean.other.OtherEntryInfo;

import java.util.List;

/**
 * 游戏首页管理
 */

public class GameHomeInfoResponse {

    /**
     * These three list fields are public as well as having accessors, so any code can read or
     * replace them directly without calling the setters.
     */
    public List<OtherEntryInfo> menus;
    public List<GameBannerResponse> banners;

    public List<GameThemePlayResponse> homeRecommendPlays;

    public List<GameBannerResponse> getBanners() {
        return banners;
    }

    public List<GameThemePlayResponse> getHomeRecommendPlays() {
        return homeRecommendPlays;
    }

    public List<OtherEntryInfo> getMenus() {
        return menus;
    }

    public void setBanners(List<GameBannerResponse> banners) {
        this.banners = banners;
    }

    public void setHomeRecommendPlays(List<GameThemePlayResponse> homeRecommendPlays) {
        this.homeRecommendPlays = homeRecommendPlays;
    }

    public void setMenus(List<OtherEntryInfo> menus) {
        this.menus = menus;
    }
}
