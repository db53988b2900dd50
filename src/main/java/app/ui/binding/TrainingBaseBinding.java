/*
 * Abstract holder for a training day card. It keeps the title, subtitle, status and header text
 * views, the card and the items container passed in by a subclass constructor, along with the day
 * item the subclass binds. getData returns that day item, which is null until the subclass stores
 * one.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.screens.activity_main.day.item.DayItem;

public abstract class TrainingBaseBinding extends ViewDataBinding {

    // views
    public final TextView titleText;
    public final TextView subtitleText;
    public final CardView cardView;
    public final TextView statusText;
    public final TextView headerText;
    public final LinearLayout itemsContainer;
    // variables
    protected DayItem data;

    protected TrainingBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleText
        , TextView subtitleText
        , CardView cardView
        , RelativeLayout backgroundLayout
        , TextView statusText
        , RelativeLayout header
        , TextView headerText
        , LinearLayout itemsContainer
        , TextView item
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.cardView = cardView;
        this.statusText = statusText;
        this.headerText = headerText;
        this.itemsContainer = itemsContainer;
    }

    /**
     * Returns the same field that the subclass's click callback reads, so callers see the item
     * that clicks act on.
     */
    public DayItem getData() {
        return data;
    }
}
