/*
 * Holds the views of a screen: a save button, a coordinator layout and four included
 * InputFieldBinding2 bindings. It also holds a ChangeParametersData view model, which a subclass
 * sets through setViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.parameters.ChangeParametersData;

abstract public class MainActivityBinding extends ViewDataBinding {
  public final Button saveButton;

  public final InputFieldBinding2 firstNav;

  public final InputFieldBinding2 secondNav;

  public final CoordinatorLayout coordinator;

  public final InputFieldBinding2 thirdNav;

  public final InputFieldBinding2 fourthNav;

  /**
   * Stays null until a subclass stores a value through setViewModel.
   */
  protected ChangeParametersData viewModel;

  protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button saveButton, InputFieldBinding2 firstNav, InputFieldBinding2 secondNav,
      CoordinatorLayout coordinator, InputFieldBinding2 thirdNav, Toolbar toolbar,
      InputFieldBinding2 fourthNav) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveButton = saveButton;
    this.firstNav = firstNav;
    // Each included binding is registered through setContainedBinding, so ViewDataBinding links it
    // to this binding as its container.
    setContainedBinding(this.firstNav);
    this.secondNav = secondNav;
    setContainedBinding(this.secondNav);
    this.coordinator = coordinator;
    this.thirdNav = thirdNav;
    setContainedBinding(this.thirdNav);
    this.fourthNav = fourthNav;
    setContainedBinding(this.fourthNav);
  }

  /**
   * getViewModel returns only what an implementation stores in viewModel.
   */
  public abstract void setViewModel(ChangeParametersData viewModel);

  public ChangeParametersData getViewModel() {
    return viewModel;
  }
}
