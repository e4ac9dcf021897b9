/*
 * Declares a list view of PlacePoliceBean items and a pull-list presenter for it; neither adds
 * members.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.company.bean.PlacePoliceBean;

public interface PlacePoliceContract {

    interface View extends IListView<PlacePoliceBean>{

    }

    abstract class Presenter extends BasePullPresenter<View>{

    }
}
