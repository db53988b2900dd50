/*
 * Abstract holder for a profile row. It keeps the button and icon views passed in by a subclass
 * constructor, and a protected view-model slot that the subclass fills and reads when binding.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsUserProfileItem;

public abstract class ButtonItemBaseBinding extends ViewDataBinding {

    // views
    public final Button actionButton;
    public final ImageView iconView;
    // variables
    protected SettingsUserProfileItem viewModel;

    protected ButtonItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.iconView = iconView;
    }
}
