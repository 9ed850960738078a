/*
 * Holds the full detail of one game: download data, counters such as downloads, installs, players,
 * views and comments, pricing and discount values, payment flags, media entries and a star rating
 * breakdown. Most members store and return a value unchanged. The two discount getters are the
 * exception: they scale the stored value by ten and pass it through DoubleClickUtil.getTwoDecimal.
 * The nested StarUsersBean maps numeric JSON keys onto five star fields, and MediaListBean
 * describes one media item in mediaList. The class and both nested types implement Serializable,
 * so instances can go through Java serialization.
 */
package com.renveno.game.bean.response;

import com.google.gson.annotations.SerializedName;
import com.renveno.game.bean.emums.GameMediaType;
import com.renveno.game.bean.emums.GameModelType;
import com.renveno.game.utils.DoubleClickUtil;

import java.io.Serializable;
import java.util.List;

/**
 * des: 游戏详情
 **/

public class GameInfoResponse implements Serializable {
    /**
     * This is kept as a long rather than an int, so sizes beyond the int range still fit.
     */
    private long apkSize;
    private String apkUrl;
    private List<String> categoryList;
    private int comments;
    private double couponAmount;    //最多抵用金额
    private int downloads;
    private boolean follow;
    private String icon;
    private String id;
    private int installs;
    private String introduce;
    /**
     * The list holds MediaListBean entries. It is stored by reference and returned as given, and
     * it is null until setMediaList is called.
     */
    private List<MediaListBean> mediaList;
    private String name;
    private String onlineWelfare;
    private String packName;
    private int players;
    /**
     * The price and vipPrice fields are ints, unlike couponAmount and the two discounts, so they
     * can hold only whole numbers.
     */
    private int price;
    private String rebateTips;
    private String recommendReasons;
    private String remark;
    /**
     * This score is a double kept apart from the per-star values in starUsers, and nothing here
     * recomputes it from them.
     */
    private double scores;
    private int sort;
    /**
     * The star breakdown is read from the JSON keys "1" to "5" through the annotations in
     * StarUsersBean.
     */
    private StarUsersBean starUsers;
    private boolean subscribe;
    private int surplusCoupon;
    private int surplusGiftPack;
    /**
     * This is a wildcard list, so its elements have no declared type. Readers must cast each
     * entry, and setThemeList accepts a list of any element type.
     */
    private List<?> themeList;
    private String versionName;
    private int views;
    private int vipLevels;
    private GameModelType gameModelType;
    /**
     * This field is exposed through getTags and setTags, not through accessors named after the
     * field.
     */
    private List<String> gameTags;
    private int vipPrice;
    /**
     * The start time is kept as a String, so nothing here parses it or compares it as a time.
     */
    private String gameStartTime;
    private boolean hasDownloadable; //是否可下载
    private boolean hasPlayed;
    private boolean hasPlatCouponPay; //支持抵用券支付
    private boolean hasPlatPay; //支持平台余款
    /**
     * The discount is stored unscaled, and getFirstDiscount returns a rescaled value instead. The
     * raw number is never returned by any getter in this class.
     */
    private double firstDiscount = 0;
    private double renewalDiscount = 0;
    /**
     * This starts false, so comments are off unless setHasAllowComment(true) is called or the
     * field is filled when the object is loaded.
     */
    private boolean hasAllowComment = false;

    public long getApkSize() {
        return apkSize;
    }

    public String getApkUrl() {
        return apkUrl;
    }

    public List<String> getCategoryList() {
        return categoryList;
    }

    public int getComments() {
        return comments;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public int getDownloads() {
        return downloads;
    }

    public double getFirstDiscount() {
        // Multiplies the stored value by ten before calling DoubleClickUtil.getTwoDecimal. For
        // example, a stored 0.8 is passed on as 8.0, and the default 0 is passed on as 0.
        return DoubleClickUtil.getTwoDecimal(firstDiscount * 10);
    }

    public GameModelType getGameModelType() {
        return gameModelType;
    }

    public String getGameStartTime() {
        return gameStartTime;
    }

    public String getIcon() {
        return icon;
    }

    public String getId() {
        return id;
    }

    public int getInstalls() {
        return installs;
    }

    public String getIntroduce() {
        return introduce;
    }

    public List<MediaListBean> getMediaList() {
        return mediaList;
    }

    public String getName() {
        return name;
    }

    public String getOnlineWelfare() {
        return onlineWelfare;
    }

    public String getPackName() {
        return packName;
    }

    public int getPlayers() {
        return players;
    }

    public int getPrice() {
        return price;
    }

    public String getRebateTips() {
        return rebateTips;
    }

    public String getRecommendReasons() {
        return recommendReasons;
    }

    public String getRemark() {
        return remark;
    }

    public double getRenewalDiscount() {
        // Uses the same scaling as getFirstDiscount, so a stored 0.9 is passed to getTwoDecimal as
        // 9.0.
        return DoubleClickUtil.getTwoDecimal(renewalDiscount * 10);
    }

    public double getScores() {
        return scores;
    }

    public int getSort() {
        return sort;
    }

    public StarUsersBean getStarUsers() {
        return starUsers;
    }

    public int getSurplusCoupon() {
        return surplusCoupon;
    }

    public int getSurplusGiftPack() {
        return surplusGiftPack;
    }

    /**
     * Reads the gameTags field; the accessor name does not match the field name.
     */
    public List<String> getTags() {
        return gameTags;
    }

    public List<?> getThemeList() {
        return themeList;
    }

    public String getVersionName() {
        return versionName;
    }

    public int getViews() {
        return views;
    }

    public int getVipLevels() {
        return vipLevels;
    }

    public int getVipPrice() {
        return vipPrice;
    }

    public boolean isFollow() {
        return follow;
    }

    public boolean isHasAllowComment() {
        return hasAllowComment;
    }

    public boolean isHasDownloadable() {
        return hasDownloadable;
    }

    public boolean isHasPlatCouponPay() {
        return hasPlatCouponPay;
    }

    public boolean isHasPlatPay() {
        return hasPlatPay;
    }

    public boolean isHasPlayed() {
        return hasPlayed;
    }

    public boolean isSubscribe() {
        return subscribe;
    }

    public void setApkSize(long apkSize) {
        this.apkSize = apkSize;
    }

    public void setApkUrl(String apkUrl) {
        this.apkUrl = apkUrl;
    }

    public void setCategoryList(List<String> categoryList) {
        this.categoryList = categoryList;
    }

    public void setComments(int comments) {
        this.comments = comments;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setDownloads(int downloads) {
        this.downloads = downloads;
    }

    public void setFollow(boolean follow) {
        this.follow = follow;
    }

    public void setGameModelType(GameModelType gameModelType) {
        this.gameModelType = gameModelType;
    }

    public void setGameStartTime(String gameStartTime) {
        this.gameStartTime = gameStartTime;
    }

    public void setHasAllowComment(boolean hasAllowComment) {
        this.hasAllowComment = hasAllowComment;
    }

    public void setHasDownloadable(boolean hasDownloadable) {
        this.hasDownloadable = hasDownloadable;
    }

    public void setHasPlayed(boolean hasPlayed) {
        this.hasPlayed = hasPlayed;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstalls(int installs) {
        this.installs = installs;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    public void setMediaList(List<MediaListBean> mediaList) {
        this.mediaList = mediaList;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineWelfare(String onlineWelfare) {
        this.onlineWelfare = onlineWelfare;
    }

    public void setPackName(String packName) {
        this.packName = packName;
    }

    public void setPlayers(int players) {
        this.players = players;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setRebateTips(String rebateTips) {
        this.rebateTips = rebateTips;
    }

    public void setRecommendReasons(String recommendReasons) {
        this.recommendReasons = recommendReasons;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setScores(double scores) {
        this.scores = scores;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setStarUsers(StarUsersBean starUsers) {
        this.starUsers = starUsers;
    }

    public void setSubscribe(boolean subscribe) {
        this.subscribe = subscribe;
    }

    public void setSurplusCoupon(int surplusCoupon) {
        this.surplusCoupon = surplusCoupon;
    }

    public void setSurplusGiftPack(int surplusGiftPack) {
        this.surplusGiftPack = surplusGiftPack;
    }

    public void setTags(List<String> gameTags) {
        this.gameTags = gameTags;
    }

    public void setThemeList(List<?> themeList) {
        this.themeList = themeList;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public void setVipPrice(int vipPrice) {
        this.vipPrice = vipPrice;
    }

    public static class StarUsersBean implements Serializable {
        @SerializedName(value = "1")
        private double star1;
        @SerializedName(value = "2")
        private double star2;
        @SerializedName(value = "3")
        private double star3;
        @SerializedName(value = "4")
        private double star4;
        @SerializedName(value = "5")
        private double star5;

        public double getStar1() {
            return star1;
        }

        public double getStar2() {
            return star2;
        }

        public double getStar3() {
            return star3;
        }

        public double getStar4() {
            return star4;
        }

        public double getStar5() {
            return star5;
        }

        public void setStar1(double star1) {
            this.star1 = star1;
        }

        public void setStar2(double star2) {
            this.star2 = star2;
        }

        public void setStar3(double star3) {
            this.star3 = star3;
        }

        public void setStar4(double star4) {
            this.star4 = star4;
        }

        public void setStar5(double star5) {
            this.star5 = star5;
        }

        @Override
        public String toString() {
            // Builds a one-line text of all five values. A fresh instance prints
            // StarUsersBean{star1=0.0, star2=0.0, star3=0.0, star4=0.0, star5=0.0}.
            return "StarUsersBean{" +
                    "star1=" + star1 +
                    ", star2=" + star2 +
                    ", star3=" + star3 +
                    ", star4=" + star4 +
                    ", star5=" + star5 +
                    '}';
        }
    }

    /**
     * Describes one entry of mediaList: base and key strings, width, height and length numbers, a
     * title, a GameMediaType, and cover and state flags, all stored as given.
     */
    public static class MediaListBean implements Serializable {

        private String base;
        private boolean cover;
        private int height;
        private String key;
        private int length;
        private GameMediaType mediaType;
        private boolean state;
        private String title;
        private int width;

        public String getBase() {
            return base;
        }

        public int getHeight() {
            return height;
        }

        public String getKey() {
            return key;
        }

        public int getLength() {
            return length;
        }

        public GameMediaType getMediaType() {
            return mediaType;
        }

        public String getTitle() {
            return title;
        }

        public int getWidth() {
            return width;
        }

        public boolean isCover() {
            return cover;
        }

        public boolean isState() {
            return state;
        }

        public void setBase(String base) {
            this.base = base;
        }

        public void setCover(boolean cover) {
            this.cover = cover;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLength(int length) {
            this.length = length;
        }

        public void setMediaType(GameMediaType mediaType) {
            this.mediaType = mediaType;
        }

        public void setState(boolean state) {
            this.state = state;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
