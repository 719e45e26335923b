/*
 * Presenter action that submits one feedback entry made of a title and its content.
 */
package com.code.clkj.menggong.activity.comSetUp.comActFeedBackActivity;

public interface PreActFeedBackActivityI {
    void saveFeedBack(String opinionTitle,String opinionContent);
}
