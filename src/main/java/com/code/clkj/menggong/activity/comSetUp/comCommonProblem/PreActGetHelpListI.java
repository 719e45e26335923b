/*
 * Presenter contract with one call that starts loading the help list, taking no arguments.
 */
package com.code.clkj.menggong.activity.comSetUp.comCommonProblem;

public interface PreActGetHelpListI {

    void getHelpList();

}
