/*
 * Shows a bottom-anchored wheel picker over a list of items of any type, turning each item into
 * display text with a caller-supplied Transformer. The starting wheel position is the index of the
 * item that equals the preselected one. Confirming reports the item at the wheel's selected index,
 * and that index, to an optional OnSelectListener. The loopView field has no annotation and is
 * assigned by BaseSelectDialog_ViewBinding.
 */
package com.elbevex.plice.module.dialog;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.View;

import butterknife.OnClick;

import com.weigan.loopview.LoopView;
import com.elbevex.plice.R;
import com.elbevex.plice.base.BaseDialog;
import com.elbevex.plice.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseSelectDialog<T> extends BaseDialog {

    LoopView loopView;

    private List<T> mList;
    private Transformer<T> transformer;
    private T selectedData;
    private OnSelectListener<T> onSelectListener;

    public BaseSelectDialog(Context context, List<T> list, Transformer<T> transformer, int index) {
        // Resolves the index to an item up front, so an index outside 0..size-1 fails here, in
        // list.get, rather than when the dialog is shown.
        this(context, list, transformer, list.get(index));
    }

    public BaseSelectDialog(Context context, List<T> list, Transformer<T> transformer, T selectData) {
        super(context);
        // Keeps the caller's list object itself. Changing it after onContentViewSet would put the
        // wheel texts out of step with the items returned on confirm.
        mList = list;
        this.transformer = transformer;
        // The preselected item need not be the same instance, because onContentViewSet matches it
        // with equals. It may also be absent from the list.
        selectedData = selectData;
    }

    @Override
    protected int layoutId() {
        return R.layout.dialog_select_picker_layout;
    }

    @Override
    protected void onContentViewSet() {

        getWindow().getAttributes().width = ScreenUtils.getScreenWidth();
        // 设置Dialog位于底部
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog);

        List<String> itemTexts = new ArrayList<>();
        // Stays 0 when no item equals selectedData, so the wheel then starts on the first entry.
        // If several items match, the last wins: [A, B, A] with A selected gives 2.
        int position = 0;
        for (int i = 0; i < mList.size(); i++) {
            itemTexts.add(transformer.transform(mList.get(i)));
            // Elements must be non-null, because equals is called on each element rather than on
            // selectedData.
            if (mList.get(i).equals(selectedData))
                position = i;
        }
        // The wheel stops at both ends instead of wrapping, shows seven rows, and uses separate
        // colours for the centre row and the outer rows.
        loopView.setNotLoop();
        loopView.setCenterTextColor(ContextCompat.getColor(getContext(), R.color.dark_303030));
        loopView.setOuterTextColor(ContextCompat.getColor(getContext(), R.color.dark_bdbdbd));
        loopView.setTextSize(15);
        loopView.setItemsVisibleCount(7);
        loopView.setItems(itemTexts);
        // Applied after setItems, using the index found in the loop above.
        loopView.setInitPosition(position);
    }

    @OnClick({R.id.btn_cancel, R.id.btn_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismiss();
                break;
            case R.id.btn_confirm:
                // The dialog is dismissed before the listener runs. The wheel index is used
                // directly on mList, which relies on itemTexts having been built in mList order.
                dismiss();
                if (null != onSelectListener) {
                    onSelectListener.onSelect(mList.get(loopView.getSelectedItem()), loopView.getSelectedItem());
                }
                break;
        }
    }

    public void setOnSelectListener(OnSelectListener<T> onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Receives the chosen item and its index in the list; it is only called on confirm, never on
     * cancel.
     */
    public interface OnSelectListener<T> {
        public void onSelect(T selectData, int position);
    }

    /**
     * Maps an item to its wheel text; called once per item each time onContentViewSet runs.
     */
    public interface Transformer<T> {
        public String transform(T t);
    }
}
