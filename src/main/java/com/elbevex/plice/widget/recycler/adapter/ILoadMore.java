/*
 * Callbacks for the four states of a load-more footer: failure, shown, dismissed and no more data.
 */
package com.elbevex.plice.widget.recycler.adapter;

public interface ILoadMore {
    void onFailure();

    void onShow();

    void onDismiss();

    void onLoadEnd();
}
