/*
 * Binds a training day card to a day item: the completed flag switches between the detailed views
 * (title, subtitle and card) and a status card, and the header text fills both the status and
 * header text views. Two click listeners with ids 1 and 2 forward taps to the day item, chosen by
 * id in onItemClick. setViewModel marks bit 0x1 and invalidateAll marks bit 0x2. executeBindings
 * attaches listeners only on 0x2 and updates visibility and text on either bit, with all flag
 * access under synchronized(this).
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.ClickListener;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.day.item.DayItem;

public class TrainingBinding extends TrainingBaseBinding implements ClickListener.ClickCallback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These four views have no binding tag and are found by resource id into slots 7 to 10;
        // slots 0 to 6 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.trainingBackground, 7);
        sViewsWithIds.put(R.id.trainingStatus, 8);
        sViewsWithIds.put(R.id.trainingHeader, 9);
        sViewsWithIds.put(R.id.trainingItemsContainer, 10);
    }
    // views
    private final FrameLayout backgroundLayout;
    private final CardView statusCard;
    // listeners
    private final android.view.View.OnClickListener clickListenerTitle;
    private final android.view.View.OnClickListener clickListenerStatus;

    public TrainingBinding(DataBindingComponent bindingComponent, View root) {
        // 11 slots in total: 0 to 6 tagged and 7 to 10 found by id.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TrainingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (CardView) bindings[3]
                , (RelativeLayout) bindings[7]
                , (TextView) bindings[2]
                , (RelativeLayout) bindings[9]
                , (TextView) bindings[4]
                , (LinearLayout) bindings[10]
                , (TextView) bindings[8]
        );
        // Tags are cleared only for tagged views; the id-mapped views keep theirs.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.backgroundLayout = (FrameLayout) bindings[0];
        this.backgroundLayout.setTag(null);
        this.statusCard = (CardView) bindings[1];
        this.statusCard.setTag(null);
        this.cardView.setTag(null);
        this.statusText.setTag(null);
        this.headerText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListenerTitle = new ClickListener(this, 1);
        this.clickListenerStatus = new ClickListener(this, 2);
        // Flags become exactly 0x2, so the first pass attaches both listeners and applies the
        // completed state and header.
        invalidateAll();
    }

    // Callback Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // visualData == null
        boolean visualDataJavaLangObjectNull = false;
        // visualData != null
        boolean visualDataJavaLangObjectNull1 = false;
        // visualData
        DayItem visualData = this.data;

        // An id other than 1 or 2 matches no case and does nothing; both cases skip the call when
        // no day item is set.
        switch(sourceId) {
            case 1: {

                visualDataJavaLangObjectNull = (visualData) == (null);
                if (!visualDataJavaLangObjectNull) {



                    visualData.onSubtitleClick();
                }
                break;
            }
            case 2: {

                visualDataJavaLangObjectNull1 = (visualData) != (null);
                if (visualDataJavaLangObjectNull1) {



                    visualData.onTitleClick();
                }
                break;
            }
        }
    }
    public void setViewModel(DayItem data) {
        this.data = data;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((DayItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a setViewModel during binding sets a fresh bit for
        // another pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean visualDataIsCompleted = false;
        // int
        int customPropertyCompletedVISIBLEGONE = 0;
        java.lang.String visualDataHeader = null;

        int customPropertyCompletedGONEVISIBLE = 0;
        // visualData
        DayItem visualData = this.data;

        if ((dirtyFlags & 0x3L) != 0) {



            // A null day item leaves completed false and header null, so the detail views are
            // hidden, the status card is shown and both texts are cleared.
            if (visualData != null) {
                // read visualData.completed
                visualDataIsCompleted = visualData.isCompleted();
                // read visualData.header
                visualDataHeader = visualData.getHeader();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(visualDataIsCompleted) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }

            // read visualData.completed ? @android:0 : @android:8
            customPropertyCompletedVISIBLEGONE = visualDataIsCompleted ? View.VISIBLE : View.GONE;
            // read visualData.completed ? @android:8 : @android:0
            customPropertyCompletedGONEVISIBLE = visualDataIsCompleted ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            // titleText gets the id 2 listener, which calls onTitleClick, and subtitleText gets
            // the id 1 listener, which calls onSubtitleClick.
            this.titleText.setOnClickListener(this.clickListenerStatus);
            this.subtitleText.setOnClickListener(this.clickListenerTitle);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // For example, completed true gives VISIBLE for title, subtitle and card and GONE for
            // the status card; completed false gives the reverse, so exactly one of the two groups
            // is visible.
            this.titleText.setVisibility(customPropertyCompletedVISIBLEGONE);
            this.subtitleText.setVisibility(customPropertyCompletedVISIBLEGONE);
            this.statusCard.setVisibility(customPropertyCompletedGONEVISIBLE);
            this.cardView.setVisibility(customPropertyCompletedVISIBLEGONE);
            // The same header string feeds both the status text and the header text.
            TextViewBindingAdapter.setText(this.statusText, visualDataHeader);
            TextViewBindingAdapter.setText(this.headerText, visualDataHeader);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is pending, including right after construction.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
