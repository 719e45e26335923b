// Stand-in for the unserved jzxiang TimePickerDialog library: only the members this app calls.
package com.jzxiang.pickerview.data;

public enum Type {
    // 年月日时分
    ALL
}
