/*
 * Shows a single centered text line that follows the load-more states reported by the refresh
 * layout. Once setNoMoreData(true) arrives, the empty content text replaces the state texts, and
 * state changes stop updating it until no-more-data is cleared. The empty text may be changed at
 * any time, but it shows at once only in that state.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.scwang.smart.refresh.layout.api.RefreshFooter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.constant.SpinnerStyle;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

/**
 * Load-more footer of the list screens (the footer child of their SmartRefreshLayout):
 * shows the load state, and once the list has no more data, the empty content text.
 */
public class CommonFooter extends SimpleComponent implements RefreshFooter {

  private static final String TEXT_PULLING = "上拉加载更多";
  private static final String TEXT_RELEASE = "释放立即加载";
  private static final String TEXT_LOADING = "正在加载...";
  private static final String TEXT_FINISH = "加载完成";
  private static final String TEXT_FAILED = "加载失败";

  private TextView tvContent;
  private String emptyContent = "没有更多数据了";
  /**
   * Starts false; while it is true, onStateChanged and onFinish leave the text alone.
   */
  private boolean noMoreData;

  public CommonFooter(Context context) {
    this(context, null);
  }

  public CommonFooter(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public CommonFooter(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Translate makes the footer move up with the content while pulling, instead of staying fixed
    // behind it.
    mSpinnerStyle = SpinnerStyle.Translate;

    // 16 dp, converted and truncated, for example 48 px at density 3.
    int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
    tvContent = new TextView(context);
    tvContent.setGravity(Gravity.CENTER);
    tvContent.setTextColor(Color.parseColor("#999999"));
    tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
    tvContent.setPadding(0, padding, 0, padding);
    tvContent.setText(TEXT_PULLING);

    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    params.addRule(CENTER_IN_PARENT);
    addView(tvContent, params);
  }

  /**
   * Sets the text shown once there is no more data to load.
   */
  public void setEmptyContent(String content) {
    emptyContent = content;
    if (noMoreData) {
      tvContent.setText(emptyContent);
    }
  }

  @Override
  public boolean setNoMoreData(boolean noMoreData) {
    // Acting only on a real change means repeated calls do not reset the text shown.
    if (this.noMoreData != noMoreData) {
      this.noMoreData = noMoreData;
      tvContent.setText(noMoreData ? emptyContent : TEXT_PULLING);
    }
    // true tells the layout that this footer handles the no-more-data state itself.
    return true;
  }

  @Override
  public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
    if (!noMoreData) {
      tvContent.setText(success ? TEXT_FINISH : TEXT_FAILED);
      // The layout waits this many milliseconds before closing, so the finish or failure text
      // stays visible briefly; in the no-more-data state it closes at once.
      return 300;
    }
    return 0;
  }

  @Override
  public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
    if (noMoreData) {
      return;
    }
    switch (newState) {
      case None:
      case PullUpToLoad:
        tvContent.setText(TEXT_PULLING);
        break;
      case ReleaseToLoad:
        tvContent.setText(TEXT_RELEASE);
        break;
      // Both the released pull and the running load show the loading text.
      case LoadReleased:
      case Loading:
        tvContent.setText(TEXT_LOADING);
        break;
      default:
        break;
    }
  }
}
