package com.flyco.tablayout;

import android.content.Context;
import android.util.AttributeSet;

/** Stand-in for FlycoTabLayout's scaling tab strip (not in the served 3.0.0): the plain sliding tab strip. */
public class SlidingScaleTabLayout extends SlidingTabLayout {
    public SlidingScaleTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
