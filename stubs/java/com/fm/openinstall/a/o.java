// Stand-in for the unserved openinstall SDK: the base of the stats tasks j, k and l; a() does the task.
package com.fm.openinstall.a;

public abstract class o {

    o(m listener, long expire) {
    }

    public abstract com.fm.openinstall.c.b a(long timeout);
}
