/*
 * Declares a list view of the nested MsgNoticeBase.MsgNoticeBean type, not its outer class, and a
 * pull-list presenter with no added members.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePullPresenter;
import com.elbevex.plice.base.IListView;
import com.elbevex.plice.module.bean.MsgNoticeBase;

public interface MsgNoticeContract {

    interface View extends IListView<MsgNoticeBase.MsgNoticeBean>{

    }

    abstract class Presenter extends BasePullPresenter<View>{

    }
}
