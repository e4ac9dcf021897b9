/*
 * Pairs a view that can switch to a main page by index with a presenter that checks for updates
 * using a Context.
 */
package com.elbevex.plice.module.contract;

import android.content.Context;

import com.elbevex.plice.base.BasePresenter;
import com.elbevex.plice.base.Contract;

public interface MainContract {

    interface View extends Contract.IView{

        void switchMainPage(int pageIndex);
    }

    abstract class Presenter extends BasePresenter<View>{

        public abstract void checkUpdate(Context context);
    }
}
