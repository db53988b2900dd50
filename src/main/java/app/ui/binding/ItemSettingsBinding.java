/*
 * Binds a settings button row to a view model that supplies title, value and footer texts, an
 * image resource, a title color resource, and flags for the arrow and the image. The superclass
 * constructor receives the views found by tag or by id, and this class adds a footer text view and
 * the outer layout. setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2. executeBindings
 * reads every property once, turns flags into visibility constants and the color resource into a
 * color, then writes all views; the row's click listener is set only under 0x2. Clicks call
 * performClick on the current view model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.ClickListener;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.settings.items.SettingsButtonItem;
import com.lorberia.workout100days.utils.bindings.ImageViewBindingsKt;
import com.lorberia.workout100days.utils.bindings.TextViewBindingsKt;

public class ItemSettingsBinding extends ProgressCardBinding implements ClickListener.ClickCallback  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These three views carry no binding tag, so they are found by resource id and placed in
        // slots 7, 8 and 9 of the bindings array; slots 0 to 6 come from tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.buttonMarginTop, 7);
        sViewsWithIds.put(R.id.itemSettingsWhiteBackground, 8);
        sViewsWithIds.put(R.id.buttonMarginBottom, 9);
    }
    // views
    private final TextView summaryText;
    private final RelativeLayout rootLayout2;
    // listeners
    private final android.view.View.OnClickListener clickListener;

    public ItemSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the total slot count, covering tagged slots 0 to 6 and id-mapped slots 7 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (View) bindings[9]
                , (View) bindings[7]
                , (FrameLayout) bindings[8]
                , (ImageView) bindings[5]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Tags are cleared after lookup only for tagged views; the three id-mapped views had no
        // binding tag and are left alone.
        this.rootLayout.setTag(null);
        this.rootLayout2 = (RelativeLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.summaryText = (TextView) bindings[6];
        this.summaryText.setTag(null);
        this.iconImage.setTag(null);
        this.arrowImage.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.clickListener = new ClickListener(this, 1);
        // Sets the flags to exactly 0x2, dropping the all-ones initial value, so the first pass
        // both attaches the listener and binds all properties.
        invalidateAll();
    }

    // Callback Implementations
    @Override
    public final void onItemClick(int sourceId, View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        SettingsButtonItem viewModel = this.viewModel;


        // Clicks with no view model set are ignored.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.performClick();
        }
    }
    public void setViewModel(SettingsButtonItem viewModel) {
        this.viewModel = viewModel;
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
            setViewModel((SettingsButtonItem) variable);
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes arriving mid-pass mark a new bit and
            // schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String viewModelValueText = null;
        java.lang.String viewModelText = null;
        // boolean
        boolean viewModelShowArrow = false;
        java.lang.String viewModelFooterText = null;
        java.lang.Integer viewModelImageResource = null;
        // viewModel
        SettingsButtonItem viewModel = this.viewModel;
        // int
        int viewModelShowArrowViewVISIBLEViewINVISIBLE = 0;
        // boolean
        boolean viewModelShowImage = false;
        // int
        int viewModelTextColorResource = 0;
        // int
        int contextCompatGetColorViewModelTextColorResource = 0;
        // int
        int viewModelImageResourceViewDataBindingSafeUnboxViewModelImageResource = 0;
        // boolean
        boolean viewModelFooterTextIsEmpty = false;
        // int
        int viewModelShowImageViewVISIBLEViewGONE = 0;
        // int
        int viewModelFooterTextIsEmptyViewGONEViewVISIBLE = 0;

        if ((dirtyFlags & 0x3L) != 0) {



            // With a null view model every property keeps its default: texts null, flags false,
            // image resource null and color resource 0.
            if (viewModel != null) {
                // read viewModel.valueText
                viewModelValueText = viewModel.getValueText();
                // read viewModel.text
                viewModelText = viewModel.getText();
                // read viewModel.showArrow
                viewModelShowArrow = viewModel.getShowArrow();
                // read viewModel.footerText
                viewModelFooterText = viewModel.getFooterText();
                // read viewModel.imageResource
                viewModelImageResource = viewModel.getImageResource();
                // read viewModel.showImage
                viewModelShowImage = viewModel.getShowImage();
                // read viewModel.textColorResource
                viewModelTextColorResource = viewModel.getTextColorResource();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowArrow) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelShowImage) {
                    dirtyFlags |= 0x80L;
                }
                else {
                    dirtyFlags |= 0x40L;
                }
            }


            // read viewModel.showArrow ? @android:0 : @android:4
            viewModelShowArrowViewVISIBLEViewINVISIBLE = ((viewModelShowArrow) ? (View.VISIBLE) : (View.INVISIBLE));
            // read viewModel.showImage ? @android:0 : @android:8
            viewModelShowImageViewVISIBLEViewGONE = ((viewModelShowImage) ? (View.VISIBLE) : (View.GONE));
            // read ContextCompat.getColor(root.context, viewModel.textColorResource)
            contextCompatGetColorViewModelTextColorResource = ContextCompat.getColor(this.getRoot().getContext(), viewModelTextColorResource);



            // read ViewDataBinding.safeUnbox(viewModel.imageResource)
            viewModelImageResourceViewDataBindingSafeUnboxViewModelImageResource = ViewDataBinding.safeUnbox(viewModelImageResource);


            // A null footerText leaves the empty flag false, so the footer view stays VISIBLE with
            // no text; only an empty string such as "" makes it GONE.
            if (viewModelFooterText != null) {

                // read viewModel.footerText.empty
                viewModelFooterTextIsEmpty = viewModelFooterText.isEmpty();
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(viewModelFooterTextIsEmpty) {
                    dirtyFlags |= 0x8L;
                }
                else {
                    dirtyFlags |= 0x4L;
                }
            }


            // read viewModel.footerText.empty ? @android:8 : @android:0
            viewModelFooterTextIsEmptyViewGONEViewVISIBLE = ((viewModelFooterTextIsEmpty) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Only the invalidate bit reattaches the listener; a new view model alone does not
            // need it, because onItemClick reads this.viewModel at click time.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.summaryText, viewModelFooterText);
            this.summaryText.setVisibility(viewModelFooterTextIsEmptyViewGONEViewVISIBLE);
            // iconImage follows showArrow: true gives View.VISIBLE, and false gives
            // View.INVISIBLE, which still reserves its space in the layout.
            this.iconImage.setVisibility(viewModelShowArrowViewVISIBLEViewINVISIBLE);
            // Receives 0 when imageResource is null, through safeUnbox above.
            ImageViewBindingsKt.setImageViewResource(this.arrowImage, viewModelImageResourceViewDataBindingSafeUnboxViewModelImageResource);
            // arrowImage is View.GONE when showImage is false, so it takes no space at all.
            this.arrowImage.setVisibility(viewModelShowImageViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.titleText, viewModelText);
            // The color resource was already resolved with the root view's context, so
            // setTextColorResource receives a color value, not a resource id.
            TextViewBindingsKt.setTextColorResource(this.titleText, contextCompatGetColorViewModelTextColorResource);
            TextViewBindingAdapter.setText(this.subtitleText, viewModelValueText);
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is pending, including before the first executeBindings.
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
