/*
 * Groups server zones under one level name. Each nested Zone gives an id, a name, an opening time
 * as text and a zoneTime as a long.
 */
package com.renveno.game.bean.response;

import java.util.List;

/**
 * des: 开区时间信息实体类
 **/

public class GameOpeningTimeResponse {

    private String levelName;
    /**
     * The list is stored by reference and returned as given, and it is null until setZones is
     * called.
     */
    private List<Zone> zones;

    public String getLevelName() {
        return levelName;
    }

    public List<Zone> getZones() {
        return zones;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setZones(List<Zone> zones) {
        this.zones = zones;
    }

    /**
     * Describes one zone. The openingTime and zoneTime fields are set independently, and nothing
     * here keeps the text and the number consistent.
     */
    public static class Zone {

        private String openingTime;
        private String zoneId;
        private String zoneName;
        /**
         * This is held as a long, unlike the String openingTime, so it can take values beyond the
         * int range.
         */
        private long zoneTime;

        public String getOpeningTime() {
            return openingTime;
        }

        public String getZoneId() {
            return zoneId;
        }

        public String getZoneName() {
            return zoneName;
        }

        public long getZoneTime() {
            return zoneTime;
        }

        public void setOpeningTime(String openingTime) {
            this.openingTime = openingTime;
        }

        public void setZoneId(String zoneId) {
            this.zoneId = zoneId;
        }

        public void setZoneName(String zoneName) {
            this.zoneName = zoneName;
        }

        public void setZoneTime(long zoneTime) {
            this.zoneTime = zoneTime;
        }
    }
}
