/*
 * Declares a list view of RecordListBean items and a pull-list presenter; neither adds any
 * members.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.company.bean.RecordListBean;

public interface RecordContract {

    interface View extends IListView<RecordListBean>{

    }

    abstract class Presenter extends BasePullPresenter<View>{

    }
}
