/*
 * Clickable span that only restyles its text, blue with no underline; each subclass must supply
 * onClick.
 */
package com.elbevex.plice.widget;

import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * 登录页协议链接：主题蓝色、无下划线，点击由子类处理
 */
public abstract class LoginTextPaint extends ClickableSpan {

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(Color.parseColor("#3D54FF"));
        ds.setUnderlineText(false);
    }
}
