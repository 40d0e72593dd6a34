/*
 * Declares getRoot abstract, unlike androidx, where ViewDataBinding implements it and returns the
 * bound root view.
 */
package androidx.databinding;

import android.view.View;

/** Stand-in for androidx.databinding (databinding-runtime is not served here): the type is only used as a bound. */
public abstract class ViewDataBinding {
    public abstract View getRoot();
}
