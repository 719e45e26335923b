// Stand-in for the unserved openinstall SDK: the status of a result.
package com.fm.openinstall.c;

public enum c {
    SUCCESS, FAIL, ERROR
}
