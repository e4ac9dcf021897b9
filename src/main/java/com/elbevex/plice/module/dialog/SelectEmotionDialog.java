/*
 * Passes a list of strings, taken from a string-array resource or from a caller's list, to
 * BaseSelectDialog together with the currently selected value. The identity transformer uses each
 * string unchanged.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;

public class SelectEmotionDialog extends BaseSelectDialog<String> {
    public SelectEmotionDialog(@NonNull Context context, String selected, int sourceResId) {
        // Arrays.asList gives a fixed-size view of the array; copying it into an ArrayList yields
        // a resizable list of the required type.
        super(context, new ArrayList<>(Arrays.asList(context.getResources().getStringArray(sourceResId))),
                new Transformer<String>() {
                    @Override
                    public String transform(String source) {
                        return source;
                    }
                }, selected);
    }

    public SelectEmotionDialog(@NonNull Context context,String selected, ArrayList<String> emotionList) {
        // The caller's list is passed on as it is, without a copy.
        super(context, emotionList, new Transformer<String>() {
            @Override
            public String transform(String source) {
                return source;
            }
        }, selected);
    }
}
