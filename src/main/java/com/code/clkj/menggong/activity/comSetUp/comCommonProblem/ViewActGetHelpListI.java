/*
 * View callback that receives the help list as a RespGetHelpList, alongside the base view methods
 * inherited from BaseLViewI.
 */
package com.code.clkj.menggong.activity.comSetUp.comCommonProblem;

import com.code.clkj.menggong.bean.BaseLViewI;
import com.code.clkj.menggong.response.RespGetHelpList;

public interface ViewActGetHelpListI extends BaseLViewI {

    void getHelpList(RespGetHelpList data);

}
