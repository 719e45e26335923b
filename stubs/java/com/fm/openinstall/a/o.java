// Stand-in for the unserved openinstall SDK: the base of the stats tasks j, k and l.
// run() does the task with its time limit and hands the result to the listener.
package com.fm.openinstall.a;

public abstract class o implements Runnable {

    final m listener;
    final long expire;

    o(m listener, long expire) {
        this.listener = listener;
        this.expire = expire;
    }

    public abstract com.fm.openinstall.c.b a(long timeout);

    @Override
    public void run() {
        com.fm.openinstall.c.b result = a(expire);
        if (listener != null) {
            listener.a(result);
        }
    }
}
