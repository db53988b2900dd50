/*
 * Binds a CircleRowEditableItem onto an inflated row layout and keeps the views in step with it.
 * The public constructor finds the row's views by slot index, hands them to
 * EditTrainingItemBinding and then queues a full binding. setViewModel or setVariable stores the
 * item and sets a dirty bit. executeBindings later takes and clears the bits under the lock, then
 * copies the item's strings, title visibility and image resource into the views. The dirtyFlags
 * field is the state shared by the setters, hasPendingBindings and executeBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_edit_training.items2.CircleRowEditableItem;
import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;

public class EditTrainingCountBinding extends EditTrainingItemBinding {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each layout id to its slot in the array mapBindings returns. Slots 5 to 10 are found
     * through these ids, and slots 0 to 4 without an entry here.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.restoreDefaultTrainingListLayout, 5);
        sViewsWithIds.put(R.id.restoreDefaultTrainingListButton, 6);
        sViewsWithIds.put(R.id.circlesRowBackground, 7);
        sViewsWithIds.put(R.id.editTrainingCountContainer, 8);
        sViewsWithIds.put(R.id.buttonReduceCount, 9);
        sViewsWithIds.put(R.id.buttonIncreaseCount, 10);
    }

    // dirty_flag
    private long dirtyFlags = -1;

    @NonNull
    private final LinearLayout rootLayout;

    public EditTrainingCountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10, cover every index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private EditTrainingCountBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional. Slot 10 (buttonIncreaseCount) becomes checkIcon and slot 9
        // (buttonReduceCount) becomes arrowIcon. Slots 4, 2, 1 and 3 become titleText,
        // subtitleText, trainingIcon and countText.
        super(bindingComponent, root
                , 0
                , (ImageView) bindings[10]
                , (ImageView) bindings[9]
                , (TextView) bindings[4]
                , (RelativeLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[6]
                , (RelativeLayout) bindings[5]
                , (TextView) bindings[2]
                , (ImageView) bindings[1]
                , (TextView) bindings[3]);
        // Each view cleared here sits in slots 0 to 4, the slots located without an id entry; its
        // tag is reset after mapping.
        this.titleText.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.trainingIcon.setTag(null);
        this.countText.setTag(null);

        setRootTag(root);
        // Runs last, after every view field is assigned, because the queued binding writes into
        // those views.
        invalidateAll();
    }

    /**
     * In dirtyFlags, bit 0x1 marks a new view model and bit 0x2 a full invalidation. The field
     * starts at -1, which sets every bit, so this reports true until the first executeBindings
     * clears it.
     */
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
            dirtyFlags = 0x02L;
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
        // Only id 1 is recognised. Any other id returns false and leaves the binding unchanged,
        // and a non-null value of another type fails the cast.
        if (1 == variableId) {
            setViewModel((CircleRowEditableItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable CircleRowEditableItem viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // Updated under the lock so the bit cannot be lost while executeBindings is clearing
            // the flags.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and zeroes the flags in one locked step. A setter that runs while the views
            // are being updated sets a fresh bit and requests another pass, so its change is not
            // dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean showPlannedCirclesRow_ = false;
        int titleTextViewGONEViewVISIBLE = 0, viewModelGetImageResource_ = 0;
        Integer viewModelImageResource = null;
        String viewModelGetCountString = null,
                viewModelGetPlannedCirclesString = null,
                viewModelGetText = null;

        CircleRowEditableItem viewModel = this.viewModel;

        // A new item (0x1) or a full invalidation (0x2) refreshes every view. With a null item the
        // strings stay null, the row flag stays false and the image resource stays null.
        if ((dirtyFlags & 0x3L) != 0) {
            if (viewModel != null) {
                showPlannedCirclesRow_ = viewModel.getShowPlannedCirclesRow();
                viewModelImageResource = viewModel.getImageResource();
                viewModelGetCountString = viewModel.getCountString();
                viewModelGetPlannedCirclesString = viewModel.getPlannedCirclesString();
                viewModelGetText = viewModel.getText();
            }

            if ((dirtyFlags & 0x3L) != 0) {
                if (showPlannedCirclesRow_) {
                    dirtyFlags |= 8L;
                } else {
                    dirtyFlags |= 4L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE, so titleText is shown only when the item asks
            // for the planned-circles row.
            titleTextViewGONEViewVISIBLE = showPlannedCirclesRow_ ? 0 : 8;
            // safeUnbox turns a null Integer into 0, so a missing image resource reaches
            // setImageViewResource as 0.
            viewModelGetImageResource_ = ViewDataBinding.safeUnbox(viewModelImageResource);


        }

        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleText, viewModelGetPlannedCirclesString);
            this.titleText.setVisibility(titleTextViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelGetCountString);
            ImageViewBindingsKt.setImageViewResource(this.trainingIcon,viewModelGetImageResource_);
            TextViewBindingAdapter.setText(this.countText, viewModelGetText);
        }
    }
}
