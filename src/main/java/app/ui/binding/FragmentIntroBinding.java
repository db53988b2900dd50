/*
 * Binding for the intro fragment that has no variables and no observed fields. mapBindings builds
 * a three-slot array with the root RelativeLayout at index 0 and the title and description
 * TextViews at indices 1 and 2, found by id. The two TextViews are handed to IntroTextBindingBase.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorberia.workout100days.R;

public class FragmentIntroBinding extends IntroTextBindingBase {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the title id slot 1 and the description id slot 2 in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    private long dirtyFlags = -1;
    private final RelativeLayout rootLayout;

    static {
        sViewsWithIds.put(R.id.fragmentIntroTitle, 1);
        sViewsWithIds.put(R.id.fragmentIntroDescription, 2);
    }

    public FragmentIntroBinding( DataBindingComponent component,  View root) {
        this(component, root, mapBindings(component, root, 3, sIncludes, sViewsWithIds));
    }

    private FragmentIntroBinding( DataBindingComponent component,  View root,  Object[] bindings) {
        // Passes the description before the title, matching the argument order of
        // IntroTextBindingBase.
        super(component, root, 0,  (TextView) bindings[2], (TextView) bindings[1]);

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
