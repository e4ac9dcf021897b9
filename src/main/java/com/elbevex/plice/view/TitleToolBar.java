/*
 * Extends the support Toolbar with a centered single-line title, an optional right-hand image
 * button, and optional color tints for the navigation and right icons, each set from XML
 * attributes or setters. The constructor reads the attributes, builds the title and right button
 * lazily through setTitle and setRightButton, and makes the navigation button finish the hosting
 * activity.
 */
package com.elbevex.plice.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.utils.DensityUtil;
import com.elbevex.plice.utils.TintUtils;
import com.elbevex.plice.utils.ViewUtils;

public class TitleToolBar extends Toolbar {

    private int titleSize = DensityUtil.sp2px(18.0F);
    private int titleColor = Color.WHITE;

    // -2 means no tint is applied
    private int tintNavigation = -2;
    private int tintRight = -2;
    private TextView titleView;
    private Drawable rightDrawable = null;
    private ImageButton rightButton;
    private OnRightClickListener onRightClickListener;

    /**
     * False until the constructor body has read its attributes, so setNavigationIcon leaves icons
     * untinted when they are set earlier, including during the superclass constructor; the
     * constructor then tints such an icon once.
     */
    private boolean init;

    public TitleToolBar(Context context) {
        this(context, null);
    }

    public TitleToolBar(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.toolbarStyle);
    }

    public TitleToolBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            TypedArray typed = context.obtainStyledAttributes(attrs, R.styleable.TitleToolBar);
            titleSize = typed.getDimensionPixelSize(R.styleable.TitleToolBar_toolbarTitleSize, titleSize);
            titleColor = typed.getColor(R.styleable.TitleToolBar_toolbarTitleColor, titleColor);
            tintNavigation = typed.getColor(R.styleable.TitleToolBar_tintNavigation, tintNavigation);
            tintRight = typed.getColor(R.styleable.TitleToolBar_tintRight, tintRight);
            // Must run after titleSize and titleColor are read, because the title view takes them
            // only when it is first created.
            setTitle(typed.getString(R.styleable.TitleToolBar_toolbarTitle));
            rightDrawable = TintUtils.getTintDrawable(typed, R.styleable.TitleToolBar_rightIcon);
            typed.recycle();
        }

        init = true;
        // Tints an icon set before init became true; with no icon there is nothing to tint here,
        // and icons set later are tinted by the override.
        if (-2 != tintNavigation) {
            if (null != getNavigationIcon()) {
                setNavigationIcon(TintUtils.tint(getNavigationIcon(), tintNavigation));
            }
        }

        setRightButton();

        setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Drawable navigationIcon = getNavigationIcon();
                // The activity is finished only while an icon is shown; if no hosting activity is
                // found, the click does nothing.
                if (null != navigationIcon) {
                    // Set navigation icon click close activity
                    Activity activity = ViewUtils.getActivity(TitleToolBar.this);
                    if (null != activity) {
                        activity.finish();
                    }
                }
            }
        });
    }

    @Override
    public void setNavigationIcon(Drawable icon) {
        // Passes the icon through unchanged when tinting is off or the constructor has not yet
        // finished.
        super.setNavigationIcon(-2 != tintNavigation && init ? TintUtils.tint(icon, tintNavigation) : icon);
    }

    public void setTintNavigation(int color) {
        tintNavigation = color;
        // Re-applies the current icon so a new tint takes effect at once; passing -2 leaves the
        // already tinted icon as it is and only stops tinting later ones.
        setNavigationIcon(getNavigationIcon());
    }

    public void setTintRight(int color) {
        tintRight = color;
        setRightButton();
    }

    @Override
    public void setTitle(int resId) {
        setTitle(getContext().getText(resId));
    }

    @Override
    public void setTitle(CharSequence title) {
        // The title view is created once; later calls only change its text, so its size and color
        // stay as they were at creation.
        if (null == titleView) {
            titleView = new TextView(getContext());
            titleView.setSingleLine();
            titleView.setEllipsize(TextUtils.TruncateAt.END);
            titleView.getPaint().setTextSize(titleSize);
            titleView.setTextColor(titleColor);

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
            addView(titleView, layoutParams);
        }
        titleView.setText(title);
    }

    public void setRightButton() {
        // Without a rightIcon attribute no button is ever created, and setTintRight has no visible
        // effect.
        if (rightDrawable == null) {
            return;
        }
        // Created and added once; repeated calls only replace its drawable using the current tint.
        if (rightButton == null) {
            rightButton = new ImageButton(getContext(), null, R.attr.toolbarNavigationButtonStyle);
            rightButton.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onRightClickListener != null) {
                        onRightClickListener.onClick();
                    }
                }
            });

            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, Gravity.END | Gravity.CENTER_VERTICAL);
            addView(rightButton, layoutParams);
        }

        rightButton.setImageDrawable(-2 != tintRight ? TintUtils.tint(rightDrawable, tintRight) : rightDrawable);
    }

    public void closeRightButton() {
        if (rightButton != null) {
            // Hides the button rather than removing it; setRightButton does not make it visible
            // again.
            rightButton.setVisibility(GONE);
        }
    }

    /**
     * With a null listener, right-button clicks do nothing.
     */
    public void setOnRightClickListener(OnRightClickListener listener) {
        onRightClickListener = listener;
    }

    public interface OnRightClickListener {
        void onClick();
    }
}
