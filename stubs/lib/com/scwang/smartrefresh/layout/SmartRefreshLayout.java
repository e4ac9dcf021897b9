/*
 * Stand-in for com.scwang.smartrefresh.layout.SmartRefreshLayout (SmartRefreshLayout 1.x, not served by any
 * registry). Hands on to the served 2.x kernel (io.github.scwang90:refresh-layout-kernel 2.0.5,
 * com.scwang.smart.refresh.layout.SmartRefreshLayout), which has the same members. Two 1.x traits are kept
 * here: the 1.x listener type (adapted to the kernel's), and a default refresh header when the layout declares
 * none (the kernel alone has no header, and without one it never refreshes).
 */
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

public class SmartRefreshLayout extends com.scwang.smart.refresh.layout.SmartRefreshLayout implements RefreshLayout {

  public SmartRefreshLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public RefreshLayout setOnRefreshLoadMoreListener(final OnRefreshLoadMoreListener listener) {
    super.setOnRefreshLoadMoreListener(listener == null ? null
        : new com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener() {
          @Override
          public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            listener.onRefresh(SmartRefreshLayout.this);
          }

          @Override
          public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout) {
            listener.onLoadMore(SmartRefreshLayout.this);
          }
        });
    return this;
  }

  @Override
  protected void onAttachedToWindow() {
    if (getRefreshHeader() == null && !isInEditMode()) {
      setRefreshHeader(new DefaultHeader(getContext()));
    }
    super.onAttachedToWindow();
  }

  /** The 1.x default header: a line of text telling the refresh state. */
  private static class DefaultHeader extends SimpleComponent implements RefreshHeader {

    private final TextView tvState;

    DefaultHeader(Context context) {
      super(context, null, 0);
      mSpinnerStyle = SpinnerStyle.Translate;
      int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20, getResources().getDisplayMetrics());
      tvState = new TextView(context);
      tvState.setGravity(Gravity.CENTER);
      tvState.setTextColor(Color.parseColor("#999999"));
      tvState.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
      tvState.setPadding(0, padding, 0, padding);
      tvState.setText("下拉刷新");
      LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
      params.addRule(CENTER_IN_PARENT);
      addView(tvState, params);
    }

    @Override
    public int onFinish(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, boolean success) {
      tvState.setText(success ? "刷新完成" : "刷新失败");
      return 300;
    }

    @Override
    public void onStateChanged(com.scwang.smart.refresh.layout.api.RefreshLayout refreshLayout, RefreshState oldState,
                               RefreshState newState) {
      switch (newState) {
        case None:
        case PullDownToRefresh:
          tvState.setText("下拉刷新");
          break;
        case ReleaseToRefresh:
          tvState.setText("释放立即刷新");
          break;
        case RefreshReleased:
        case Refreshing:
          tvState.setText("正在刷新...");
          break;
        default:
          break;
      }
    }
  }
}
