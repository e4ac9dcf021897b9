/*
 * Declares a presenter with no members of its own; all its behaviour comes from
 * CommonContract.Presenter.
 */
package com.elbevex.plice.module.presenter;

import com.elbevex.plice.module.contract.CommonContract;

public class CommonPresenter extends CommonContract.Presenter {


}
