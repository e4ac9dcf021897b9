/*
 * Has a single method, so callers may pass a lambda.
 */
package com.elbevex.plice.utils;

/**
 * 弹窗确认按钮的点击
 */
public interface DialogClickListener {
    void onConFirmClick();
}
