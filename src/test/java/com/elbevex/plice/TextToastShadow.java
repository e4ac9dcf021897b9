package com.elbevex.plice;

import android.content.Context;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/**
 * Robolectric's text toasts have no view; on the devices the app targets (SDK 27) they have one, and
 * ToastManager reads it. This gives them one, as the framework does there.
 */
@Implements(Toast.class)
public class TextToastShadow extends ShadowToast {
  @Implementation
  protected static Toast makeText(Context context, CharSequence text, int duration) {
    Toast toast = ShadowToast.makeText(context, text, duration);
    // The view carries the same text, so anything reading the toast's view finds what was shown.
    TextView view = new TextView(context);
    view.setText(text);
    toast.setView(view);
    return toast;
  }
}
