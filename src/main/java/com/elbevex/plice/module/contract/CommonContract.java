/*
 * Declares a view and presenter pair that adds nothing to Contract.IView or BasePresenter.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePresenter;
import com.elbevex.plice.base.Contract;

public interface CommonContract {

    interface View extends Contract.IView{

    }

    abstract class Presenter extends BasePresenter<View>{

    }
}
