/*
 * Place search screen. After each edit, the trimmed search text either clears the results and
 * shows a prompt, or requests places that match it. The returned places fill a RecyclerView, and
 * tapping a row opens PlaceInfoDetailActivity with that place's id. The text watcher and the
 * response callback share tv_desc and adapter. tv_desc shows a prompt or a no-results message and
 * is hidden once rows arrive.
 */
package com.elbevex.plice.module.police;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.elbevex.plice.R;
import com.elbevex.plice.base.MVPActivity;
import com.elbevex.plice.http.HttpCallback;
import com.elbevex.plice.http.HttpUtils;
import com.elbevex.plice.module.adapter.PlaceListAdapter;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.module.bean.PlacePoliceBase;
import com.elbevex.plice.rx.DelayCall;
import com.elbevex.plice.view.tui.TUIEditText;
import com.elbevex.plice.widget.recycler.RecyclerUtils;
import com.elbevex.plice.widget.recycler.adapter.FasterAdapter;

import java.util.HashMap;
import java.util.Map;

import butterknife.BindView;
import butterknife.OnClick;

public class PlaceSearchActivity extends MVPActivity {


    @BindView(R.id.recycler_content)
    RecyclerView recyclerView;
    @BindView(R.id.et_content)
    TUIEditText etContent;
    @BindView(R.id.tv_desc)
    TextView tv_desc;


    /**
     * Holds the shown rows. The text watcher and the response callback both clear or refill it,
     * and the row click reads the tapped item back from it by position.
     */
    private FasterAdapter<PlaceInfoBean> adapter;
    /**
     * Row strategy created once and passed with every non-empty response to
     * RecyclerUtils.processRefresh.
     */
    private PlaceListAdapter strategy;

    @Override
    protected int layoutId() {
        return R.layout.activity_place_search;
    }


    @Override
    protected void onContentViewSet(Bundle savedInstanceState) {

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        strategy = new PlaceListAdapter();

        adapter = new FasterAdapter.Builder<PlaceInfoBean>().build();
        adapter.setOnItemClickListener(new FasterAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(FasterAdapter adapter, View view, int position) {
                // Reads from the activity's typed adapter field rather than the listener's raw
                // argument, so the item comes back as a PlaceInfoBean.
                PlaceInfoBean listItem = PlaceSearchActivity.this.adapter.getListItem(position);
                PlaceInfoDetailActivity.startSelf(PlaceSearchActivity.this,listItem.getId());
            }
        });
        recyclerView.setAdapter(adapter);

        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trims the whole field, so input of only spaces counts as empty. For example, "
                // " becomes "", which takes the prompt branch and sends no request.
                String keyword = etContent.getText().toString().trim();
                if (keyword.equals("")){
                    tv_desc.setText("输入你想要搜索的场所");
                    tv_desc.setVisibility(View.VISIBLE);
                    // Clearing drops rows left from an earlier keyword, so the prompt is not shown
                    // above stale results.
                    adapter.clear();
                }else {
                    getPageData(keyword);
                }
            }
        });
    }


    /**
     * Asks only for page 1 with size 100 and queryType 1; later pages are never requested.
     */
    private void getPageData(String keyWord) {
        Map<String, Object> map = new HashMap<>();

        map.put("pageNo", 1);
        map.put("pageSize", 100);
        map.put("queryType", 1);
        // The watcher only passes non-empty keywords, but this check keeps an empty string out of
        // the query map.
        if (!keyWord.equals ("")) {
            map.put("keyword", keyWord );
        }
        HttpUtils.create().getPlaceList(map)
                .compose(new DelayCall<>())
                .compose(bindOnDestroy())
                .subscribe(new HttpCallback<PlacePoliceBase>() {
                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onSuccess(PlacePoliceBase data, String msg) {
                        // An empty result clears the old rows and shows the no-results text
                        // instead of leaving the last search's list on screen.
                        if (data.getPlaceList().isEmpty()) {
                            tv_desc.setText("没有查询到您要查询的信息");
                            tv_desc.setVisibility(View.VISIBLE);
                            adapter.clear();
                        } else {
                            // Hides a prompt or no-results text left from an earlier keyword
                            // before the new rows appear.
                            tv_desc.setVisibility(View.GONE);
                            RecyclerUtils.processRefresh(data.getPlaceList(), strategy, adapter);
                        }
                    }

                    @Override
                    public void onFailure(Throwable e, String msg) {
                        // On failure only a toast is shown. The rows and tv_desc keep whatever the
                        // last success or clear left.
                        showToast(msg);
                    }
                });
    }





    @OnClick(R.id.img_back)
    void onClick(){
        finish();
    }
}
