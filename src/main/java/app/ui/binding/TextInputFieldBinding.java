/*
 * Binds six values onto a titled input field and writes typed text back: title, icon, hint, text,
 * IME options and input type. Each setter stores its value, sets its own dirty bit, notifies
 * observers of the property id and requests a rebind. executeBindings takes and clears the bits
 * under the lock and updates only the views whose own bit, or the full-invalidation bit 0x40, is
 * set. The text watcher, attached on full invalidation, calls setText when the field's text
 * changes, so getText follows user input.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class TextInputFieldBinding extends InputFieldBinding2 {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * With no id map, all four slots are located without an id entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final TextView titleText;

    // dirty_flag
    private long dirtyFlags = -1;

    public TextInputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private TextInputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the container, slot 1 the icon, slot 2 the title and slot 3 the input field.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (RelativeLayout) bindings[0], (EditText) bindings[3]);
        this.titleText = (TextView) bindings[2];
        this.titleText.setTag(null);
        this.iconView.setTag(null);
        this.container.setTag(null);
        this.inputField.setTag(null);

        setRootTag(root);
        // The textWatcher initializer has already run here, because Java runs field initializers
        // right after super returns and before the rest of the constructor body. The first pass
        // therefore attaches a non-null watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets only 0x40 rather than every bit, because each mask tested in executeBindings
            // includes 0x40 and so still refreshes every view.
            dirtyFlags = 64;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids 8 and 5 are unboxed from Integer, so a null value for either throws
        // NullPointerException. A value of the wrong type throws ClassCastException.
        if (8 == variableId) {
            setInputType((Integer) variable);
        } else if (5 == variableId) {
            setImeOptions((Integer) variable);
        } else if (2 == variableId) {
            setIcon((Drawable) variable);
        } else if (9 == variableId) {
            setText((String) variable);
        } else if (7 == variableId) {
            setHint((String) variable);
        } else if (4 == variableId) {
            setTitle((String) variable);
        } else {
            // Unknown ids report false without changing any field.
            return false;
        }
        return variableSet;
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x20L;
        }
        // Each setter passes notifyPropertyChanged the same id that setVariable accepts for it,
        // for example 4 for the title.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public void setImeOptions(int imeOptions) {
        this.imeOptions = imeOptions;
        synchronized (this) {
            dirtyFlags |= 0x02L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setIcon(@Nullable Drawable icon) {
        this.icon = icon;
        synchronized (this) {
            dirtyFlags |= 0x04L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();

    }

    @Override
    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            dirtyFlags |= 0x10L;
        }
        // Also reached from textWatcher on every edit. That schedules another pass in which the
        // text is handed to TextViewBindingAdapter.setText for the field.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void setHint(String hint) {
        this.hint = hint;
        synchronized (this) {
            dirtyFlags |= 0x08L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Override
    public void setInputType(int inputType) {
        this.inputType = inputType;
        synchronized (this) {
            dirtyFlags |= 0x01L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    /**
     * Bits in dirtyFlags: 0x1 input type, 0x2 IME options, 0x4 icon, 0x8 hint, 0x10 text, 0x20
     * title and 0x40 full invalidation. The starting value -1 marks everything pending.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        int variableInputType;
        int variableImeOptions;
        Drawable variableIcon;
        String variableHint;
        String variableText;
        String variableTitle;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        variableInputType = this.inputType;
        variableImeOptions = this.imeOptions;
        variableIcon = this.icon;
        variableHint = this.hint;
        variableText = this.text;
        variableTitle = this.title;
        // Each mask pairs one property bit with 0x40. For example, after only setHint, dirtyFlags
        // is 0x08, so only dirtyFlags_0x48 is nonzero and only the hint is applied.
        long dirtyFlags_0x41 = 0x41L & dirtyFlags;
        long dirtyFlags_0x42 = 0x42L & dirtyFlags;
        long dirtyFlags_0x44 = 0x44L & dirtyFlags;
        long dirtyFlags_0x48 = 0x48L & dirtyFlags;
        long dirtyFlags_0x50 = 0x50L & dirtyFlags;

        long dirtyFlags_0x60 = dirtyFlags & 0x60L;
        if (dirtyFlags_0x60 != 0) {
            TextViewBindingAdapter.setText(this.titleText, variableTitle);
        }
        if (dirtyFlags_0x44 != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.iconView, variableIcon);
        }
        if (dirtyFlags_0x48 != 0) {
            this.inputField.setHint(variableHint);
        }
        if (dirtyFlags_0x50 != 0) {
            TextViewBindingAdapter.setText(this.inputField, variableText);
        }
        if (dirtyFlags_0x42 != 0) {
            // Both field settings are held behind a build-level check of 3. Below that level the
            // value is stored but not applied.
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.inputField.setImeOptions(variableImeOptions);
            }
        }
        if (dirtyFlags_0x41 != 0) {
            if (ViewDataBinding.getBuildSdkInt() >= 3) {
                this.inputField.setInputType(variableInputType);
            }
        }
        // The watcher is attached only on a full invalidation: once in the constructor's first
        // pass, and again after any later invalidateAll.
        if ((dirtyFlags & 0x40) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.inputField, null, null, null, textWatcher);
        }
    }

    // Writes the text typed into the input field back into text
    private InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text and stores it through setText, which marks bit 0x10
            // and notifies property id 9.
            String emailAddressValue = TextViewBindingAdapter.getTextString(inputField);
            TextInputFieldBinding localizationVM = TextInputFieldBinding.this;
            String notesGet = text;
            if (localizationVM != null) {
                localizationVM.setText(emailAddressValue);
            }
        }
    };
}
