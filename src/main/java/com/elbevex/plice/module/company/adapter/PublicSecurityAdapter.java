/*
 * Fills one place row from a PlaceInfoBean: the storefront picture goes into the cover image, and
 * the place name, manager name and address go into three text views of the item_public_security
 * layout.
 */
package com.elbevex.plice.module.company.adapter;

import com.elbevex.plice.R;
import com.elbevex.plice.module.bean.PlaceInfoBean;
import com.elbevex.plice.widget.recycler.adapter.FasterHolder;
import com.elbevex.plice.widget.recycler.adapter.Strategy;

public class PublicSecurityAdapter extends Strategy<PlaceInfoBean> {
    @Override
    public void onBindViewHolder(FasterHolder holder, PlaceInfoBean bean) {
        // The image call is chained before the text calls because each setter returns a holder.
        holder
                .setImage(R.id.img_cover, bean.getDoorHeadPicUrl())
                .setText(R.id.tv_name, bean.getPlaceName())
                .setText(R.id.tv_user_name, bean.getManagerName())
                .setText(R.id.tv_address, bean.getPlaceAddress());
    }

    @Override
    public int layoutId() {
        return R.layout.item_public_security;
    }
}
