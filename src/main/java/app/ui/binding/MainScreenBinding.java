/*
 * Holds the views of a progress card and the ProgressItem bound to it. MainFragmentBinding
 * supplies the views from its mapped array and drives all updates. Most parameters are kept as
 * public final fields that callers can reach directly; the rest are only received.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.progressitem.ProgressItem;

public abstract class MainScreenBinding extends ViewDataBinding {

    public final FrameLayout progressPhotoContainer3;
    public final FrameLayout progressPhotoContainer1;
    public final FrameLayout progressPhotoContainer2;
    public final ImageView editButton;
    public final TextView dayCountText;
    public final TextView progressPhotosButton;
    public final RelativeLayout cardLayout;
    public final ImageView shareButton;
    public final TextView dateText;
    public final TextView squatsTitleText;
    public final TextView pullUpsCount;
    public final ImageView deleteButton;
    public final TextView pushUpsCount;
    public final TextView squatsCount;
    public final TextView statusText;
    public final ImageView statusIcon;
    public final TextView weightText;
    /**
     * Set by MainFragmentBinding.setViewModel and read both when binding values and when
     * dispatching taps. It is null until an item is set.
     */
    @Bindable
    protected ProgressItem listener;

    /**
     * Parameter order must match the positional casts in MainFragmentBinding. Swapping two
     * parameters of the same type would still compile and bind the wrong view. changeProgress,
     * progressPhotosLayout and the image, title and training-type views are not stored.
     */
    protected MainScreenBinding(Object bindingComponent, View root, int localFieldCount,
                                LinearLayout changeProgress, RelativeLayout cardLayout, TextView dayCountText,
                                ImageView deleteButton, ImageView shareButton, ImageView editButton, ImageView statusIcon,
                                TextView statusText, LinearLayout pullUpsRow, LinearLayout pushUpsRow, FrameLayout progressPhotoContainer1,
                                FrameLayout progressPhotoContainer2, FrameLayout progressPhotoContainer3, LinearLayout progressPhotosLayout,
                                TextView pullUpsCount, TextView pushUpsCount, ImageView pullUpsImage, TextView pullUpsTitle,
                                TextView squatsCount, ImageView pushUpsImage, TextView pushUpsTitle, TextView squatsTitleText, LinearLayout squatsRow,
                                ImageView squatsImage, TextView squatsTitle, TextView dateText,
                                ImageView trainingTypeImage, TextView trainingTypeTitle, TextView progressPhotosButton, TextView weightText) {
        super(bindingComponent, root, localFieldCount);
        this.progressPhotoContainer3 = progressPhotoContainer3;
        this.progressPhotoContainer1 = progressPhotoContainer1;
        this.progressPhotoContainer2 = progressPhotoContainer2;
        this.editButton = editButton;
        this.dayCountText = dayCountText;
        this.progressPhotosButton = progressPhotosButton;
        this.cardLayout = cardLayout;
        this.shareButton = shareButton;
        this.dateText = dateText;
        this.squatsTitleText = squatsTitleText;
        this.pullUpsCount = pullUpsCount;
        this.deleteButton = deleteButton;
        this.pushUpsCount = pushUpsCount;
        this.squatsCount = squatsCount;
        this.statusText = statusText;
        this.statusIcon = statusIcon;
        this.weightText = weightText;
        this.pullUpsRow = pullUpsRow;
        this.pushUpsRow = pushUpsRow;
        this.squatsRow = squatsRow;
    }

    /**
     * These three row fields are declared after the constructor but are still final and assigned
     * in it, which Java permits.
     */
    public final LinearLayout pullUpsRow;
    public final LinearLayout pushUpsRow;
    public final LinearLayout squatsRow;
}
