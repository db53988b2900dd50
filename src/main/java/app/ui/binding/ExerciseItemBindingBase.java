/*
 * Declares the row's three view references and the bound item for ExerciseItemBinding, which
 * supplies the views from its mapped array and does all the binding work.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionTrainingRowItem;

public abstract class ExerciseItemBindingBase extends ViewDataBinding {

    public final TextView title;
    public final ImageView icon;
    public final TextView subtitle;

    protected ExerciseItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                      TextView title, ImageView icon, TextView subtitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.icon = icon;
        this.subtitle = subtitle;
    }

    /**
     * Written by the subclass's setItem; null until then.
     */
    protected ExecutionTrainingRowItem item;
}
