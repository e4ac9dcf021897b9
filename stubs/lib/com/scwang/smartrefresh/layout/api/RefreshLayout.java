/*
 * Stand-in for com.scwang.smartrefresh.layout.api.RefreshLayout (SmartRefreshLayout 1.x, not served by any
 * registry). Its 2.x successor, io.github.scwang90:refresh-layout-kernel 2.0.5, is served: this type is the
 * kernel's RefreshLayout under the 1.x name.
 */
package com.scwang.smartrefresh.layout.api;

public interface RefreshLayout extends com.scwang.smart.refresh.layout.api.RefreshLayout {
}
