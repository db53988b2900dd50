/*
 * Binding for a screen that has no variables and no observed fields, so it only carries view
 * references and the scheduling state ViewDataBinding expects. mapBindings collects six views: the
 * root LinearLayout at index 0 and five views found by id at indices 1 to 5, which the constructor
 * hands to FinishTrainingBindingBase.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.R;

public class FinishTrainingBinding extends FinishTrainingBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives each of the five child view ids its slot in the bindings array built by mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;


    static {
        sViewsWithIds.put(R.id.topMarginView, 1);
        sViewsWithIds.put(R.id.textCircleOrApproach, 2);
        sViewsWithIds.put(R.id.executionDoneImage, 3);
        sViewsWithIds.put(R.id.nextCircleOrApproach, 4);
        sViewsWithIds.put(R.id.finishTrainingButton, 5);
    }

    public FinishTrainingBinding( DataBindingComponent component,  View root) {
        this(component, root, mapBindings(component, root, 6, sIncludes, sViewsWithIds));
    }

    private FinishTrainingBinding( DataBindingComponent component,  View root,  Object[] bindings) {
        super(component, root, 0, (ImageView) bindings[3], (Button) bindings[5], (Button) bindings[4], (TextView) bindings[2], (FrameLayout) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId,  Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange( int i,  Object obj, int i2) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }
}
