/*
 * Three-page host for security checks. A ViewPager holds the check, record and statistics
 * fragments, and a tab strip follows it. Three bottom text views act as a second tab bar whose
 * selected state matches the current page. Swipes, the tab strip and the bottom bar all change
 * pages through onPageSelected, which sets the title and keeps the bottom selection in step. The
 * screen also closes on the back image or on an event tagged "finish_page".
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseFragmentPagerAdapter;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.module.fragment.StatisticsFragment;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.view.TitleToolBar;
import com.elbevex.plice.view.tablayout.SmartTabLayout;
import com.elbevex.plice.view.tui.TUILinearLayout;
import com.elbevex.plice.view.tui.TUITextView;

import butterknife.BindView;
import butterknife.OnClick;

public class PublicSecurityActivity extends MVPActivity<CommonPresenter> {
    @BindView(R.id.title)
    TitleToolBar mTitle;
    @BindView(R.id.img_back)
    ImageView img_back;
    @BindView(R.id.viewpager)
    ViewPager viewPager;
    @BindView(R.id.tab_layout)
    SmartTabLayout tab_layout;
    @BindView(R.id.tv_scan)
    TUITextView tv_scan;
    @BindView(R.id.tv_record)
    TUITextView tv_record;
    @BindView(R.id.tv_statistics)
    TUITextView tv_statistics;
    @BindView(R.id.ll_bottom)
    TUILinearLayout ll_bottom;


    @Override
    protected int layoutId() {
        return R.layout.activity_public_security;
    }


    @Override
    protected void onContentViewSet(@Nullable Bundle savedInstanceState) {
        // Page 0 is marked by hand because the page listener, added later, is not called for the
        // first page shown.
        tv_scan.setSelected(true);
        tv_record.setSelected(false);
        tv_statistics.setSelected(false);

        // Titles and fragments are paired by index, and this order (check, record, statistics) is
        // what positions 0, 1 and 2 refer to below.
        viewPager.setAdapter(new BaseFragmentPagerAdapter(getSupportFragmentManager(),
                new String[]{"治安检查", "检查记录", "检查统计"},
                new Fragment[]{new PublicSecurityFragment(), new RecordFragment(), new StatisticsFragment()}));
        tab_layout.setViewPager(viewPager);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // All three branches show the title, hide the back image and set a white
                // background; only the title text differs. Any position other than 0 or 1 takes
                // the statistics branch.
                if (position == 0) {
                    mTitle.setVisibility(View.VISIBLE);
                    img_back.setVisibility(View.GONE);
                    mTitle.setTitle("扫码巡查");
                    mTitle.setBackground(ContextCompat.getDrawable(PublicSecurityActivity.this, R.color.white));
                } else if (position == 1) {
                    mTitle.setVisibility(View.VISIBLE);
                    img_back.setVisibility(View.GONE);
                    mTitle.setTitle("巡查记录");
                    mTitle.setBackground(ContextCompat.getDrawable(PublicSecurityActivity.this, R.color.white));
                } else {
                    mTitle.setVisibility(View.VISIBLE);
                    img_back.setVisibility(View.GONE);
                    mTitle.setTitle("巡查统计");
                    mTitle.setBackground(ContextCompat.getDrawable(PublicSecurityActivity.this, R.color.white));
                }
                // For positions 0 to 2 exactly one bottom item ends up selected. For example,
                // position 1 selects only tv_record.
                tv_scan.setSelected(position == 0);
                tv_record.setSelected(position == 1);
                tv_statistics.setSelected(position == 2);

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    @OnClick({R.id.img_back, R.id.tv_scan, R.id.tv_record, R.id.tv_statistics,R.id.img_qr})
    void onClick(View v){
        switch (v.getId()){
            // Bottom clicks set the selection directly as well as moving the pager. If the page
            // changes, onPageSelected then sets the same states again.
            case R.id.tv_scan:
                viewPager.setCurrentItem(0);
                tv_scan.setSelected(true);
                tv_record.setSelected(false);
                tv_statistics.setSelected(false);
                break;
            case R.id.tv_record:
                viewPager.setCurrentItem(1);
                tv_scan.setSelected(false);
                tv_record.setSelected(true);
                tv_statistics.setSelected(false);
                break;
            case R.id.tv_statistics:
                viewPager.setCurrentItem(2);
                tv_scan.setSelected(false);
                tv_record.setSelected(false);
                tv_statistics.setSelected(true);
                break;
            case R.id.img_qr:
                // The QR image opens the scan screen through IntentUtils and leaves the pager as
                // it is.
                IntentUtils.gotoActivity(this, QRScanFragment.class,true);
                break;
            case R.id.img_back:
                finish();
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Only events tagged "finish_page" close this screen. Every event still reaches the base
        // class handler first.
        if (event.tag.equals("finish_page")){
            finish();
        }
    }
}
