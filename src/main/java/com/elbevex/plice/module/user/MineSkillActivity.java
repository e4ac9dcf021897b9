/*
 * Loads the user's list of skill entries from the server and shows it in a vertical RecyclerView.
 * onContentViewSet sets up the list with a MineSkillAdapter and a FasterAdapter and then starts
 * the request. A successful response hands its list, with both adapters, to
 * RecyclerUtils.processRefresh. A failure shows the callback's message as a toast.
 */
package com.elbevex.plice.module.user;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.MineSkillAdapter;
import com.elbevex.plice.module.company.bean.MineSkillBase;
import com.elbevex.plice.module.company.bean.MineSkillBean;
import com.elbevex.plice.module.presenter.CommonPresenter;
import com.elbevex.plice.rx.AsyncCall;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;

/**
 *
 * 我的技术能力
 */

public class MineSkillActivity extends MVPActivity<CommonPresenter> {


    /**
     * Package-private with no initializer because MineSkillActivity_ViewBinding assigns it from
     * R.id.recycler_content and sets it back to null on unbind.
     */
    RecyclerView recyclerView;
    private MineSkillAdapter strategy;
    private FasterAdapter<MineSkillBean> adapter;

    @Override
    protected int layoutId() {
        return R.layout.activity_mine_skill;
    }

    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The builder below does not receive this adapter; it is passed alongside adapter to
        // processRefresh each time a response succeeds.
        strategy = new MineSkillAdapter();
        adapter = new FasterAdapter.Builder<MineSkillBean>()
                .build();
        recyclerView.setAdapter(adapter);
        // Called last, so strategy and adapter already exist when onSuccess uses them.
        getMineSkillData();
    }

    private void getMineSkillData() {
        // Nothing is put into this map, so the request is made with no parameters.
        HashMap<String, Object> map = new HashMap<>();
        HttpUtils.create()
                .getMineSkillData(map)
                .compose(new AsyncCall<>())
                .subscribe(new HttpCallback<MineSkillBase>() {
                    @Override
                    public void onSuccess(MineSkillBase data, String msg) {
                        RecyclerUtils.processRefresh(data.getList(),strategy,adapter);
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // The toast shows the msg supplied by the callback.
                        showToast(msg);
                    }

                    @Override
                    public void onFinish() {

                    }
                });
    }
}
