/*
 * Callback contract for following a pager's scroll progress and selected page.
 */
package com.elbevex.plice.view.jbanner;

public interface Indicator {

	void onPageScrolled(int realPosition, float positionOffset);

	void onPageSelected(int realPosition);
}
