/*
 * Declares the views and bindable values of a titled input field with an icon. The setters are
 * abstract, so a subclass such as TextInputFieldBinding decides how each value reaches the views.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class InputFieldBinding2 extends ViewDataBinding {

    @NonNull
    public final RelativeLayout container;

    @NonNull
    public final EditText inputField;

    @NonNull
    public final ImageView iconView;

    @Bindable
    protected int inputType;

    @Bindable
    protected String text;

    @Bindable
    protected String title;

    @Bindable
    protected Drawable icon;

    @Bindable
    protected String hint;

    @Bindable
    protected int imeOptions;

    protected InputFieldBinding2(Object bindingComponent, View root, int localFieldCount,
                                 ImageView iconView, RelativeLayout container, EditText inputField) {
        super(bindingComponent, root, localFieldCount);
        this.iconView = iconView;
        this.container = container;
        this.inputField = inputField;
    }

    /**
     * In TextInputFieldBinding each setter stores the value and marks a dirty bit. The views
     * change only on the next binding pass.
     */
    public abstract void setInputType(int inputType);

    public abstract void setText(String text);

    public abstract void setTitle(String title);

    public abstract void setIcon(Drawable icon);

    public abstract void setHint(String hint);

    public abstract void setImeOptions(int imeOptions);

    /**
     * Returns the last stored text. In TextInputFieldBinding this includes what the user typed,
     * because its text watcher calls setText on every edit.
     */
    public String getText(){
        return text;
    }
}
