/*
 * Keeps one fragment slot per FragmentData and shows only the slot at the chosen index in the
 * container. Fragments are tagged with their index, so after recreation the constructor finds the
 * ones the FragmentManager restored and, if the saved state holds a valid index, shows that one
 * again. The host should call onSaveInstanceState from its own for the index to survive.
 */
package com.elbevex.plice.utils;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * 一个容器里按下标切换的多个Fragment：用到时才创建，切换时隐藏其它的
 */
public final class FragmentHelper {
    private static final String KEY_CURRENT_INDEX = "fragment_helper_current_index";
    private static final String TAG_PREFIX = "fragment_helper_";

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final FragmentData[] datas;
    /**
     * -1 until the first switch; it is saved as is, and a restored -1 is ignored.
     */
    private int currentIndex = -1;

    private FragmentHelper(FragmentManager fragmentManager, int containerId, Bundle savedInstanceState, FragmentData[] datas) {
        this.fragmentManager = fragmentManager;
        this.containerId = containerId;
        this.datas = datas;
        // 恢复时找回已经添加的Fragment
        for (int i = 0; i < datas.length; i++) {
            // Null for slots never created; switchFragment creates them on first use.
            datas[i].fragment = fragmentManager.findFragmentByTag(TAG_PREFIX + i);
        }
        if (savedInstanceState != null) {
            int index = savedInstanceState.getInt(KEY_CURRENT_INDEX, -1);
            if (index >= 0 && index < datas.length) {
                switchFragment(index);
            }
        }
    }

    public static FragmentHelper create(FragmentManager fragmentManager, @IdRes int containerId, Bundle savedInstanceState, FragmentData... datas) {
        return new FragmentHelper(fragmentManager, containerId, savedInstanceState, datas);
    }

    public void switchFragment(int index) {
        // Out-of-range indexes are ignored, leaving the current fragment shown.
        if (index < 0 || index >= datas.length) return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < datas.length; i++) {
            Fragment fragment = datas[i].fragment;
            // The chosen slot is added on first use and shown afterwards; every other slot already
            // created is hidden, all in one transaction.
            if (i == index) {
                if (fragment == null) {
                    fragment = datas[i].newFragment();
                    datas[i].fragment = fragment;
                    transaction.add(containerId, fragment, TAG_PREFIX + i);
                } else {
                    transaction.show(fragment);
                }
            } else if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        // Allows switching after the host has saved its state without throwing, though such a
        // switch may be lost on recreation.
        transaction.commitAllowingStateLoss();
        currentIndex = index;
    }

    public void onSaveInstanceState(Bundle outState) {
        outState.putInt(KEY_CURRENT_INDEX, currentIndex);
    }

    public static class FragmentData {
        private final Class<? extends Fragment> cls;
        private Fragment fragment;

        private FragmentData(Class<? extends Fragment> cls) {
            this.cls = cls;
        }

        public static FragmentData create(Class<? extends Fragment> cls) {
            return new FragmentData(cls);
        }

        private Fragment newFragment() {
            try {
                // Needs a public no-argument constructor; any failure is rethrown as
                // IllegalStateException.
                return cls.newInstance();
            } catch (Exception e) {
                throw new IllegalStateException("Cannot create fragment " + cls.getName(), e);
            }
        }
    }
}
