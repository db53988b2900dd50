/*
 * Base class for a radio option row that holds an ObservableItem view model; a subclass sets the
 * model and getViewModel returns it.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.ui.base.state.ObservableItem;

abstract public class RadioBinding extends ViewDataBinding {
  protected ObservableItem mViewModel;

  protected RadioBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public ObservableItem getViewModel() {
    return mViewModel;
  }
}
