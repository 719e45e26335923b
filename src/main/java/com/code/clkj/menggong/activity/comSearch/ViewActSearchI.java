/*
 * View contract for the search screen: the base list-loading callbacks plus delivery of one page
 * of search results.
 */
package com.code.clkj.menggong.activity.comSearch;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespGetSearchByKey;

public interface ViewActSearchI extends BaseLViewI {

    void getSearchByKeySuccess(RespGetSearchByKey data);
}
