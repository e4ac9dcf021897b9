/*
 * Shows the signed-in user's profile header from the shared App.user object and sends the three
 * tappable rows to the user info screen, the settings screen and a help page in WebActivity. The
 * header fields are filled once when the view is created. After that, only an event tagged
 * "modify_data" repaints the avatar, nickname and phone, so the number and level labels keep their
 * first values until the view is rebuilt.
 */
package com.elbevex.plice.module.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseFragment;
import com.elbevex.plice.base.WebActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.module.common.SetActivity;
import com.elbevex.plice.module.common.UserInfoActivity;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.widget.image.Glide4Engine;
import com.elbevex.plice.widget.view.shapeimage.ShapeRoundImageView;

import butterknife.BindView;
import butterknife.OnClick;

public class MineFragment extends BaseFragment {
    @BindView(R.id.iv_head)
    ShapeRoundImageView imgHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_level)
    TextView tv_level;

    @BindView(R.id.tv_police_number)
    TextView tv_police_number;

    @Override
    protected int layoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Runs after super so the bound views already exist; App.user must be non-null here, or
        // the first getter call throws a NullPointerException.
        super.onViewCreated(view, savedInstanceState);
        Glide4Engine.loadImage(getContext(), App.user.getAvatar(), imgHead);
        tvUserName.setText(App.user.getNickname());
        tvPhone.setText(App.user.getPhone());
        tv_level.setText("警员(" + App.user.getUserType() + ")");
        tv_level.setVisibility(View.GONE);
        tv_police_number.setText("警号:" + App.user.getNo());
    }

    /**
     * One handler serves three ids. Each case starts a screen from the hosting activity, so
     * getActivity() must still be attached when the click arrives.
     */
    @OnClick({R.id.ll_user_info, R.id.tv_set_info, R.id.tv_desc})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_user_info:
                IntentUtils.gotoActivity(getActivity(), UserInfoActivity.class, true);
                break;
            case R.id.tv_set_info:
                IntentUtils.gotoActivity(getActivity(), SetActivity.class, true);
                break;
            case R.id.tv_desc:
                WebActivity.startSelf(getActivity(), "帮助中心", getString(R.string.help_center_company), false);
                break;
        }
    }

    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Compares the tag as a string; any other event goes only to the base handler. App.user is
        // read again here, so whoever posts the event must update it first.
        if (event.tag.equals("modify_data")) {
            Glide4Engine.loadImage(getContext(), App.user.getAvatar(), imgHead);
            tvUserName.setText(App.user.getNickname());
            tvPhone.setText(App.user.getPhone());
        }
    }
}
