/*
 * Single-method callback that receives one value of type T.
 */
package com.elbevex.plice.base;

public interface Callback<T> {
    void call(T t);
}
