/*
 * Holds the row views shared by edit-training row bindings, together with the
 * CircleRowEditableItem they display. A subclass such as EditTrainingCountBinding passes the views
 * in and supplies the binding logic.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_edit_training.items2.CircleRowEditableItem;

public abstract class EditTrainingItemBinding extends ViewDataBinding {

    public final ImageView trainingIcon;

    public final ImageView checkIcon;

    public final TextView titleText;

    public final TextView countText;

    public final TextView subtitleText;

    public final ImageView arrowIcon;

    /**
     * Only checkIcon, arrowIcon, titleText, subtitleText, trainingIcon and countText are kept as
     * fields. The two container views and the restore-list views are received as parameters only.
     */
    protected EditTrainingItemBinding(Object bindingComponent, View root, int localFieldCount,
                                      ImageView checkIcon, ImageView arrowIcon, TextView titleText,
                                      RelativeLayout countContainer, LinearLayout editTrainingCountContainer,
                                      TextView restoreDefaultTrainingListButton,
                                      RelativeLayout restoreDefaultTrainingListLayout, TextView subtitleText,
                                      ImageView trainingIcon, TextView countText) {
        super(bindingComponent, root, localFieldCount);
        this.checkIcon = checkIcon;
        this.arrowIcon = arrowIcon;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.trainingIcon = trainingIcon;
        this.countText = countText;

    }

    /**
     * Written by the subclass setter and returned by getViewModel. It stays null until a view
     * model is set.
     */
    @Bindable
    protected CircleRowEditableItem viewModel;

    @Bindable
    public CircleRowEditableItem getViewModel(){
        return viewModel;
    }
}
