/*
 * Abstract holder for a single text value; subclasses must implement setText to store it and
 * schedule a rebind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class StringBaseBinding extends ViewDataBinding {

    // variables
    protected String text;

    protected StringBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    public abstract void setText(String text);
}
