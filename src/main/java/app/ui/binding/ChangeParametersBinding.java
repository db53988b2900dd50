/*
 * Binds four input fields (pull-ups, push-ups, squats and weight) to the ObservableFields of a
 * ChangeParametersData view model in both directions. The four included field bindings come from
 * the layout map. After invalidateAll, executeBindings sets their input type, title, hint, icon
 * and inverse listener, and it pushes view-model values into them whenever a field or the model
 * changes. Edits flow back through PropertyChangedInverseListeners, which copy each field's text
 * into the matching ObservableField. A long of dirty bits, guarded by synchronized(this), records
 * what changed between the setters, onFieldChange and the next executeBindings pass.
 */
package app.ui.binding;

import android.text.InputType;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.parameters.ChangeParametersData;

public class ChangeParametersBinding extends MainActivityBinding {
    /**
     * Layout map read by mapBindings. The LinearLayout at index 1 hosts three included item
     * layouts at indices 3 to 5, and the one at index 2 hosts the fourth at index 6.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the toolbar id to binding index 7 and the save button id to index 8, so mapBindings can
     * place them in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listeners last attached to each field. A full pass passes them as the old listener to
     * setBindingInverseListener so they are replaced rather than stacked. They stay null until the
     * first full pass records them.
     */
    private InverseBindingListener boundPullUpsListener;
    private InverseBindingListener boundPushUpsListener;
    private InverseBindingListener boundSquatsListener;
    private InverseBindingListener boundWeightListener;
    /**
     * Built in the constructor. Each fires when its included field binding notifies property id 9,
     * the id InputFieldBinding uses for its text, and copies that field's text into the view
     * model.
     */
    private ViewDataBinding.PropertyChangedInverseListener pullUpsListener;
    private ViewDataBinding.PropertyChangedInverseListener pushUpsListener;
    private ViewDataBinding.PropertyChangedInverseListener squatsListener;
    private ViewDataBinding.PropertyChangedInverseListener weightListener;

    private final LinearLayout boundView1;
    private final LinearLayout boundView2;
    /**
     * Bits: 1 pull-ups field, 2 squats field, 4 weight field, 32 push-ups field, 8/16/64/128 the
     * four included field bindings, 256 the view model, 512 the full refresh set by invalidateAll.
     */
    private long dirtyFlags;

    public ChangeParametersBinding( DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the root and fills a nine-slot array using sIncludes and
        // sViewsWithIds. The private constructor then takes each view from that array by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ChangeParametersBinding( DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 8 covers the local ids 0 to 7 that onFieldChange dispatches on.
        super(bindingComponent, root, 8 , (Button) bindings[8], (InputFieldBinding2) bindings[3], (InputFieldBinding2) bindings[4], (CoordinatorLayout) bindings[0], (InputFieldBinding2) bindings[5], (Toolbar) bindings[7], (InputFieldBinding2) bindings[6]);
        this.pullUpsListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
            @Override
            public void onChange() {
                String callbackArg_0 = firstNav.getText();
                ChangeParametersData ChangeParametersViewModel = viewModel;
                // Does nothing while no view model is set or while the model returns a null field,
                // so an edit made before setViewModel is dropped instead of stored.
                if ((ChangeParametersViewModel != null ? true : false)) {
                    ObservableField<String> pullUps = ChangeParametersViewModel.getPullUps();
                    if ((pullUps == null ? false : true)) {
                        pullUps.set(callbackArg_0);
                    }
                }
            }
        };

        // Same flow as the pull-ups listener, but it reads the second field and writes into
        // getPushUps.
        this.pushUpsListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
            @Override
            public void onChange() {
                String callbackArg_0 = secondNav.getText();
                ChangeParametersData ChangeParametersViewModel = viewModel;
                if ((ChangeParametersViewModel != null ? true : false)) {
                    ObservableField<String> pushUps = ChangeParametersViewModel.getPushUps();
                    if ((pushUps == null ? false : true)) {
                        pushUps.set(callbackArg_0);
                    }
                }
            }
        };

        this.squatsListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
            @Override
            public void onChange() {
                String callbackArg_0 = thirdNav.getText();
                ChangeParametersData ChangeParametersViewModel = viewModel;
                if ((ChangeParametersViewModel != null ? true : false)) {
                    ObservableField<String> squats = ChangeParametersViewModel.getSquats();
                    if ((squats == null ? false : true)) {
                        squats.set(callbackArg_0);
                    }
                }
            }
        };

        this.weightListener = new ViewDataBinding.PropertyChangedInverseListener(9) {
            @Override
            public void onChange() {
                String callbackArg_0 = fourthNav.getText();
                ChangeParametersData ChangeParametersViewModel = viewModel;
                if ((ChangeParametersViewModel != null ? true : false)) {
                    ObservableField<String> weight = ChangeParametersViewModel.getWeight();
                    if ((weight == null ? false : true)) {
                        weight.set(callbackArg_0);
                    }
                }
            }
        };

        // Starts with every bit set. invalidateAll below then narrows the flags to 512 and
        // schedules the first pass.
        this.dirtyFlags = -1;
        this.boundView1 = (LinearLayout) bindings[1];
        this.boundView1.setTag(null);
        this.boundView2 = (LinearLayout) bindings[2];
        this.boundView2.setTag(null);
        this.coordinator.setTag(null);
        // Stores this binding on the root view's tag so it can be looked up from that view later.
        setRootTag(root);
        invalidateAll();
    }

    static {
            sIncludes = new ViewDataBinding.IncludedLayouts(9);
            sIncludes.setIncludes(1, new String[] {"item_change_parameters", "item_change_parameters", "item_change_parameters"}, new int[] {3, 4, 5}, new int[] {R.layout.item_change_parameters, R.layout.item_change_parameters, R.layout.item_change_parameters});
            sIncludes.setIncludes(2, new String[] {"item_change_parameters"}, new int[] {6}, new int[] {R.layout.item_change_parameters});
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.toolbar, 7);
            sViewsWithIds.put(R.id.buttonSave, 8);
    }

    /**
     * Sets bit 1 only for field id 0, which ObservableField.set reports. Returning true makes
     * ViewDataBinding schedule a rebind, and any other id is ignored.
     */
    private boolean onChangePullUpsCount( ObservableField<String> pullUps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as onChangePullUpsCount, using bit 2 for the squats field.
     */
    private boolean onChangeSquatsCount( ObservableField<String> squats, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern, using bit 4 for the weight field.
     */
    private boolean onChangeWeightCount( ObservableField<String> weight, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    /**
     * Sets bit 8 when the first included field binding reports field id 0. No branch of
     * executeBindings tests bits 8, 16, 64 or 128, so this only makes hasPendingBindings report
     * work and triggers a pass that runs the included bindings.
     */
    private boolean onChangePullUpsBinding( InputFieldBinding2 ChangeParameters, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePushUpsBinding( InputFieldBinding2 ChangeParameters2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    /**
     * Same pattern as the other field handlers, using bit 32 for the push-ups field.
     */
    private boolean onChangePushUpsCount( ObservableField<String> pushUps, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSquatsBinding( InputFieldBinding2 ChangeParameters3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWeightBinding( InputFieldBinding2 ChangeParameters4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel( ChangeParametersData Obj) {
        this.viewModel = Obj;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        boolean variableSet = true;
        if (1 == variableId) {
            setViewModel((ChangeParametersData) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange( int localFieldId,  Object Obj, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangePullUpsCount((ObservableField) Obj, fieldId);
            case 1:
                return onChangeSquatsCount((ObservableField) Obj, fieldId);
            case 2:
                return onChangeWeightCount((ObservableField) Obj, fieldId);
            case 3:
                return onChangePullUpsBinding((InputFieldBinding2) Obj, fieldId);
            case 4:
                return onChangePushUpsBinding((InputFieldBinding2) Obj, fieldId);
            case 5:
                return onChangePushUpsCount((ObservableField) Obj, fieldId);
            case 6:
                return onChangeSquatsBinding((InputFieldBinding2) Obj, fieldId);
            case 7:
                return onChangeWeightBinding((InputFieldBinding2) Obj, fieldId);
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String pullUpsCount = null;
        String squatsCount = null;
        String weightCount = null;
        String pushupsCount = null;
        // Snapshots and clears the flags under the lock. A change that arrives during this pass
        // then sets fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ChangeParametersData ChangeParametersViewModel = this.viewModel;
        ObservableField<String> pullUps = null;
        ObservableField<String> squats = null;
        ObservableField<String> weight = null;
        ObservableField<String> pushUps = null;
        // 807 is the union 1|2|4|32|256|512 of all value masks. Each inner mask pairs one field
        // bit with 256 and 512. Example: after setViewModel only 256 is set, so 256 & 769 is
        // nonzero and all four fields are read, while the 512 block below is skipped.
        if ((dirtyFlags & 807) != 0) {
            String pullUpsCount2;
            if ((dirtyFlags & 769) != 0) {
                if (ChangeParametersViewModel != null) {
                    pullUps = ChangeParametersViewModel.getPullUps();
                }
                // Moves the observer for local id 0 onto the current field. With no view model the
                // field is null, so the old registration is dropped and the text becomes null.
                updateRegistration(0, pullUps);
                if (pullUps != null) {
                    pullUpsCount2 = pullUps.get();
                } else {
                    pullUpsCount2 = null;
                }
            } else {
                pullUpsCount2 = null;
            }
            if ((dirtyFlags & 770) != 0) {
                if (ChangeParametersViewModel != null) {
                    squats = ChangeParametersViewModel.getSquats();
                }
                updateRegistration(1, squats);
                if (squats != null) {
                    squatsCount = squats.get();
                }
            }
            if ((dirtyFlags & 772) != 0) {
                if (ChangeParametersViewModel != null) {
                    weight = ChangeParametersViewModel.getWeight();
                }
                updateRegistration(2, weight);
                if (weight != null) {
                    weightCount = weight.get();
                }
            }
            if ((dirtyFlags & 800) != 0) {
                if (ChangeParametersViewModel != null) {
                    pushUps = ChangeParametersViewModel.getPushUps();
                }
                updateRegistration(5, pushUps);
                if (pushUps != null) {
                    pushupsCount = pushUps.get();
                }
            }
            pullUpsCount = pullUpsCount2;
        }
        // Runs only after invalidateAll, because no other path sets bit 512. It fixes each field's
        // input type, ime option, title, hint and icon, and attaches the inverse listeners in
        // place of the ones last recorded.
        if ((dirtyFlags & 512) != 0) {
            this.firstNav.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.firstNav.setImeOptions(5);
            this.firstNav.setTitle(getRoot().getResources().getString(R.string.pullUps));
            this.firstNav.setHint(getRoot().getResources().getString(R.string.textSet));
            ViewDataBinding.setBindingInverseListener(this.firstNav, this.boundPullUpsListener, this.pullUpsListener);
            this.firstNav.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.pullups));
            this.secondNav.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.secondNav.setImeOptions(5);
            this.secondNav.setTitle(getRoot().getResources().getString(R.string.pushUps));
            this.secondNav.setHint(getRoot().getResources().getString(R.string.textSet));
            ViewDataBinding.setBindingInverseListener(this.secondNav, this.boundPushUpsListener, this.pushUpsListener);
            this.secondNav.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.pushups));
            this.thirdNav.setInputType(InputType.TYPE_CLASS_NUMBER);
            this.thirdNav.setImeOptions(5);
            this.thirdNav.setTitle(getRoot().getResources().getString(R.string.squats));
            this.thirdNav.setHint(getRoot().getResources().getString(R.string.textSet));
            ViewDataBinding.setBindingInverseListener(this.thirdNav, this.boundSquatsListener, this.squatsListener);
            this.thirdNav.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.squats));
            // Only weight adds the decimal flag, so that field accepts a fractional number.
            this.fourthNav.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            this.fourthNav.setImeOptions(6);
            this.fourthNav.setTitle(getRoot().getResources().getString(R.string.changeParametersWeightTitle));
            this.fourthNav.setHint(getRoot().getResources().getString(R.string.textSet));
            ViewDataBinding.setBindingInverseListener(this.fourthNav, this.boundWeightListener, this.weightListener);
            this.fourthNav.setIcon(ViewDataBinding.getDrawableFromResource(getRoot(), R.drawable.weight));
        }
        // Pushes text only for fields whose bits are set. When the view model is null, that
        // field's text is set to null.
        if ((dirtyFlags & 769) != 0) {
            this.firstNav.setText(pullUpsCount);
        }
        if ((dirtyFlags & 800) != 0) {
            this.secondNav.setText(pushupsCount);
        }
        if ((dirtyFlags & 770) != 0) {
            this.thirdNav.setText(squatsCount);
        }
        if ((dirtyFlags & 772) != 0) {
            this.fourthNav.setText(weightCount);
        }
        // Recorded after the attach calls so the next full pass removes exactly these listeners
        // before adding them again.
        if ((dirtyFlags & 512) != 0) {
            this.boundPullUpsListener = this.pullUpsListener;
            this.boundPushUpsListener = this.pushUpsListener;
            this.boundSquatsListener = this.squatsListener;
            this.boundWeightListener = this.weightListener;
        }
        // Runs each included binding's pending work within this pass, including text just set
        // above.
        ViewDataBinding.executeBindingsOn(this.firstNav);
        ViewDataBinding.executeBindingsOn(this.secondNav);
        ViewDataBinding.executeBindingsOn(this.thirdNav);
        ViewDataBinding.executeBindingsOn(this.fourthNav);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstNav.hasPendingBindings()) {
            return true;
        }
        if (this.secondNav.hasPendingBindings()) {
            return true;
        }
        if (this.thirdNav.hasPendingBindings()) {
            return true;
        }
        if (this.fourthNav.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 512;
        }
        this.firstNav.invalidateAll();
        this.secondNav.invalidateAll();
        this.thirdNav.invalidateAll();
        this.fourthNav.invalidateAll();
        requestRebind();
    }
}
