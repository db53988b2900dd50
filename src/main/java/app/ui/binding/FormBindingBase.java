/*
 * Abstract base for the login form binding. It keeps the coordinator layout, title, save button
 * and two input field bindings, and it holds the LoginData view model that a subclass's
 * setViewModel stores and getViewModel returns. The LinearLayout and Toolbar arguments are
 * accepted but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_login.model.LoginData;

/**
 * Base class we use for binding the data for the login form.
 */
public abstract class FormBindingBase extends ViewDataBinding {
    public  final Button saveButton;
    public  final CoordinatorLayout coordinatorLayout;
    public  final BaseInputFieldBinding firstField;
    public  final BaseInputFieldBinding secondField;
    public  final TextView title;
    protected LoginData viewModel;


    protected FormBindingBase( Object component,
                              final  View view,
                              final int i,
                              final  CoordinatorLayout coordinatorLayout,
                              final  TextView textView,
                              final  Button saveButton,
                              final BaseInputFieldBinding BaseInputFieldBinding,
                              final  BaseInputFieldBinding BaseInputFieldBinding2,
                              final  LinearLayout linearLayout,
                              final  Toolbar toolbar) {
        super(component, view, i);
        this.coordinatorLayout = coordinatorLayout;
        this.title = textView;
        this.saveButton = saveButton;

        this.firstField = BaseInputFieldBinding;
        // Registering each field as a contained binding makes that field's rebind requests go
        // through this parent binding instead of being scheduled on their own.
        setContainedBinding(this.firstField);

        this.secondField = BaseInputFieldBinding2;
        setContainedBinding(this.secondField);
    }

    /**
     * Implementations store the model in viewModel so that getViewModel returns it.
     */
    public abstract void setViewModel(LoginData loginData);

    public LoginData getViewModel() {
        return viewModel;
    }
}
