/*
 * Abstract holder that only stores a footer-item view model for its subclass to bind; it declares
 * no views of its own.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsFooterItem;

public abstract class ImageItemBaseBinding extends ViewDataBinding {

    // variables
    protected SettingsFooterItem viewModel;

    protected ImageItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
