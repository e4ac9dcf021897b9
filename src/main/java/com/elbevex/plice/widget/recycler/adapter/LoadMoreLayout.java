/*
 * A centred footer row, inflated from load_more_layout and bound by ButterKnife, that shows the
 * list's load-more state. Each state callback makes the row visible and sets the spinner and the
 * tip together. Dismissal is the exception: it hides the whole row and leaves the children as they
 * were.
 */
package com.elbevex.plice.widget.recycler.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.elbevex.plice.R;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * 列表底部的加载更多提示
 */
public class LoadMoreLayout extends LinearLayout implements ILoadMore {
    @BindView(R.id.pull_progressbar)
    ProgressBar pullProgressbar;
    @BindView(R.id.pull_tip)
    TextView pullTip;

    public LoadMoreLayout(Context context) {
        this(context, null);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadMoreLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.load_more_layout, this);
        // Binding needs the inflated children in place, so it must come after inflate.
        ButterKnife.bind(this);
    }

    @Override
    public void onFailure() {
        setVisibility(VISIBLE);
        pullProgressbar.setVisibility(View.GONE);
        pullTip.setText("加载失败");
    }

    @Override
    public void onShow() {
        setVisibility(VISIBLE);
        // The spinner is shown again here, since the failure and end states hide it.
        pullProgressbar.setVisibility(View.VISIBLE);
        pullTip.setText("正在加载...");
    }

    @Override
    public void onDismiss() {
        setVisibility(GONE);
    }

    @Override
    public void onLoadEnd() {
        setVisibility(VISIBLE);
        pullProgressbar.setVisibility(View.GONE);
        pullTip.setText("没有更多数据了");
    }
}
