/*
 * Hosts two main tabs, an index page and a mine page, in one container and switches between them
 * from the bottom buttons. Setup makes the status bar transparent with dark icons, builds the
 * FragmentHelper and shows tab 0. It then asks the presenter to check for updates and loads the
 * user profile into App.user and the local database. Bus events drive the rest: an expired login
 * or a login elsewhere restarts the login screen in a fresh task, "login_out" closes this screen,
 * and an unread count updates the message dot.
 */
package com.elbevex.plice.module.common;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.db.DaoManager;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.company.bean.UserInfoBean;
import com.elbevex.plice.module.contract.MainContract;
import com.elbevex.plice.module.fragment.IndexFragment;
import com.elbevex.plice.module.fragment.MineFragment;
import com.elbevex.plice.module.presenter.MainPresenterImpl;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.utils.BarUtils;
import com.elbevex.plice.utils.FragmentHelper;
import com.elbevex.plice.widget.toast.ToastManager;

import java.util.HashMap;
import java.util.Map;

public class MainActivity extends MVPActivity<MainPresenterImpl> implements MainContract.View {

    /**
     * Created in onContentViewSet and null until then.
     */
    private FragmentHelper fragmentHelper;
    @BindView(R.id.view_msg_indicator)
    View viewMsgIndicator;
    /**
     * Holds the home and mine buttons in that order, so the array index equals the tab index used
     * in switchFragment.
     */
    @BindViews({R.id.btn_home, R.id.btn_mine})
    ViewGroup[] btnGroup;

    private int unReadCount = 0;
    private int currentIndex;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected int layoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        BarUtils.setStatusBarAlpha(this, 0);
        BarUtils.setStatusBarLightMode(this, true);

        // The order of the FragmentData entries fixes the tab numbers: 0 is IndexFragment and 1 is
        // MineFragment. savedInstanceState is handed over here and saved again in
        // onSaveInstanceState below.
        fragmentHelper = FragmentHelper.create(getSupportFragmentManager(), R.id.container, savedInstanceState,
                FragmentHelper.FragmentData.create(IndexFragment.class),
                FragmentHelper.FragmentData.create(MineFragment.class));
        switchFragment(0);
        mPresenter.checkUpdate(this);
        getUserInfo();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Guards against saving before fragmentHelper has been created.
        if (null != fragmentHelper) {
            fragmentHelper.onSaveInstanceState(outState);
        }
    }

    @OnClick({R.id.btn_home, R.id.btn_mine,  R.id.btn_contacts, R.id.btn_organization})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_home:
                switchFragment(0);
                break;
            // Contacts, organization and mine all open tab 1; only home opens tab 0.
            case R.id.btn_contacts:
                switchFragment(1);
                break;
            case R.id.btn_organization:
                switchFragment(1);
                break;
            case R.id.btn_mine:
                switchFragment(1);
                break;
        }
    }

    /**
     * currentIndex is stored first so later indicator events see the new tab. The buttons are then
     * re-selected, the dot is updated and the fragment is switched. For example, tab 1 selects
     * btnGroup[1] (mine) and deselects home.
     */
    private void switchFragment(int tab) {
        currentIndex = tab;
        for (int i = 0; i < btnGroup.length; i++) {
            btnGroup[i].setSelected(i == tab);
        }
        switchMainPage(tab);
        fragmentHelper.switchFragment(tab);
    }

    @Override
    public void onEventReceived(Event<?> event) {
        String tag = event.tag;
        switch (tag) {
            //登录状态
            case "login_expire":
            case "login_push":
                // NEW_TASK together with CLEAR_TASK removes this activity and the rest of its
                // task, leaving only the login screen. The toast text depends on which of the two
                // tags arrived.
                startActivity(new Intent(this, LoginActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                ToastManager.getInstance().show(tag.equals("login_expire") ? "登录状态已过期，请重新登录" : "账号在异地登录，请重新登录");
                break;
            case "login_out":
                finish();
                break;

            case "refresh_main_msg_indicator":
                // The body must be an Integer; any other type, or null, throws on this cast. On
                // tab 0 the dot is left as it is, because switchMainPage hid it when that tab was
                // entered. On any other tab, a count of 3 shows the dot and a count of 0 hides it.
                unReadCount = (int) event.body;
                if ((currentIndex == 0 && unReadCount > 0) || (currentIndex == 0)) {

                } else if ((unReadCount > 0)) {
                    viewMsgIndicator.setVisibility(View.VISIBLE);
                } else {
                    viewMsgIndicator.setVisibility(View.INVISIBLE);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back sends the whole task to the background instead of finishing this activity.
        moveTaskToBack(false);
    }

    @Override
    public void switchMainPage(int index) {
        switch (index) {
            case 0:
                viewMsgIndicator.setVisibility(View.INVISIBLE);
                break;
        }
    }

    private void getUserInfo() {
        Map<String, Object> params = new HashMap<String, Object>();
        HttpUtils.create()
                .getUserInfo(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<UserInfoBean>() {
                               @Override
                               public void onFinish() {
                                   dismissLoadingDialog();
                               }

                               @Override
                               public void onSuccess(UserInfoBean data, String msg) {
                                   // Server fields land under different names here: realName
                                   // becomes the nickname, userLevel the user type and userNo the
                                   // number. The updated App.user is then written to the user
                                   // table, replacing any row with the same key.
                                   App.user.setId(data.getId());
                                   App.user.setAvatar(data.getAvatar());
                                   App.user.setNickname(data.getRealName());
                                   App.user.setPhone(data.getPhone());
                                   App.user.setUserType(data.getUserLevel());
                                   App.user.setNo(data.getUserNo());
                                   DaoManager.getInstance().getUserDao().insertOrReplace(App.user);
                               }

                               @Override
                               public void onFailure(Throwable t, String msg) {
                                   showToast(msg);
                               }
                           }
                );
    }
}
