package com.code.clkj.menggong.activity.comSearch;

public interface PreActSearchI {

    /**
     * All values travel as strings.
     */
    void getSearchByKey(String key,String currentPage,String pageSize);
}
