/*
 * Abstract holder that keeps a title text view passed in by a subclass constructor and a protected
 * divider-item view model for the subclass to bind and read.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem;

public abstract class TextItemHolderBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    // variables
    protected DividerItem viewModel;

    protected TextItemHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
