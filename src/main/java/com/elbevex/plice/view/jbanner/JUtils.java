/*
 * Converts a raw pager position into an index shifted back by one and wrapped.
 */
package com.elbevex.plice.view.jbanner;

public final class JUtils {

	private JUtils() {
		throw new IllegalStateException();
	}

	/**
	 * 计算出真实的位置
	 * 
	 * @param count
	 *            除数
	 * @param position
	 *            原始位置
	 * @return 处理之后的结果
	 */
	public static int findRealPosition(int count, int position) {
		if (count != 0) {
			int realPosition = (position - 1) % count;
			// Java % keeps the sign, so position 0 with count 3 gives -1, corrected to 2.
			realPosition = realPosition < 0 ? realPosition + count : realPosition;
			return realPosition;
		}
		return 0;
	}
}
