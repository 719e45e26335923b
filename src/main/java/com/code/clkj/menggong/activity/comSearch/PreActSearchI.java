package com.code.clkj.menggong.activity.comSearch;

public interface PreActSearchI {

    /**
     * All values travel as strings; ActSearch passes the page size as the third argument.
     */
    void getSearchByKey(String str,String currentPage,String pageNum);
}
