/*
 * Null and zero-length text count as empty; text made only of spaces does not.
 */
package com.elbevex.plice.utils;

public final class EmptyUtils {

    private EmptyUtils() {
        throw new IllegalStateException();
    }

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
