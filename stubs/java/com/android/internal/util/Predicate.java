// Stand-in for the hidden framework interface that Fresco 0.12 needs and Robolectric's android-all 35 lacks.
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
