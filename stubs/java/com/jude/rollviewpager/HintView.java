// Stand-in for RollViewPager (com.jude.rollviewpager): page indicator type; no indicator is drawn.
package com.jude.rollviewpager;

public interface HintView {
}
