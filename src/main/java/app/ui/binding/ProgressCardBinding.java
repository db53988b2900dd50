/*
 * Holds the views of a settings-style card row with an icon, arrow, title and subtitle, plus the
 * SettingsButtonItem meant to fill them. No binding logic lives here, so a subclass must set the
 * view model and update the views.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsButtonItem;

public abstract class ProgressCardBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    public final RelativeLayout rootLayout;

    public final ImageView arrowImage;

    public final TextView titleText;

    public final TextView subtitleText;

    @Bindable
    protected SettingsButtonItem viewModel;

    /**
     * cardView, settingsItemDivider and iconHolder are received but not kept. iconImage and
     * arrowImage are expected to be non-null.
     */
    protected ProgressCardBinding(Object bindingComponent, View root, int localFieldCount,
                                  RelativeLayout rootLayout, View cardView, View settingsItemDivider,
                                 FrameLayout iconHolder, @NonNull ImageView iconImage,
                                  @NonNull ImageView arrowImage, TextView titleText,
                                  TextView subtitleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.iconImage = iconImage;
        this.arrowImage = arrowImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }
}
