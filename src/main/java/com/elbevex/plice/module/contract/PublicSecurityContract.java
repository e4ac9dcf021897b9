/*
 * Declares a list view of PlaceInfoBean items and a pull-list presenter; neither adds any members.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.bean.PlaceInfoBean;

public interface PublicSecurityContract {

    interface View extends IListView<PlaceInfoBean>{

    }

    abstract class Presenter extends BasePullPresenter<View>{

    }
}
