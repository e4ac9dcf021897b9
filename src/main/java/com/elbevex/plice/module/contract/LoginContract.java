/*
 * Pairs a plain view with a presenter whose only added operation is a login by phone, password and
 * user type.
 */
package com.elbevex.plice.module.contract;

import com.elbevex.plice.base.BasePresenter;
import com.elbevex.plice.base.Contract;

public interface LoginContract {

    interface View extends Contract.IView {

    }

    abstract class Presenter extends BasePresenter<View> {


        public abstract void login(String phone, String pwd, int userType);

    }
}
