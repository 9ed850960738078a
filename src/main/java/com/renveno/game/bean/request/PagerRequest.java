/*
 * Base class for paged requests: it holds the page number and size, and setRefresh moves the page
 * for refresh or load-more.
 */
package com.renveno.game.bean.request;

/**
 * 分页请求基类: 当前页从0开始, 每页默认20条。
 */
public class PagerRequest extends BaseRequest {

    //    当前页
    private int pageNumber;
    //    当前分页大小
    private int pageSize = 20;

    public int getPageNumber() {
        return pageNumber;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /**
     * 刷新时回到第0页, 否则翻到下一页。
     */
    public void setRefresh(boolean isRefresh) {
        // A fresh request starts at page 0, so calling setRefresh(false) first skips to page 1;
        // once pages 0 and 1 have loaded, false gives 2 and true resets to 0. The page size is
        // never touched.
        pageNumber = isRefresh ? 0 : pageNumber + 1;
    }
}
