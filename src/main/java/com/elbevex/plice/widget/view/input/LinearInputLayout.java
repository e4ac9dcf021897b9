/*
 * Builds a horizontal input row in code: a filtering edit text that takes the spare width,
 * followed by a fixed-size clear button. A focus listener and a text watcher keep the clear button
 * visible only while the field is focused and non-empty, and the watcher forwards every change to
 * the optional IInput listener. Hint, maximum length and input mode come from XML attributes when
 * they are present.
 */
package com.elbevex.plice.widget.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elbevex.plice.R;
import com.elbevex.plice.utils.DensityUtil;
import com.elbevex.plice.view.FilterEditText;

public class LinearInputLayout extends LinearLayout implements IInput {

    private FilterEditText filterEditText;
    private AppCompatImageView btnClear;
    private OnTextChangeListener onTextChangeListener;

    public LinearInputLayout(Context context) {
        this(context, null);
    }

    public LinearInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LinearInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        int padding = DensityUtil.DP_12;
        setPadding(padding, 0, padding, 0);

        filterEditText = new FilterEditText(context);
        filterEditText.addFilterFlag(FilterEditText.FILTER_EMOJI, FilterEditText.FILTER_SPACE, FilterEditText.FILTER_ENTER);
        filterEditText.setBackground(null);
        filterEditText.setGravity(Gravity.CENTER_VERTICAL);
        filterEditText.setTextColor(ContextCompat.getColor(context, R.color.dark_666666));
        filterEditText.setHintTextColor(ContextCompat.getColor(context, R.color.dark_bdbdbd));
        filterEditText.getPaint().setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_14));
        // btnClear is assigned further down; these listeners read it only when they fire, which
        // happens after the constructor has finished.
        filterEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the field gains focus, the button shows only if text is already present;
                // when it loses focus, the button is hidden.
                btnClear.setVisibility(hasFocus && !TextUtils.isEmpty(
                        filterEditText.getText().toString()) ? VISIBLE : INVISIBLE);
            }
        });
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the focus listener, applied to the new text, so a setContentText on
                // an unfocused field leaves the button hidden.
                btnClear.setVisibility(filterEditText.hasFocus()
                        && s.length() > 0 ? VISIBLE : INVISIBLE);
                if (onTextChangeListener != null) {
                    // Passes this layout and the inner edit text along with the text, so one
                    // listener can serve several inputs.
                    onTextChangeListener.onTextChanged(LinearInputLayout.this, filterEditText, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        filterEditText.setPadding(0, 0, 0, 0);
        // Zero width with weight 1 gives the edit text all the width left after the clear button;
        // the right margin spaces it from the button.
        LayoutParams editParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        editParams.rightMargin = padding;

        btnClear = new AppCompatImageView(context);
        btnClear.setImageResource(R.drawable.vector_edit_delete_dark);
        // INVISIBLE rather than GONE keeps the button's space reserved, so the edit text width
        // does not jump when the button appears.
        btnClear.setVisibility(INVISIBLE);
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text goes through the text watcher, which hides the button and
                // notifies the listener with empty text.
                filterEditText.setText(null);
            }
        });

        int imageSize = getResources().getDimensionPixelOffset(R.dimen.image_size_22);
        LayoutParams imageParams = new LayoutParams(imageSize, imageSize);

        addView(filterEditText, editParams);
        addView(btnClear, imageParams);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LinearInputLayout);
            filterEditText.setHint(typedArray.getString(R.styleable.LinearInputLayout_inputHint));
            // -1, the default when the attribute is absent, skips the length filter; 0 and above
            // cap the text at that many characters.
            int maxLength = typedArray.getInt(R.styleable.LinearInputLayout_inputMaxLength, -1);
            if (maxLength >= 0) {
                filterEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            // Modes 1, 2, 4 and 8 map to text, number, text password and numeric password; the
            // default 1 and any other value give plain text.
            int inputMode = typedArray.getInt(R.styleable.LinearInputLayout_inputMode, 1);
            switch (inputMode) {
                case 1:
                    filterEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
                case 2:
                    filterEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
                    break;
                case 4:
                    filterEditText.setInputType(InputType.TYPE_CLASS_TEXT |
                            InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    break;
                case 8:
                    filterEditText.setInputType(InputType.TYPE_CLASS_NUMBER |
                            InputType.TYPE_NUMBER_VARIATION_PASSWORD);
                    break;
                default:
                    filterEditText.setInputType(InputType.TYPE_CLASS_TEXT);
                    break;
            }
            // Reapplies the default typeface after setInputType, since a password input type
            // switches the field to a monospace face.
            filterEditText.setTypeface(Typeface.DEFAULT);
            typedArray.recycle();
        }
    }

    @Override
    public CharSequence getContentText() {
        return filterEditText.getText();
    }

    @Override
    public EditText getEdit() {
        return filterEditText;
    }

    @Override
    public void setContentText(@NonNull CharSequence text) {
        filterEditText.setText(text);
        // Moves the cursor to the end of the new text; for example, after setting "abc" the caret
        // sits at index 3.
        filterEditText.setSelection(text.length());
    }

    @Override
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }
}
