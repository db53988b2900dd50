package app.ui.listeners;

import android.widget.CompoundButton;

/**
 * Listener to responsible for item checked events
 */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

  final CheckedChangeCallback callback;
  /**
   * Fixed at construction; if the item moves, callbacks still report this original position, so
   * rebinding needs a new listener.
   */
  final int position;

  public CheckedChangeListener(CheckedChangeCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  /**
   * Forwards every change, including programmatic setChecked calls, together with the stored
   * position.
   */
  @Override
  public void onCheckedChanged(CompoundButton checkBox, boolean isChecked) {
    callback.onItemChecked(position, checkBox, isChecked);
  }

  /**
   * Callback for item checked changes
   */
  public interface CheckedChangeCallback {

    /**
     * Signals that the checked state of the View at the given 'position' has changed
     *
     * @param position The view's position
     * @param view     The view
     * @param checked  True if the checkbox has been checked, false if not
     */
    void onItemChecked(int position, CompoundButton view, boolean checked);
  }
}
