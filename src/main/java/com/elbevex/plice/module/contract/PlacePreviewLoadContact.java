/*
 * Declares a list view of PlacePreviewLoadBean items and a pull-list presenter for it; neither
 * adds members.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.bean.PlacePreviewLoadBean;

public interface PlacePreviewLoadContact {

    interface View extends IListView<PlacePreviewLoadBean>{

    }

    abstract class Presenter extends BasePullPresenter<View> {

    }
}
