/*
 * A paged opening-time query whose only extra field is a SortEnums date order, null until set.
 */
package com.renveno.game.bean.request;

import com.renveno.game.bean.emums.SortEnums;

public class GameOpeningTimeRequest extends PagerRequest {

    private SortEnums dateSortEnums;

    public SortEnums getDateSortEnums() {
        return dateSortEnums;
    }

    public void setDateSortEnums(SortEnums dateSortEnums) {
        this.dateSortEnums = dateSortEnums;
    }
}
