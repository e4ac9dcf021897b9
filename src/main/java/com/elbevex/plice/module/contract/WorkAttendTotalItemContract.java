/*
 * Pairs a WorkAttendTotalItemBean list view with a pull-list presenter. The view also receives a
 * whole WorkAttendTotalItemBase for page-level data, and the presenter loads by group, status and
 * start and end date strings.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBase;
import com.elbevex.plice.module.bean.WorkAttendTotalItemBean;

public interface WorkAttendTotalItemContract {

    interface View extends IListView<WorkAttendTotalItemBean>{

        void loadPageData(WorkAttendTotalItemBase data);
    }

    abstract class Presenter extends BasePullPresenter<View>{

        public abstract void loadFilter(String groupId, int status, String startDate, String endDate);
    }
}
