package com.code.clkj.menggong.profile;

import android.app.AlertDialog;
import android.app.ProgressDialog;

import com.code.clkj.menggong.account.Acc;

import org.robolectric.shadows.ShadowAlertDialog;

import stubserver.StubServer;

import static com.code.clkj.menggong.account.Acc.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** Helpers for the profile tests: a user with a referrer, and picking from a list dialog. */
final class Profiles {

    /** Adds a user to the server (as registration does) without logging in. */
    static StubServer.User addUser(String recommended) {
        StubServer.User u = Acc.user();
        u.recommended = recommended;
        return u;
    }

    /** Waits for a list dialog newer than before (the progress dialog is an AlertDialog too) and picks an item. */
    static AlertDialog pick(final AlertDialog before, int item) throws Exception {
        waitFor(() -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != before && d != null && d.isShowing() && !(d instanceof ProgressDialog);
        });
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        shadowOf(d).clickOnItem(item);
        return d;
    }
}
