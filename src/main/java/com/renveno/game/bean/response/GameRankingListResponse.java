/*
 * Represents one named ranking list, tagged with a GameRankingListEnums value, whose games are
 * GameBaseInfoBean items. The nested bean can travel either as an Android Parcelable or as a Java
 * Serializable. writeToParcel writes its fields in a fixed order, and the Parcel constructor,
 * reached through CREATOR, reads them back in that same order. Its discount getters return a
 * rescaled value, while the parcel carries the raw stored fields.
 */
package com.renveno.game.bean.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.renveno.game.bean.emums.GameRankingListEnums;
import com.renveno.game.utils.DoubleClickUtil;

import java.io.Serializable;
import java.util.List;

public class GameRankingListResponse {


    private List<GameBaseInfoBean> gameBaseInfo;
    private GameRankingListEnums listEnums;  // no-游戏 、new-最新游戏、hot-热门游戏、role-新手必备游戏
    private String name;

    public List<GameBaseInfoBean> getGameBaseInfo() {
        return gameBaseInfo;
    }

    public GameRankingListEnums getListEnums() {
        return listEnums;
    }

    public String getName() {
        return name;
    }

    public void setGameBaseInfo(List<GameBaseInfoBean> gameBaseInfo) {
        this.gameBaseInfo = gameBaseInfo;
    }

    public void setListEnums(GameRankingListEnums listEnums) {
        this.listEnums = listEnums;
    }

    public void setName(String name) {
        this.name = name;
    }


    public static class GameBaseInfoBean implements Parcelable, Serializable {


        private String cover;
        private String gameStartTime;
        private String icon;
        private String id;
        private String mediaType;
        private String name;
        private String recommendReasons;
        private double scores;
        private List<String> categoryList;
        private List<String> gameTags;
        private double firstDiscount = 0;
        private double renewalDiscount = 0;

        public GameBaseInfoBean() {

        }

        /**
         * Reads seven strings, then scores, then two string lists, then the two discounts. This
         * order must match writeToParcel exactly, because a Parcel holds no field names and any
         * shift would feed one field's data into another.
         */
        public GameBaseInfoBean(Parcel in) {
            this.cover = in.readString();
            this.gameStartTime = in.readString();
            this.icon = in.readString();
            this.id = in.readString();
            this.mediaType = in.readString();
            this.name = in.readString();
            this.recommendReasons = in.readString();
            this.scores = in.readDouble();
            this.categoryList = in.createStringArrayList();
            this.gameTags = in.createStringArrayList();
            this.firstDiscount = in.readDouble();
            this.renewalDiscount = in.readDouble();

        }

        @Override
        public int describeContents() {
            // Returning 0 means the parcelled data holds no file descriptors.
            return 0;
        }

        /**
         * Android uses this to rebuild beans from a Parcel and to allocate typed arrays of them.
         */
        public static final Creator<GameBaseInfoBean> CREATOR = new Creator<GameBaseInfoBean>() {
            @Override
            public GameBaseInfoBean createFromParcel(Parcel parcel) {
                return new GameBaseInfoBean(parcel);
            }

            @Override
            public GameBaseInfoBean[] newArray(int i) {
                return new GameBaseInfoBean[i];
            }
        };

        public List<String> getCategoryList() {
            return categoryList;
        }

        public String getCover() {
            return cover;
        }

        public double getFirstDiscount() {
            // Returns the stored rate times 10 after DoubleClickUtil.getTwoDecimal; for example, a
            // stored 0.8 passes 8.0. getRenewalDiscount does the same for its own field.
            return DoubleClickUtil.getTwoDecimal(firstDiscount * 10);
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

        public String getMediaType() {
            return mediaType;
        }

        public String getName() {
            return name;
        }

        public String getRecommendReasons() {
            return recommendReasons;
        }

        public double getRenewalDiscount() {
            return DoubleClickUtil.getTwoDecimal(renewalDiscount * 10);
        }

        public double getScores() {
            return scores;
        }

        /**
         * Backed by the gameTags field, which setTags also writes.
         */
        public List<String> getTags() {
            return gameTags;
        }

        public void setCategoryList(List<String> categoryList) {
            this.categoryList = categoryList;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setGameStartTime(String gameStartTime) {
            this.gameStartTime = gameStartTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMediaType(String mediaType) {
            this.mediaType = mediaType;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRecommendReasons(String recommendReasons) {
            this.recommendReasons = recommendReasons;
        }

        /**
         * Takes an int that widens into the double field, so a score set here has no fractional
         * part; for example, 4 is stored as 4.0. Fractional scores arrive only through the Parcel
         * constructor or direct field writes.
         */
        public void setScores(int scores) {
            this.scores = scores;
        }

        public void setTags(List<String> tags) {
            this.gameTags = tags;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            // Each write here has a matching read at the same position in the Parcel constructor,
            // so fields must be added, removed or reordered in both places together.
            parcel.writeString(this.cover);
            parcel.writeString(this.gameStartTime);
            parcel.writeString(this.icon);
            parcel.writeString(this.id);
            parcel.writeString(this.mediaType);
            parcel.writeString(this.name);
            parcel.writeString(this.recommendReasons);
            parcel.writeDouble(this.scores);
            parcel.writeStringList(categoryList);
            parcel.writeStringList(gameTags);
            // The raw discount fields are written, not the ×10 getter values, so a parcel round
            // trip restores the original rates unchanged.
            parcel.writeDouble(this.firstDiscount);
            parcel.writeDouble(this.renewalDiscount);
        }
    }
}
