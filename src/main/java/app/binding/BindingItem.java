package app.binding;

import androidx.databinding.ViewDataBinding;

import kotlin.jvm.JvmOverloads;

/**
 * Item with strongly-typed {@link ViewDataBinding} support.
 */
public abstract class BindingItem<B extends ViewDataBinding> extends ItemConfig {

  /**
   * @param layoutId    layout id of the item
   * @param payload     optional payload, may be {@code null}
   */
  @JvmOverloads
  public BindingItem(int layoutId, Integer payload) {
    // B only types the binding for subclasses. The item state is just the layout id and payload.
    super(layoutId, payload);
  }
}
