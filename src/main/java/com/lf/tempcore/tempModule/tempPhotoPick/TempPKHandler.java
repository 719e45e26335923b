/*
 * Callback through which TempPKHelper.onResult gets params and context and reports the outcome.
 */
package com.lf.tempcore.tempModule.tempPhotoPick;

import android.app.Activity;
import android.net.Uri;

public interface TempPKHandler {
    void onSucceed(Uri outUri);

    void onCancel();

    void onFailed(String message);

    TempPKParams getPkParams();

    Activity getContext();
}
