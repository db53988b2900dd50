/*
 * Base item whose four holder lifecycle hooks do nothing by default, so a subclass overrides only
 * the ones it needs.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;

/**
 * Optional callback wrapper with empty holder callbacks to override as needed.
 */
@SuppressWarnings({"unused", "RedundantSuppression"})
public class BindingCallbacks<B extends ViewDataBinding> extends BindingItem<B> {

  public void onBind(BindingViewHolder<B> hv) {

  }

  public void onAttach(BindingViewHolder<B> hv) {

  }

  public void onDetach(BindingViewHolder<B> holder) {

  }

  public void onRecycle(BindingViewHolder<B> holder) {

  }

  @SuppressWarnings("SameParameterValue")
  protected BindingCallbacks() {
    // Always builds with layout id 0 and no payload; subclasses cannot supply either.
    super(0, null);
  }
}
