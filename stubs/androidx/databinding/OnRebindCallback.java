/*
 * Stand-in for androidx.databinding.OnRebindCallback of the data-binding runtime, which Maven
 * Central does not serve; written from this app's calls.
 */
package androidx.databinding;

/**
 * Listens to a binding's rebinds: onPreBind may cancel one (then onCanceled is called).
 */
public abstract class OnRebindCallback<T extends ViewDataBinding> {

    public boolean onPreBind(T binding) {
        return true;
    }

    /**
     * There is no onBound here. The runtime calls one after executeBindings, and this stub's
     * ViewDataBinding never notifies after a bind.
     */
    public void onCanceled(T binding) {
    }
}
