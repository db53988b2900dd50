/*
 * Abstract holder for a text row. It keeps the title text view given by a subclass constructor and
 * a protected divider-item view model that the subclass binds.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem;

public abstract class TextItemBaseBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    // variables
    protected DividerItem viewModel;

    protected TextItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
    }
}
