// Stand-in for the unserved openinstall SDK: the listener that gets a stats task's result.
package com.fm.openinstall.a;

public interface m {

    void a(com.fm.openinstall.c.b result);
}
