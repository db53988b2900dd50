/*
 * Stand-in for androidx.databinding.DataBindingUtil of the data-binding runtime, which Maven
 * Central does not serve; written from this app's calls.
 */
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class DataBindingUtil {

    private static final DataBinderMapper sMapper = new DataBinderMapperImpl();

    private DataBindingUtil() {
    }

    /**
     * Inflates a data-binding layout and returns its binding.
     */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        // When attached to a parent, this binds the returned parent; the runtime binds the newly
        // added children instead.
        return bind(null, inflater.inflate(layoutId, parent, attachToParent), layoutId);
    }

    static <T extends ViewDataBinding> T bind(DataBindingComponent bindingComponent, View root, int layoutId) {
        return (T) sMapper.getDataBinder(bindingComponent, root, layoutId);
    }
}
