/*
 * Removes emoji, white space or line breaks from each edit of the text field, depending on the bit
 * flags that are set. One InputFilter does this and stays first in the filter array, ahead of the
 * filters set from outside. Those outside filters are stored separately, so each setFilters call
 * rebuilds the array around the flag filter.
 */
package com.elbevex.plice.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputFilter;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.util.AttributeSet;

/**
 * EditText that drops unwanted characters from what is typed or pasted.
 * Flags (combinable): 1 emoji, 2 white space, 4 line breaks.
 * The filter stays in place when other filters are set with {@link #setFilters(InputFilter[])}.
 */
public class FilterEditText extends AppCompatEditText {

  /**
   * Bit values that can be ORed together: 1 | 4 = 5 drops emoji and line breaks but keeps spaces.
   */
  public static final int FILTER_EMOJI = 1;
  public static final int FILTER_SPACE = 2;
  public static final int FILTER_ENTER = 4;

  private int filterFlags;
  private InputFilter[] outerFilters;

  /**
   * Returns null to accept the source unchanged, or returns a copy with only the kept code points.
   * Stepping by charCount keeps the two chars of a code point at or above U+10000 together, so
   * that code point is tested and dropped as one unit.
   */
  private final InputFilter flagFilter = new InputFilter() {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if (filterFlags == 0) {
        return null;
      }
      SpannableStringBuilder kept = new SpannableStringBuilder();
      boolean changed = false;
      int i = start;
      while (i < end) {
        int cp = Character.codePointAt(source, i);
        int len = Character.charCount(cp);
        if (isFiltered(cp)) {
          changed = true;
        } else {
          kept.append(source, i, i + len);
        }
        i += len;
      }
      return changed ? kept : null;
    }
  };

  public FilterEditText(Context context) {
    this(context, null);
  }

  public FilterEditText(Context context, AttributeSet attrs) {
    this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
  }

  public FilterEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    // Keeps any filters the super constructor already set, because setFilters passed them straight
    // through during that call.
    outerFilters = super.getFilters();
    applyFilters();
  }

  /**
   * Flags only accumulate. The filter reads filterFlags on every edit, so the filter array is not
   * rebuilt; a new flag applies to later edits only.
   */
  public void addFilterFlag(int... flags) {
    for (int flag : flags) {
      filterFlags |= flag;
    }
  }

  @Override
  public void setFilters(InputFilter[] filters) {
    if (flagFilter == null) {
      // Called from the super constructor, before this class is set up
      super.setFilters(filters);
      return;
    }
    outerFilters = filters == null ? new InputFilter[0] : filters;
    applyFilters();
  }

  private void applyFilters() {
    InputFilter[] all = new InputFilter[outerFilters.length + 1];
    all[0] = flagFilter;
    System.arraycopy(outerFilters, 0, all, 1, outerFilters.length);
    super.setFilters(all);
  }

  private boolean isFiltered(int cp) {
    if ((filterFlags & FILTER_ENTER) != 0 && (cp == '\n' || cp == '\r')) {
      return true;
    }
    // Line breaks are handled only by FILTER_ENTER, so FILTER_SPACE on its own keeps them.
    if ((filterFlags & FILTER_SPACE) != 0 && cp != '\n' && cp != '\r' && Character.isWhitespace(cp)) {
      return true;
    }
    return (filterFlags & FILTER_EMOJI) != 0 && isEmoji(cp);
  }

  private static boolean isEmoji(int cp) {
    return (cp >= 0x1F000 && cp <= 0x1FAFF)   // pictographs, emoticons, transport, flags...
        || (cp >= 0x2600 && cp <= 0x27BF)     // miscellaneous symbols, dingbats
        || (cp >= 0x2B00 && cp <= 0x2BFF)     // arrows and stars
        || (cp >= 0xFE00 && cp <= 0xFE0F)     // variation selectors
        || cp == 0x200D || cp == 0x20E3;      // joiner, keycap
  }
}
