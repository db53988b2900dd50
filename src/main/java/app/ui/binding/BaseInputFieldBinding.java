/*
 * Abstract base for a single form field binding. It exposes the EditText and holds the icon, hint,
 * text and input type values that a subclass's setters store before they request a rebind.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

/**
 * Base class for input forms.
 */
public abstract class BaseInputFieldBinding extends ViewDataBinding {
    public  final EditText input;
    protected Drawable icon;
    protected String hint;
    protected String text;

    protected int inputType;

    protected BaseInputFieldBinding( Object component,  View root,
                                     int localFieldCount,  EditText input) {
        super(component, root, localFieldCount);
        this.input = input;
    }

    public abstract void setIcon( Drawable icon);

    public abstract void setHint( String hint);

    /**
     * Returns the last stored text. In InputFieldBinding this value also follows user edits,
     * because its text watcher routes each edit through setText.
     */
    public String getText() {
        return text;
    }

    public abstract void setText( String text);

    public abstract void setInputType(int input);
}
