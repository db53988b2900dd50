/*
 * Base binding for a layout that holds a container frame; it declares no variables and keeps no
 * view fields.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

abstract public class VkLoginBaseBinding extends ViewDataBinding {
  protected VkLoginBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout vkLoginContainer) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
