/*
 * Pairs a list view of PlaceInfoBean items, which also receives a total count, with a pull-list
 * presenter that takes filter settings.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.bean.PlaceInfoBean;

public interface PlaceListContract {

    interface View extends IListView<PlaceInfoBean> {

        /**
         * 设置列表总数
         *
         * @param total
         */
        void setSizeNumber(int total);
    }

    /**
     * setFilter is protected, so only subclasses or classes in this package can call it; views in
     * other packages cannot.
     */
    abstract class Presenter extends BasePullPresenter<View> {

        /**
         * 设置过滤条件
         *
         * @param orgId
         * @param placeTypeId
         * @param keyword
         */
        protected abstract void setFilter(int orgId, int placeTypeId, String keyword);
    }
}
