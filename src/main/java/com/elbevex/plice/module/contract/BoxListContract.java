/*
 * Pairs a list view of PlaceInfoBean items, which can also receive a title string, with a
 * pull-list presenter that adds no members.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.bean.PlaceInfoBean;

public interface BoxListContract {

    interface View extends IListView<PlaceInfoBean> {

        /**
         * 加载列表栏目
         */
        void loadTitle(String title);


    }

    abstract class Presenter extends BasePullPresenter<View> {

    }
}
