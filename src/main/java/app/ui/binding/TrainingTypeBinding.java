/*
 * Binding for a training-type item that has no variables and no observed fields. mapBindings fills
 * four slots: the root RelativeLayout at index 0 and, by id, the image, title and count views at
 * indices 1 to 3. The constructor passes them to TrainingTypeBindingBase as count, image, title,
 * so callers set their content directly through those fields.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.R;

public class TrainingTypeBinding extends TrainingTypeBindingBase  {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the image, title and count ids their slots 1, 2 and 3 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.trainingTypeImage, 1);
        sViewsWithIds.put(R.id.trainingTypeTitle, 2);
        sViewsWithIds.put(R.id.trainingTypeCount, 3);
    }

    public TrainingTypeBinding( DataBindingComponent component,  View root) {
        this(component, root, mapBindings(component, root, 4, sIncludes, sViewsWithIds));
    }

    private TrainingTypeBinding( DataBindingComponent component,  View root,  Object[] bindings) {
        // The order here is count, image, title, which matches the base constructor's parameters
        // rather than the slot order.
        super(component, root, 0, (TextView) bindings[3], (ImageView) bindings[1], (TextView) bindings[2]);

        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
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
    public boolean setVariable(int variableId,  Object variable) {
        return true;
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
