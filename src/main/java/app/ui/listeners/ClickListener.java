package app.ui.listeners;

import android.view.View;

/**
 * Listener to responsible for item clicks
 */
public final class ClickListener implements View.OnClickListener {

  final ClickCallback callback;
  /**
   * Fixed at construction; if the item moves, clicks still report this original position.
   */
  final int position;

  public ClickListener(ClickCallback callback, int position) {
    this.callback = callback;
    this.position = position;
  }

  /**
   * Passes the clicked view along unchanged with the stored position.
   */
  @Override
  public void onClick(View view) {
    callback.onItemClick(position, view);
  }

  /**
   * Callback for item clicks
   */
  public interface ClickCallback {

    /**
     * Signals that the View at the given position had been clicked
     *
     * @param position The View's position
     * @param view     The View
     */
    void onItemClick(int position, View view);
  }
}
