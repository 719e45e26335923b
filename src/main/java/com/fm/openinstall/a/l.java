package com.fm.openinstall.a;

class l
        extends o {

    final f owner;
    final String params;

    l(f owner, m listener, long expire, String params) {
        super(listener, expire);
        this.owner = owner;
        this.params = params;
    }

    @Override
    public com.fm.openinstall.c.b a(long timeout) {
        // A non-null early result skips everything below.
        com.fm.openinstall.c.b b2 = f.access$5900(owner, timeout);
        if (b2 == null) {
            // When disabled, this returns ERROR -20 before connectivity is checked, so the events
            // are not sent.
            if (!owner.e_3.e()) {
                b2 = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.ERROR, -20);
                b2.b("EventStatsEnabled is disable");
            } else if (!com.fm.openinstall.c.d.a(owner.i)) {
                b2 = new com.fm.openinstall.c.b(com.fm.openinstall.c.c.FAIL, -10);
                b2.b("network unavailable");
            } else {
                String path = f.access$6000(owner, "stats/events");
                String appData = f.access$6100(owner, owner.i);
                b2 = owner.b().a(path, appData, params);
                f.access$6500(owner, b2.e());
                // Only a SUCCESS response reaches owner.g.d(); FAIL, ERROR and disabled results
                // leave it untouched.
                if (b2.a() == com.fm.openinstall.c.c.SUCCESS) {
                    owner.g.d();
                }
            }
        }
        return b2;
    }


}
