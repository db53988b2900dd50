/*
 * Abstract base that only forwards to ViewDataBinding; the three views it receives are not stored
 * as fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrainingTypeBaseBinding extends ViewDataBinding {
  protected TrainingTypeBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countText, ImageView imageView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
