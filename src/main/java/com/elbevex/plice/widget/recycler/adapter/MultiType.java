/*
 * Picks the Strategy that renders a given data item, for lists with several row types.
 */
package com.elbevex.plice.widget.recycler.adapter;

public interface MultiType<Data> {
    Strategy<Data> bind(Data data);
}
