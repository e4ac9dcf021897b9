/*
 * Reports visibility to subclasses through onFragmentVisibleChange, but only between
 * onActivityCreated and onDestroyView. A visible hint set earlier is replayed once
 * onActivityCreated runs.
 */
package com.elbevex.plice.base;

import android.os.Bundle;

public abstract class BaseLazyFragment extends BaseFragment {

    /**
     * True from onActivityCreated until onDestroyView. It blocks callbacks while no view exists.
     */
    private boolean created;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!created) return;
        if (isVisibleToUser) {
            onFragmentVisibleChange(true);
        } else {
            onFragmentVisibleChange(false);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        if (getUserVisibleHint()) {
            onFragmentVisibleChange(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        created = false;
    }

    protected abstract void onFragmentVisibleChange(boolean isVisible);
}
