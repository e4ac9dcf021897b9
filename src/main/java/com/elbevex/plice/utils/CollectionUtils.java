/*
 * Linear search by equals, where a null element matches the first null slot; searching for "a" in
 * {"a", "b", "a"} returns 0.
 */
package com.elbevex.plice.utils;

public final class CollectionUtils {

    private CollectionUtils() {
        throw new IllegalStateException();
    }

    /**
     * element在array中第一次出现的位置，没有（或array为null）返回-1
     */
    public static <T> int searchFirstIndex(T[] array, T element) {
        if (array == null) return -1;
        for (int i = 0; i < array.length; i++) {
            if (element == null ? array[i] == null : element.equals(array[i])) {
                return i;
            }
        }
        return -1;
    }
}
