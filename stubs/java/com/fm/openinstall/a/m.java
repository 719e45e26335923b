// Stand-in for the unserved openinstall SDK: the listener type the stats tasks are built with.
package com.fm.openinstall.a;

public interface m {
}
