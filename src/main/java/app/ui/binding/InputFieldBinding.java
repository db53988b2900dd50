/*
 * Binds one input row, an icon ImageView and an EditText inside a LinearLayout, to four values:
 * icon, hint, text and input type. Each setter stores its value in the base class, sets a dirty
 * bit, notifies the matching property id and requests a rebind. executeBindings then applies only
 * the values whose bits are set. Edits made in the EditText come back through a text watcher that
 * calls setText, so the stored text follows the field and observers see property 9.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Binding class for input fields from a form.
 */
public class InputFieldBinding extends BaseInputFieldBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Runs after the user edits the field. It reads the EditText's current string and routes it
     * through setText, which sets bit 8 and notifies property 9 for any listening parent. The
     * following pass writes the same text back, and TextViewBindingAdapter.setText leaves the view
     * alone when the content has not changed.
     */
    private InverseBindingListener inputTextListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            String input = TextViewBindingAdapter.getTextString(InputFieldBinding.this.input);
            String oldText = InputFieldBinding.this.text;
            InputFieldBinding binding = InputFieldBinding.this;
            if ((binding != null ? true : false)) {
                binding.setText(input);
            }
        }
    };
    private final LinearLayout container;
    /**
     * Bits: 1 icon, 2 input type, 4 hint, 8 text, 16 full refresh from invalidateAll.
     */
    private long dirtyFlags = -1;
    private final ImageView iconView;

    public InputFieldBinding( DataBindingComponent component,  View view) {
        // With no includes and no id map, mapBindings fills three slots. The constructor reads the
        // container at 0, the icon at 1 and the EditText at 2.
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    private InputFieldBinding( DataBindingComponent component,  View view,  Object[] children) {
        super(component, view, 0,  (EditText) children[2]);
        this.input.setTag(null);

        this.container = (LinearLayout) children[0];
        this.container.setTag(null);

        this.iconView = (ImageView) children[1];
        this.iconView.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        if (2 == variableId) {
            this.setIcon((Drawable)variable);
        } else if (8 == variableId) {
            this.setInputType((int) variable);
        } else if (7 == variableId) {
            this.setHint((String) variable);
        } else if (9 == variableId) {
            this.setText((String) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setIcon( Drawable Obj) {
        this.icon = Obj;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setHint( String Obj) {
        this.hint = Obj;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setText( String Obj) {
        this.text = Obj;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setInputType( int inputtype) {
        this.inputType = inputtype;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange( int i,  Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Drawable inputFieldIcon = this.icon;
        int inputFieldInputType = this.inputType;
        String inputFieldHint = this.hint;
        String inputFieldText = this.text;
        boolean hasIconDiff = (dirtyFlags & 17) != 0;
        boolean hasInputTypeDiff = (dirtyFlags & 18) != 0;
        boolean hasTextDiff = (dirtyFlags & 24) != 0;
        if ((dirtyFlags & 20) != 0) {
            this.input.setHint(inputFieldHint);
        }
        if (hasTextDiff) {
            TextViewBindingAdapter.setText(this.input, inputFieldText);
        }
        if (hasInputTypeDiff && getBuildSdkInt() >= 3) {
            this.input.setInputType(inputFieldInputType);
        }
        // The watcher is attached only on a full refresh, so text changes do not reinstall it on
        // every pass.
        if ((dirtyFlags & 16) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.input, null, null, null, this.inputTextListener);
        }
        if (hasIconDiff) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, inputFieldIcon);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 16;
        }
        requestRebind();
    }
}
