/*
 * Binds a DividerItem to a single TextView, setting its text and, through textHidden, its
 * visibility. setSummaryItem marks bit 0x1 and invalidateAll marks bit 0x2; either bit makes
 * executeBindings read the item once and apply both text and visibility together.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.DividerItem;

public class SummaryItemBinding extends TextItemHolderBinding  {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds = null;

  private final FrameLayout rootLayout;

  private long mDirtyFlags = -1L;

  public SummaryItemBinding(DataBindingComponent _bindingComponent, View _root) {
    // mapBindings fills two slots: 0 the FrameLayout root, 1 titleText.
    this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 2, sIncludes, sViewsWithIds));
  }

  private SummaryItemBinding(DataBindingComponent _bindingComponent, View _root,
                             Object[] _bindings) {
    super(_bindingComponent, _root, 0
        , (TextView) _bindings[1]);
    rootLayout = (FrameLayout) _bindings[0];
    rootLayout.setTag(null);
    titleText.setTag(null);
    setRootTag(_root);
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // 0x2 is the full-refresh bit; the single mask 0x3 used below includes it.
      mDirtyFlags = 2;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void setSummaryItem(DividerItem summaryItem) {
    // Stored in the inherited viewModel field, which executeBindings reads.
    this.viewModel = summaryItem;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(1);
    super.requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (1 == variableId) {
      setSummaryItem((DividerItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String textViewModelText = null;
    int textViewModelTextVisibility = 0;
    boolean textViewModelTextHidden = false;
    DividerItem textViewModel = viewModel;

    if ((dirtyFlags & 0x3L) != 0) {



        // With a null item the text stays null and hidden stays false, so the view is set VISIBLE
        // with null text.
        if (textViewModel != null) {
          // read textViewModel.textHidden
          textViewModelTextHidden = textViewModel.getTextHidden();
          // read textViewModel.text
          textViewModelText = textViewModel.getText();
        }
      if((dirtyFlags & 0x3L) != 0) {
        if(textViewModelTextHidden) {
            dirtyFlags |= 0x8L;
        }
        else {
            dirtyFlags |= 0x4L;
        }
      }
        // read textViewModel.textHidden ? View.GONE : View.VISIBLE
        textViewModelTextVisibility = ((textViewModelTextHidden) ? (8) : (0));
    }
    // Text and visibility are always applied together in one pass.
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, textViewModelText);
      this.titleText.setVisibility(textViewModelTextVisibility);
    }
  }
}
