/*
 * Declares a list view of PatrolLogBean items and a pull-list presenter for it; neither adds
 * members.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.bean.PatrolLogBean;

public interface PatrolLogContact {

    interface View extends IListView<PatrolLogBean>{

    }

    abstract class Presenter extends BasePullPresenter<View>{

    }
}
