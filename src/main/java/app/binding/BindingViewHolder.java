/*
 * Wraps a data-binding object for a RecyclerView row, using its root view as the holder's item
 * view, and adds a selected flag.
 */
package app.binding;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * ViewHolder holding a strongly typed {@link ViewDataBinding}.
 */
@SuppressWarnings("UnusedReturnValue")
public class BindingViewHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {

  private final B binding;
  /**
   * Starts false and changes only through setSelected; nothing here clears it when the holder is
   * reused.
   */
  private boolean selected;

  public BindingViewHolder(B binding) {
    super(binding.getRoot());
    this.binding = binding;
  }

  public final B getBinding() {
    return binding;
  }

  public final boolean isSelected() {
    return selected;
  }

  public final void setSelected(boolean selected) {
    this.selected = selected;
  }


}
