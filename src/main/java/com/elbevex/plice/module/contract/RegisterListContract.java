/*
 * Pairs a UserInfoBean list view that also takes a title with a pull-list presenter whose
 * protected setFilter narrows it by an int type.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.company.bean.UserInfoBean;

public interface RegisterListContract {

    interface View extends IListView<UserInfoBean>{

        void loadTitle(String title);
    }

    abstract class Presenter extends BasePullPresenter<View>{

        protected abstract void setFilter(int type);
    }
}
