/*
 * Abstract holder for a switch row. It keeps the switch, the row layout and the label passed in by
 * a subclass constructor, plus a protected switch-item view model that the subclass binds and
 * reads in its change callback.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsSwitchItem;

public abstract class SwitchItemBaseBinding extends ViewDataBinding {

    // views
    public final Switch switchView;
    public final RelativeLayout rootLayout;
    public final TextView labelText;
    // variables
    protected SettingsSwitchItem viewModel;

    protected SwitchItemBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Switch switchView
        , RelativeLayout rootLayout
        , TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.switchView = switchView;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
    }
}
