/*
 * Connects QRScanFragment to its layout. It fills the surface, viewfinder and torch fields that
 * CaptureHelper needs, sends img_back taps to onClick, which closes the scanner, and unbind clears
 * all of it.
 */
package com.elbevex.plice.module.police;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.king.zxing.ViewfinderView;
import com.elbevex.plice.R;

public class QRScanFragment_ViewBinding implements Unbinder {
    private QRScanFragment target;
    private View imgBackView;

    public QRScanFragment_ViewBinding(QRScanFragment target) {
        // Uses the decor view as the root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QRScanFragment_ViewBinding(final QRScanFragment target, View source) {
        this.target = target;

        // These three fields must be filled before initCaptureHelper passes them to CaptureHelper.
        target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
        target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
        target.ivTorch = Utils.findRequiredViewAsType(source, R.id.ivTorch, "field 'ivTorch'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.img_back, "method 'onClick'");
        imgBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is not passed on, because onClick takes no arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        QRScanFragment target = this.target;
        // A second unbind throws. The target is cleared before the fields and the listener are
        // released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.surfaceView = null;
        target.viewfinderView = null;
        target.ivTorch = null;

        imgBackView.setOnClickListener(null);
        imgBackView = null;
    }
}
