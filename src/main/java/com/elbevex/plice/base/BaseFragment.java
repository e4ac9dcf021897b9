/*
 * Inflates layoutId, binds views with ButterKnife and keeps the fragment registered on the default
 * EventBus from onViewCreated until onDestroyView.
 */
package com.elbevex.plice.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.elbevex.plice.event.Event;
import com.elbevex.plice.event.EventHelper;

import org.greenrobot.eventbus.Subscribe;

public abstract class BaseFragment extends Fragment {

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The FragmentManager attaches the view itself, so attachToRoot is false.
        View view = inflater.inflate(layoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        EventHelper.register(this);
    }

    @Override
    public void onDestroyView() {
        EventHelper.unregister(this);
        super.onDestroyView();
        // The field is cleared after unbinding so that a repeated onDestroyView does not unbind
        // twice.
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Subscribe
    public void onEventReceived(Event<?> event) {

    }

    protected abstract int layoutId();
}
