/*
 * A plain View subclass with both standard constructors and no added behavior.
 */
package com.elbevex.plice.widget.statusbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FakeView extends View {
    public FakeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FakeView(Context context) {
        super(context);
    }
}
