/*
 * Sends a prepared event payload to stats/events for the owner f, gated by the owner pre-check,
 * the e_3.e() switch and network state, and calls owner.g.d() only when the send succeeds.
 */
package com.fm.openinstall.a;

class l
        extends o {

    final f owner;
    final String params;

    l(f owner, m listener, long expire, String params) {
        super(listener, expire);
        this.owner = owner;
        // Kept as a single string and passed unchanged to the request, unlike the map built by the
        // wakeup task.
        this.params = params;
    }

    @Override
    public com.fm.openinstall.c.b a(long timeout) {
        com.fm.openinstall.c.b result = f.access$5900(owner, timeout);
        if (result == null) {
            if (!owner.e_3.e()) {
                result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.ERROR, -20);
                result.b("EventStatsEnabled is disable");
            } else if (!com.fm.openinstall.c.d.a(owner.i)) {
                result = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.FAIL, -10);
                result.b("network unavailable");
            } else {
                String path = f.access$6000(owner, "stats/events");
                String appData = f.access$6100(owner, owner.i);
                result = owner.b().a(path, appData, params);
                f.access$6500(owner, result.e());
                // Any status other than SUCCESS leaves owner.g untouched.
                if (result.a() == com.fm.openinstall.c.c.SUCCESS) {
                    owner.g.d();
                }
            }
        }
        return result;
    }


}
