/*
 * Runs one wakeup-statistics request for the owner f. It uses the owner's own pre-check result
 * when there is one. Otherwise it reports a disabled or offline state locally, or posts to
 * stats/wakeup.
 */
package com.fm.openinstall.a;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

class j
        extends o {

    final f owner;
    final String url;

    j(f owner, m listener, long expire, String url) {
        super(listener, expire);
        this.owner = owner;
        this.url = url;
    }

    @Override
    public com.fm.openinstall.c.b a(long timeout) {
        // A non-null result here is returned as is, so none of the checks or the request below
        // run.
        com.fm.openinstall.c.b result = f.access$5900(owner, timeout);
        if (result == null) {
            if (!owner.e_3.b()) {
                result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.ERROR, -20);
                result.b("WakeupStatsEnabled is disable");
            } else if (!com.fm.openinstall.c.d.a(owner.i)) {
                result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.FAIL, -10);
                result.b("network unavailable");
            } else {
                Map<String, String> params = new HashMap<String, String>();
                // A null or empty url sends an empty parameter map.
                if (!TextUtils.isEmpty(url)) {
                    params.put("url", url);
                }
                String path = f.access$6000(owner, "stats/wakeup");
                String appData = f.access$6100(owner, owner.i);
                result = owner.b().a(path, appData, params);
                // The owner gets result.e() after every request, whatever the request's status.
                f.access$6500(owner, result.e());
            }
        }
        return result;
    }


}
