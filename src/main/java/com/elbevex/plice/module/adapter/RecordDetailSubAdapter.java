/*
 * Binds one sub-item of a record detail to a list row: the item's info text, a two-way status
 * choice shown by the selected state of two views, and a remark in an edit field. When editing is
 * switched on through setCanEdit, a tap on either status view writes the problem flag back into
 * the item and refreshes both selections, and a text watcher copies every remark edit into the
 * item. Otherwise the field is disabled and given a fixed hint. The watcher is kept as a view tag
 * so that a reused row can drop it before new text is set.
 */
package com.elbevex.plice.module.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.RecordDetailListInfoBean;
import com.elbevex.plice.view.tui.TUIEditText;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class RecordDetailSubAdapter extends Strategy<RecordDetailListInfoBean> {
    /**
     * Read at each bind, so changing it affects only rows bound afterwards.
     */
    private boolean isCanEdit;

    public void setCanEdit(boolean canEdit) {
        isCanEdit = canEdit;
    }

    @Override
    public int layoutId() {
        return R.layout.item_record_detail_sub;
    }

    @Override
    public void onBindViewHolder(final FasterHolder holder, final RecordDetailListInfoBean data) {
        holder.setText(R.id.tv_title_sub, data.getInfo());
        // Exactly one of the two status views ends up selected: with isProblem false, tv_status1
        // is selected and tv_status2 is not.
        holder.setSelected(R.id.tv_status1, !data.isProblem());
        holder.setSelected(R.id.tv_status2, data.isProblem());
        final TUIEditText etContent = holder.findViewById(R.id.et_content);
        // 复用的行先摘掉上一条数据的监听，免得设置文字时改写上一条的备注
        if (etContent.getTag(R.id.et_content) instanceof TextWatcher) {
            etContent.removeTextChangedListener((TextWatcher) etContent.getTag(R.id.et_content));
        }
        // The new watcher is added only after this text is set, so filling the field here does not
        // count as an edit of this item.
        holder.setText(R.id.et_content, data.getRemark());
        if (isCanEdit) {
            holder.setEnabled(R.id.et_content, true);
            holder.setOnClickListener(R.id.tv_status1, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click changes the bound item itself, so the choice is still there when
                    // the same item is bound again.
                    data.setProblem(false);
                    holder.setSelected(R.id.tv_status1, !data.isProblem());
                    holder.setSelected(R.id.tv_status2, data.isProblem());
                }
            });
            holder.setOnClickListener(R.id.tv_status2, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    data.setProblem(true);
                    holder.setSelected(R.id.tv_status1, !data.isProblem());
                    holder.setSelected(R.id.tv_status2, data.isProblem());
                }
            });
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Overwrites the item's remark with the whole current text on every change,
                    // not just the part that changed.
                    data.setRemark(etContent.getText().toString());
                }
            };
            etContent.addTextChangedListener(watcher);
            // Keyed by the field's own id so the next bind of this row can find and remove this
            // watcher.
            etContent.setTag(R.id.et_content, watcher);
        } else {
            // Read-only branch: no watcher is attached here, so the remark set above is only
            // displayed.
            etContent.setHint("无");
            holder.setEnabled(R.id.et_content, false);
        }
    }

}
