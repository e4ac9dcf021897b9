/*
 * Builds a pill-shaped input row in code: an optional leading icon, a filtering edit text that
 * takes the spare width, and a clear button shown whenever the field holds text. A text watcher
 * drives the button and forwards every change to the optional IInput listener. XML attributes
 * supply the hint, length limit, input mode, border width and colour, and the icon. onSizeChanged
 * then draws the rounded border from the stored width and colour each time the view's size
 * changes.
 */
package com.elbevex.plice.widget.view.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.elbevex.plice.R;
import com.elbevex.plice.utils.DensityUtil;
import com.elbevex.plice.utils.TintUtils;
import com.elbevex.plice.view.FilterEditText;

public class RoundInputLayout extends LinearLayout implements IInput {

    private FilterEditText filterEditText;
    private AppCompatImageView btnClear;
    private OnTextChangeListener onTextChangeListener;

    /**
     * Leading icon view; stays null unless the icon attribute yields a drawable.
     */
    private AppCompatImageView image;
    /**
     * Border width in pixels and border colour; both stay 0 when the view is created without
     * attributes.
     */
    private int mStroke, mStrokeColor;

    public RoundInputLayout(Context context) {
        this(context, null);
    }

    public RoundInputLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundInputLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        setGravity(Gravity.CENTER_VERTICAL);
        setOrientation(HORIZONTAL);

        int padding = DensityUtil.DP_12;
        setPadding(padding, 0, padding, 0);

        filterEditText = new FilterEditText(context);
        filterEditText.addFilterFlag(FilterEditText.FILTER_EMOJI, FilterEditText.FILTER_SPACE, FilterEditText.FILTER_ENTER);
        filterEditText.setBackground(null);
        filterEditText.setGravity(Gravity.CENTER_VERTICAL);
        filterEditText.setTextColor(ContextCompat.getColor(context, R.color.dark_696969));
        filterEditText.setHintTextColor(ContextCompat.getColor(context, R.color.dark_bdbdbd));
        filterEditText.getPaint().setTextSize(getResources().getDimensionPixelOffset(R.dimen.text_size_16));
        // The focus listener does nothing, so focus changes do not affect the clear button here.
        filterEditText.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
        filterEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Visibility depends on text length alone, unlike LinearInputLayout, so text set
                // while the field is unfocused still shows the button.
                btnClear.setVisibility(s.length() > 0 ? VISIBLE : INVISIBLE);
                if (onTextChangeListener != null) {
                    onTextChangeListener.onTextChanged(RoundInputLayout.this, filterEditText, s);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        filterEditText.setPadding(0, 0, 0, 0);
        LayoutParams editParams = new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        // The right margin separates the edit text from the clear button; zero width with weight 1
        // gives the edit text the remaining width.
        editParams.rightMargin = padding;

        btnClear = new AppCompatImageView(context);
        btnClear.setImageResource(R.drawable.vector_edit_delete_dark);
        btnClear.setVisibility(INVISIBLE);
        btnClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing goes through the text watcher, which hides the button and reports empty
                // text to the listener.
                filterEditText.setText(null);
            }
        });

        int imageSize = getResources().getDimensionPixelOffset(R.dimen.image_size_22);
        LayoutParams imageParams = new LayoutParams(imageSize, imageSize);

        addView(filterEditText, editParams);
        addView(btnClear, imageParams);

        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RoundInputLayout);
            filterEditText.setHint(typedArray.getString(R.styleable.RoundInputLayout_inputHint));
            // -1, the default, skips the length filter; 0 or more caps the text at that many
            // characters.
            int maxLength = typedArray.getInt(R.styleable.RoundInputLayout_inputMaxLength, -1);
            if (maxLength >= 0) {
                filterEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            }
            int inputMode = typedArray.getInt(R.styleable.RoundInputLayout_inputMode, 1);
            // 1 is text, 2 is number, 4 is text password and 8 is numeric password; other values
            // fall back to plain text.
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
            // Restores the default typeface that a password input type would switch to monospace.
            filterEditText.setTypeface(Typeface.DEFAULT);

            // When the attributes are absent, the border width defaults to the divider_little
            // dimension and the colour to dark_e5e5e5.
            mStroke = typedArray.getDimensionPixelOffset(R.styleable.RoundInputLayout_inputStroke,
                    getResources().getDimensionPixelOffset(R.dimen.divider_little));
            mStrokeColor = typedArray.getColor(R.styleable.RoundInputLayout_inputStrokeColor,
                    ContextCompat.getColor(context, R.color.dark_e5e5e5));

            Drawable drawable = TintUtils.getTintDrawable(typedArray, R.styleable.RoundInputLayout_inputIcon);
            if (drawable != null) {
                image = new AppCompatImageView(context);
                image.setImageDrawable(drawable);
                // Gap between the icon and the edit text, 8 dp unless the attribute sets it.
                int iconMargin = typedArray.getDimensionPixelOffset(R.styleable.RoundInputLayout_inputIconMargin, DensityUtil.dp2px(8));
                // The leading icon uses the same size as the clear button
                LayoutParams params = new LayoutParams(imageSize, imageSize);
                params.rightMargin = iconMargin;
                // Index 0 puts the icon before the edit text and the clear button, which were
                // added earlier.
                addView(image, 0, params);
            }
            typedArray.recycle();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A new background is built on every size change so the corner radius follows the current
        // width.
        GradientDrawable drawable = new GradientDrawable();
        // w >> 1 halves the width; for example, a 600 px wide view gets a 300 px corner radius.
        drawable.setCornerRadius(w >> 1);
        // A negative border width falls back to the divider_little dimension; the fallback is
        // stored, so it is looked up only once.
        if (mStroke < 0) {
            mStroke = getResources().getDimensionPixelOffset(R.dimen.divider_little);
        }
        drawable.setStroke(mStroke, mStrokeColor);
        setBackground(drawable);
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
        // Places the cursor after the last character; for example, index 5 for "hello".
        filterEditText.setSelection(text.length());
    }

    @Override
    public void setOnTextChangeListener(OnTextChangeListener listener) {
        onTextChangeListener = listener;
    }
}
