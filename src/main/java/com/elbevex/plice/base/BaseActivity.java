/*
 * Base class for the app's activities. On creation it inflates the subclass layout, binds views
 * with ButterKnife, hands control to onContentViewSet, registers with EventHelper and sets a light
 * status bar. When the activity is re-created from saved state, it first launches the welcome
 * screen in a cleared task and finishes itself. The rest of onCreate still runs after that.
 * Touches can hide the soft keyboard, and finish plays a slide-out transition.
 */
package com.elbevex.plice.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.view.MotionEvent;
import android.view.View;

import butterknife.ButterKnife;

import com.elbevex.plice.R;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.event.EventHelper;
import com.elbevex.plice.module.common.WelcomeActivity;
import com.elbevex.plice.utils.BarUtils;
import com.elbevex.plice.utils.SoftKeyboardUtils;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseActivity extends AppCompatActivity {

    static {
        // Lets vector drawables be used from resources through AppCompat. This runs once, when the
        // class loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Restored after process death: restart from the welcome screen
        if (bundle != null) {
            Intent intent = new Intent(this, WelcomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            // supperFinish skips the overridden finish, so no slide transition plays. onCreate
            // keeps going after this, so the layout is still set up.
            supperFinish();
        }
        super.onCreate(bundle);
        setContentView(layoutId());
        ButterKnife.bind(this);
        // Runs after ButterKnife binding, so subclasses can use their bound fields. Registration
        // comes after it, so sticky events reach subclasses only once setup is done.
        onContentViewSet(bundle);
        EventHelper.register(this);
        BarUtils.setStatusBarLightMode(this, true);
    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventHelper.unregister(this);
    }


    /**
     * A sticky subscriber that does nothing here. Subclasses override it to handle posted events.
     */
    @Subscribe(sticky = true)
    public void onEventReceived(Event<?> event) {

    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (delegateDispatchTouchEvent()) {
            // Passes the views that should not trigger keyboard hiding. The default is null.
            SoftKeyboardUtils.delegateDispatchTouchEvent(this, ev, touchHideSoftKeyboardFilterViews());
        }
        return super.dispatchTouchEvent(ev);
    }

    protected View[] touchHideSoftKeyboardFilterViews() {
        return null;
    }

    protected abstract int layoutId();

    protected abstract void onContentViewSet(Bundle savedInstanceState);

    /**
     * Subclasses return false to stop touches from hiding the soft keyboard.
     */
    protected boolean delegateDispatchTouchEvent() {
        return true;
    }

    /**
     * Finishes without the exit transition that finish() applies.
     */
    protected final void supperFinish() {
        super.finish();
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }
}
