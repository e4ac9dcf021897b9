/*
 * Declares a list view of BusinessLogBean items and a pull-list presenter for it; neither adds
 * members of its own.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.company.bean.BusinessLogBean;

public interface BusinessLogContract {

    interface View extends IListView<BusinessLogBean>{

    }

    abstract class Presenter extends BasePullPresenter<View>{

    }
}
