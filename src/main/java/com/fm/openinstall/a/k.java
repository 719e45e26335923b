/*
 * Runs one register-statistics request for the owner f in the same order of steps as the wakeup
 * task: owner pre-check, the e_3.f() switch, a network check, then a post to stats/register.
 */
package com.fm.openinstall.a;

import java.util.Collections;

class k
        extends o {

    final f owner;

    k(f owner, m listener, long expire) {
        super(listener, expire);
        this.owner = owner;
    }

    @Override
    public com.fm.openinstall.c.b a(long timeout) {
        com.fm.openinstall.c.b result = f.access$5900(owner, timeout);
        if (result == null) {
            if (!owner.e_3.f()) {
                // The code -20 with ERROR marks the switch as off, which keeps it apart from the
                // -10 FAIL returned when the network check fails.
                result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.ERROR, -20);
                result.b("RegisterStatsEnabled is disable");
            } else if (!com.fm.openinstall.c.d.a(owner.i)) {
                result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.FAIL, -10);
                result.b("network unavailable");
            } else {
                String path = f.access$6000(owner, "stats/register");
                String appData = f.access$6100(owner, owner.i);
                result = owner.b().a(path, appData, Collections.emptyMap());
                f.access$6500(owner, result.e());
            }
        }
        return result;
    }


}
