/*
 * Drives the home screen. onViewCreated sets up a three-column grid of place types, the banner
 * carousel and the user's name, then starts two requests: indexData for the dashboard and
 * getFilter for the organisation list. The dashboard response flows through loadPageData into the
 * header, counters, badges, grid and banner. orgId and orgName hold the organisation filter. They
 * start at 0 and "全部", change through the range picker, are sent with each dashboard reload and
 * are passed to the place and register list screens opened from here. The security entry first
 * asks for camera and storage permission.
 */
package com.elbevex.plice.module.fragment;

import android.Manifest;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.elbevex.plice.App;
import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPFragment;
import com.elbevex.plice.base.WebActivity;
import com.elbevex.plice.event.Event;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.IndexStrategy;
import com.elbevex.plice.module.bean.BannerBean;
import com.elbevex.plice.module.bean.IndexBean;
import com.elbevex.plice.module.bean.OrgBaseBean;
import com.elbevex.plice.module.bean.OrgListBean;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.module.common.MsgNoticeActivity;
import com.elbevex.plice.module.common.PoliceJudgeActivity;
import com.elbevex.plice.module.company.PlacePoliceActivity;
import com.elbevex.plice.module.dialog.BaseSelectDialog;
import com.elbevex.plice.module.dialog.PermissionRequireDialog;
import com.elbevex.plice.module.dialog.SelectEmotionDialog;
import com.elbevex.plice.module.police.PlaceListActivity;
import com.elbevex.plice.module.police.PublicSecurityActivity;
import com.elbevex.plice.module.police.RegisterListActivity;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.rx.DelayCall;
import com.elbevex.plice.utils.IntentUtils;
import com.elbevex.plice.utils.SpannableFactory;
import com.elbevex.plice.view.DisableRecyclerView;
import com.elbevex.plice.view.jbanner.JBanner;
import com.elbevex.plice.view.tui.TUIRelativeLayout;
import com.elbevex.plice.view.tui.TUITextView;
import com.elbevex.plice.widget.image.GlideApp;
import com.elbevex.plice.widget.permission.Permission;
import com.elbevex.plice.widget.permission.PermissionManager;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;
import com.elbevex.plice.widget.view.shapeimage.RoundImageView;
import com.elbevex.plice.widget.view.shapeimage.ShapeRoundImageView;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 首页Fragment
 */
public class IndexFragment extends MVPFragment<CommonPresenter> {
    @BindView(R.id.img_header)
    ShapeRoundImageView img_header;
    @BindView(R.id.tv_organization)
    TextView tvOrganization;
    @BindView(R.id.tv_user_name)
    TextView tvName;
    @BindView(R.id.tv_notice_num)
    TUITextView noticeNum;
    @BindView(R.id.tv_position_range)
    TextView tv_position_range;
    @BindView(R.id.banner_view_2)
    JBanner bannerView_2;
    @BindView(R.id.tv_place_nun)
    TextView tv_place_nun;
    @BindView(R.id.recycler_content)
    DisableRecyclerView recycler_content;
    @BindView(R.id.tv_work)
    TextView tv_work;
    @BindView(R.id.tv_attend)
    TextView tv_attend;
    @BindView(R.id.tv_register_seven)
    TextView tv_register_seven;
    //报警数量
    @BindView(R.id.tv_red_num)
    TUITextView tv_red_num;
    @BindView(R.id.rl_police_judge)
    TUIRelativeLayout rl_police_judge;

    /**
     * Passed with the adapter to RecyclerUtils.processRefresh each time a dashboard response
     * brings new place types.
     */
    private IndexStrategy strategy;
    private FasterAdapter<PlaceInfoBean> adapter;

    /**
     * Both banner callbacks index into this list by position, so it has to be the same list last
     * handed to setBannerList; each dashboard response replaces it.
     */
    private List<BannerBean> listBanner = new ArrayList<>();

    //权限弹窗
    private PermissionRequireDialog dialog;

    //筛选
    private int orgId = 0;
    /**
     * Together with orgId, where 0 means no filter, this is the current organisation filter. The
     * initial values match the "全部" entry that getFilter puts at the head of listOrg and the range
     * label set in onViewCreated.
     */
    private String orgName = "全部";
    /**
     * Null until getFilter succeeds; the range picker does nothing while it is null or empty.
     */
    private List<OrgListBean> listOrg;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recycler_content.setLayoutManager(new GridLayoutManager(getContext(), 3));
        strategy = new IndexStrategy();
        adapter = new FasterAdapter.Builder<PlaceInfoBean>().build();
        recycler_content.setAdapter(adapter);
        // Reads the item from the fragment's own adapter field by position and opens the place
        // list for that place type, carrying the current orgId and orgName.
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                PlaceInfoBean bean = IndexFragment.this.adapter.getListItem(position);
                PlaceListActivity.startSelf(IndexFragment.this.getActivity(), bean.getPlaceTypeId(), bean.getPlaceTypeInfo(), orgId, orgName);
            }
        });
        tv_position_range.setText("当前数据范围：全部");
        // Shows the stored nickname at once; loadPageData later overwrites it with the real name
        // from the dashboard response.
        tvName.setText(App.user.getNickname());
        bannerView_2.setOnJBannerListener(new JBanner.OnJBannerListener() {
            @Override
            public void onBannerClick(int position) {
                WebActivity.startSelf(getActivity(), listBanner.get(position).getTitle(), listBanner.get(position).getLink(), false);
            }

            @Override
            public void onBannerLoad(RoundImageView imgView, int position) {
                // The corner radius is set on the page's image view before Glide loads the banner
                // image into it.
                imgView.setRadius(10);
                BannerBean bean = listBanner.get(position);
                GlideApp.with(getActivity())
                        .load(bean.getUrl())
                        .into(imgView);
            }
        });
        // Both requests start together, so the range picker can stay inert after the dashboard has
        // already loaded if getFilter has not returned yet.
        indexData();
        getFilter();
    }

    private void indexData() {
        Map<String, Object> params = new HashMap<>();
        // orgId 0 stands for the "全部" entry, so the key is left out and no organisation filter is
        // sent; choosing an organisation with id 12, for example, sends {orgId=12}.
        if (orgId != 0) {
            params.put("orgId", orgId);
        }
        HttpUtils.compat().indexData(params)
                .compose(new AsyncCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<IndexBean>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(IndexBean bean, String message) {
                        loadPageData(bean);
                    }

                    @Override
                    public void onFailure(Throwable throwable, String failedMessage) {
                        showToast(failedMessage);
                    }
                });
    }

    private void loadPageData(IndexBean bean) {
        GlideApp.with(this)
                .load(bean.getAvatar())
                .into(img_header);
        tvOrganization.setText(bean.getOrgName());
        tvName.setText(bean.getRealName());
        // The police-judge entry is visible only when the response's show flag is set.
        rl_police_judge.setVisibility(bean.isShow() ? View.VISIBLE : View.GONE);
        RecyclerUtils.processRefresh(bean.getPlaceTypeList(), strategy, adapter);
        tv_place_nun.setText(SpannableFactory.create("场所总数 ")
                .append(bean.getPlaceNumber() + "")
                .foregroundColor(ContextCompat.getColor(getContext(), R.color.color_3D54FF))
                .build());
        // Counts are concatenated with "" because TextView.setText(int) would treat the number as
        // a string resource id and fail to find it.
        tv_work.setText(bean.getEmployeeNumber() + "");
        tv_attend.setText(bean.getAttendNumber() + "");
        tv_register_seven.setText(bean.getPersonal7thDayNumber() + "");
        noticeNum.setText(bean.getMsgNumber() + "");
        // Badges hide at zero: a msgNumber of 0 hides the notice count while 3 shows "3", and the
        // alarm count below follows the same rule.
        noticeNum.setVisibility(bean.getMsgNumber() != 0 ? View.VISIBLE : View.GONE);
        tv_red_num.setText(bean.getAlarmNumber() + "");
        tv_red_num.setVisibility(bean.getAlarmNumber() == 0 ? View.GONE : View.VISIBLE);
        listBanner = bean.getBannerList();
        loadBanner(bean.getBannerList());
    }

    private void loadBanner(List<BannerBean> banner) {
        listBanner = banner;
        bannerView_2.setBannerList(banner);
        // With one banner or none, auto-play is stopped so a single page does not cycle.
        if (banner.size() > 1) {
            bannerView_2.startAutoPlay(true);//是否启动轮播
        } else {
            bannerView_2.stopAutoPlay();
        }
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_index;
    }

    /**
     * Receives taps that the binding class forwards for every id handled here. The list tiles pass
     * the current orgId, and the place-count link also passes orgName.
     */
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_notice:
                IntentUtils.gotoActivity(getActivity(), MsgNoticeActivity.class, true);
                break;
            case R.id.ll_security:
                initPermission();
                break;
            case R.id.ll_center:
                IntentUtils.gotoActivity(getActivity(), PlacePoliceActivity.class, true);
                break;
            case R.id.tv_position_range:
                // No picker opens until the organisation list has loaded.
                if (listOrg == null || listOrg.isEmpty()) {
                    return;
                }
                ArrayList<String> list = new ArrayList<>();
                for (OrgListBean bean : listOrg) {
                    list.add(bean.getOrgName());
                }
                SelectEmotionDialog dialog = new SelectEmotionDialog(getActivity(), orgName, list);
                dialog.setOnSelectListener(new BaseSelectDialog.OnSelectListener<String>() {
                    @Override
                    public void onSelect(String item, int pos) {
                        // The picker returns a name, so the id is found by matching names. If two
                        // organisations share a name, the last match wins, and picking "全部" resets
                        // orgId to 0.
                        for (OrgListBean bean : listOrg) {
                            if (bean.getOrgName().equals(item)) {
                                orgId = bean.getOrgId();
                                orgName = item;
                            }
                        }
                        // After the filter changes, only the dashboard is reloaded; the
                        // organisation list already held is kept.
                        tv_position_range.setText("当前数据范围：" + item);
                        indexData();
                    }
                });
                dialog.show();
                break;
            case R.id.tv_place_nun:
                PlaceListActivity.startSelf(getActivity(), 0, "", orgId, orgName);
                break;
            case R.id.tv_work:
                RegisterListActivity.startSelf(getActivity(), 2, orgId);
                break;
            case R.id.tv_attend:
                RegisterListActivity.startSelf(getActivity(), 3, orgId);
                break;
            case R.id.tv_register_seven:
                RegisterListActivity.startSelf(getActivity(), 4, orgId);
                break;
            case R.id.rl_police_judge:
                IntentUtils.gotoActivity(getActivity(), PoliceJudgeActivity.class, true);
                break;
        }
    }


    @Override
    public void onEventReceived(Event<?> event) {
        super.onEventReceived(event);
        // Login/registration and explicit refresh events reload the dashboard with the current
        // filter; any other tag is left to the superclass.
        switch (event.tag) {
            case "LOGIN_REGISTER":
            case "refresh_page":
                indexData();
                break;
        }
    }

    /**
     * 请求摄像头、存储空间权限
     */
    private void initPermission() {
        String[] permissions = new String[]{
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        // requestEach emits one result per permission, and buffer(permissions.length) gathers both
        // into a single list so the map judges the whole outcome at once.
        PermissionManager.with(getActivity())
                .requestEach(permissions)
                .buffer(permissions.length)
                .map(new Function<List<Permission>, Boolean>() {
                    @Override
                    public Boolean apply(List<Permission> results) throws Exception {
                        for (Permission permission : results) {
                            // Only the camera permission decides the result, so storage may be
                            // denied and the security screen still opens. The navigation happens
                            // inside the map, before the subscriber runs.
                            if (permission.granted && permission.name.equals(permissions[0])) {
                                IntentUtils.gotoActivity(getActivity(), PublicSecurityActivity.class, true);
                                return true;
                            }
                        }
                        return false;
                    }
                }).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (!aBoolean) {
                            // The dialog is built once and reused, and its listener is set again
                            // on each denial. The settings button opens the system settings, and
                            // the cancel callback does nothing here.
                            if (dialog == null) {
                                dialog = new PermissionRequireDialog(getActivity(), "权限申请", "在设置-应用权限中开启相机权限，以正常使用app功能");
                            }
                            dialog.setCancelable(false);
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setOnFunctionListener(new PermissionRequireDialog.OnFunctionListener() {
                                @Override
                                public void onSettingClick() {
                                    IntentUtils.toSetting();
                                }

                                @Override
                                public void onCancelClick() {

                                }
                            });
                            dialog.show();
                        }
                    }
                });
    }

    /**
     * 组织机构筛选
     */
    private void getFilter() {
        HttpUtils.create().orgList(new HashMap<>())
                .compose(new DelayCall<>())
                .compose(this.bindOnDestroy())
                .subscribe(new HttpCallback<OrgBaseBean>() {
                    @Override
                    public void onSuccess(OrgBaseBean response, String message) {
                        listOrg = response.getOrgList();
                        // Putting an entry with id 0 and the name "全部" at index 0 lets the picker
                        // clear the filter; it is inserted into the list object taken from the
                        // response.
                        listOrg.add(0, new OrgListBean(0, "全部"));
                    }

                    @Override
                    public void onFailure(Throwable throwable, String failedMessage) {
                        showToast(failedMessage);
                    }

                    @Override
                    public void onFinish() {
                    }
                });
    }
}
