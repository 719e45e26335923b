/*
 * Presenter contract for replacing the pay password given the old one.
 */
package com.code.clkj.menggong.activity.comHomepassword.comResetPayPassword;

public interface PreResetPayPasswordI {
    public void resetPayPwd(String oldPassword, String newPassword);
}
