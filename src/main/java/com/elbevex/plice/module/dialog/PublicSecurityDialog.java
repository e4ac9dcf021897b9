/*
 * Full-width bottom sheet that lists RegisterStyleInfoBean entries, lets the user pick one and
 * reports the pick by its id. The constructor only stores the list and a preselected id.
 * onContentViewSet sets up the window and builds the adapter and its click handler. It then marks
 * entries matching the preselected id and passes the list, the filter adapter and the
 * FasterAdapter to RecyclerUtils.processRefresh. A tap makes the tapped item the single checked
 * entry, calls the listener and dismisses the dialog.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.module.bean.RegisterStyleInfoBean;
import com.elbevex.plice.module.company.adapter.PublicSecurityFilterAdapter;
import com.elbevex.plice.utils.ScreenUtils;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.List;

import butterknife.BindView;

public class PublicSecurityDialog extends BaseDialog {

    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;

    /**
     * This is the caller's list: the beans' check flags are changed in place, so the caller sees
     * the selection state afterward.
     */
    private List<RegisterStyleInfoBean> listRegisterStyleBean;
    private String placeTypeId;

    public PublicSecurityDialog(@NonNull Context context, List<RegisterStyleInfoBean> listRegisterStyleBean,String placeTypeId) {
        super(context);
        this.listRegisterStyleBean = listRegisterStyleBean;
        this.placeTypeId = placeTypeId;
    }

    private OnPublicSecurityListener securityListener;

    @Override
    protected void onContentViewSet() {
        // Setting the width to the screen width makes the sheet span the screen; the BottomDialog
        // style supplies its window animations.
        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        strategy = new PublicSecurityFilterAdapter();
        adapter = new FasterAdapter.Builder<RegisterStyleInfoBean>().build();
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter fasterAdapter, View view, int position) {
                // The bean is fetched before the loop so its id is ready for the callback.
                RegisterStyleInfoBean bean = adapter.getListItem(position);

                // Every item in the adapter's snapshot list is cleared, then only the tapped one
                // is checked. For example, tapping position 2 after position 0 was checked leaves
                // only position 2 checked.
                for (RegisterStyleInfoBean infoBean : adapter.getSnapList()) {
                    infoBean.setCheck(false);
                }

                adapter.getListItem(position).setCheck(true);
                adapter.notifyDataSetChanged();
                // A listener must be registered before any item is tapped, because it is called
                // directly here.
                securityListener.onSelect(bean.getId());
                dismiss();
            }
        });

        // A null or empty placeTypeId skips preselection. Otherwise every entry with an equal id
        // is checked; for example, id "5" among ids "2" and "5" checks only the second. Flags that
        // are already set are never cleared here.
        if(placeTypeId!=null && !placeTypeId.equals("")){
            for (RegisterStyleInfoBean infoBean : listRegisterStyleBean) {
                if(infoBean.getId().equals(placeTypeId))
                    infoBean.setCheck(true);
            }
        }

        RecyclerUtils.processRefresh(listRegisterStyleBean, strategy, adapter);
    }


    /**
     * The filter adapter is used only as an argument to processRefresh.
     */
    private PublicSecurityFilterAdapter strategy;
    private FasterAdapter<RegisterStyleInfoBean> adapter;

    public void setOnPublicSecurityListener(OnPublicSecurityListener securityListener) {
        this.securityListener = securityListener;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_public_security;
    }

    public interface OnPublicSecurityListener {
        void onSelect(String placeTypeId);
    }
}
