/*
 * Common contract for the text input widgets: read or set the text, reach the underlying EditText,
 * and get called back on each text change.
 */
package com.elbevex.plice.widget.view.input;

import android.support.annotation.NonNull;
import android.widget.EditText;

public interface IInput {

    CharSequence getContentText();

    void setContentText(@NonNull CharSequence text);

    EditText getEdit();

    void setOnTextChangeListener(OnTextChangeListener listener);

    interface OnTextChangeListener {

        void onTextChanged(IInput parent, EditText editText, CharSequence text);
    }
}
