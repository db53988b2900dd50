/*
 * Binds a ProgressItem to a progress card and routes the card's taps back to that item. The
 * constructor maps 32 views from the root, passes them positionally to MainScreenBinding and
 * creates six ClickListener objects, each given an index. setViewModel stores the item and marks
 * dirty bit 0x1. executeBindings later copies the item's texts, visibility states and clickability
 * onto the views, and on a full invalidation (0x2) it attaches the click listeners. A tap reaches
 * onItemClick with an index, which calls the matching method on the current item.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import app.ui.listeners.ClickListener;

import com.lorberia.workout100days.R;
import com.lorberia.workout100days.screens.activity_main.progressitem.ProgressItem;
import com.lorberia.workout100days.utils.bindings.TextViewBindingsKt;

public class MainFragmentBinding extends MainScreenBinding implements ClickListener.ClickCallback {
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 19 to 31 are found through these ids. The remaining slots, 0 to 18, are located
     * without an entry.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.changeProgress, 19);
        sViewsWithIds.put(R.id.trainingTypeImage, 20);
        sViewsWithIds.put(R.id.trainingTypeTitle, 21);
        sViewsWithIds.put(R.id.pullUpsImage, 22);
        sViewsWithIds.put(R.id.pullUpsTitle, 23);
        sViewsWithIds.put(R.id.pushUpsImage, 24);
        sViewsWithIds.put(R.id.pushUpsTitle, 25);
        sViewsWithIds.put(R.id.squatsImage, 26);
        sViewsWithIds.put(R.id.squatsTitle, 27);
        sViewsWithIds.put(R.id.progressPhotosLayout, 28);
        sViewsWithIds.put(R.id.progressPhotoContainer1, 29);
        sViewsWithIds.put(R.id.progressPhotoContainer2, 30);
        sViewsWithIds.put(R.id.progressPhotoContainer3, 31);
    }

    /**
     * Slot 0, the root row. It is kept here rather than in MainScreenBinding.
     */
    @NonNull
    private final LinearLayout progressRow;

    @NonNull
    private final TextView progressTitle;

    // dirty_flag
    private long dirtyFlags = -1;
    /**
     * The six listeners are created once and never replaced. For that reason they are attached
     * only on a full invalidation, not each time the item changes.
     */
    @NonNull
    private final View.OnClickListener shareClickListener;
    @NonNull
    private final View.OnClickListener progressPhotosClickListener;
    @NonNull
    private final View.OnClickListener editClickListener;
    @NonNull
    private final View.OnClickListener deleteClickListener;
    @NonNull
    private final View.OnClickListener cardClickListener;
    @NonNull
    private final View.OnClickListener infoClickListener;

    public MainFragmentBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 32 slots, indices 0 to 31, the highest index the private constructor reads.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }

    private MainFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments line up by position with MainScreenBinding's constructor. For example, slot 1
        // becomes cardLayout, slot 17 dayCountText and slot 9 weightText.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[19]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[17]
                , (ImageView) bindings[13]
                , (ImageView) bindings[14]
                , (ImageView) bindings[15]
                , (ImageView) bindings[4]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[8]
                , (FrameLayout) bindings[29]
                , (FrameLayout) bindings[30]
                , (FrameLayout) bindings[31]
                , (LinearLayout) bindings[28]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (ImageView) bindings[22]
                , (TextView) bindings[23]
                , (TextView) bindings[10]
                , (ImageView) bindings[24]
                , (TextView) bindings[25]
                , (TextView) bindings[11]
                , (LinearLayout) bindings[16]
                , (ImageView) bindings[26]
                , (TextView) bindings[27]
                , (TextView) bindings[12]
                , (ImageView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[18]
                , (TextView) bindings[9]);
        // Every view whose tag is cleared here comes from slots 0 to 18, the slots found without
        // an id entry.
        this.cardLayout.setTag(null);
        this.dayCountText.setTag(null);
        this.progressRow = (LinearLayout) bindings[0];
        this.progressRow.setTag(null);
        // Slot 5. Its visibility follows the item's fill-progress flag.
        this.progressTitle = (TextView) bindings[5];
        this.progressTitle.setTag(null);
        this.deleteButton.setTag(null);
        this.shareButton.setTag(null);
        this.editButton.setTag(null);
        this.statusIcon.setTag(null);
        this.statusText.setTag(null);
        this.pullUpsRow.setTag(null);
        this.pushUpsRow.setTag(null);
        this.pullUpsCount.setTag(null);
        this.pushUpsCount.setTag(null);
        this.squatsCount.setTag(null);
        this.squatsTitleText.setTag(null);
        this.squatsRow.setTag(null);
        this.dateText.setTag(null);
        this.progressPhotosButton.setTag(null);
        this.weightText.setTag(null);

        setRootTag(root);
        // listeners
        this.shareClickListener = new ClickListener(this, 3);
        // Each index is the case onItemClick switches on: 1 for the card, 2 for edit, 3 for share,
        // 4 for info, 5 for delete and 6 for progress photos.
        this.progressPhotosClickListener = new ClickListener(this, 6);
        this.editClickListener = new ClickListener(this, 2);
        this.deleteClickListener = new ClickListener(this, 5);
        this.cardClickListener = new ClickListener(this, 1);
        this.infoClickListener = new ClickListener(this, 4);
        // Called after the listeners exist, since the first full pass attaches them.
        invalidateAll();
    }

    /**
     * In dirtyFlags, 0x1 means a new item and 0x2 a full invalidation. The field starts at -1, so
     * everything is pending until the first pass.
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
            dirtyFlags = 0x2L;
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
        // Only variable id 1 is handled. Other ids return false.
        if (1 == variableId) {
            setViewModel((ProgressItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable ProgressItem viewModel) {
        // The item goes into the inherited listener field, which both executeBindings and
        // onItemClick read.
        this.listener = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProgressItem listener = this.listener;
        // Nonzero when either a new item or a full invalidation is pending.
        long dirtyFlags_0x3 = dirtyFlags & 0x3L;
        boolean available = false;
        String dateTextGetDate;
        String pullUpsCountGetFormattedPullups;
        String pushUpsCountGetFormattedPushups;
        String weightTextGetWeight;
        int progressTitleVisibility;
        int pullUpsRowVisibility;
        int statusVisibility;
        int pullUpsCountVisibility;
        int title;

        if (dirtyFlags_0x3 != 0) {
            boolean draw;
            boolean listenerGetIsAvailable_;
            boolean listenerGetIsFillProgressVisible;
            // With a null item every string is null, every flag is false and the title resource is
            // 0. The status views, push-ups row, squats row, pull-ups row and progress title then
            // end up GONE, while pullUpsCount is shown.
            if (listener != null) {
                title = listener.getTitleResource();
                weightTextGetWeight = listener.getWeight();
                dateTextGetDate = listener.getSquats();
                pushUpsCountGetFormattedPushups = listener.getPushUps();
                pullUpsCountGetFormattedPullups = listener.getPullUps();
                draw = listener.getHasProgress();
                listenerGetIsAvailable_ = listener.isAvailable();
                listenerGetIsFillProgressVisible = listener.getFillProgressVisible();
            } else {
                weightTextGetWeight = null;
                dateTextGetDate = null;
                pushUpsCountGetFormattedPushups = null;
                pullUpsCountGetFormattedPullups = null;
                listenerGetIsFillProgressVisible = false;
                title = 0;
                draw = false;
                listenerGetIsAvailable_ = false;
            }
            if (dirtyFlags_0x3 != 0) {
                if (draw) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (listenerGetIsAvailable_) {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x4L;
                    dirtyFlags |= 0x10L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (listenerGetIsFillProgressVisible) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. The hasProgress flag drives statusIcon,
            // statusText, pushUpsRow and squatsRow together.
            statusVisibility = draw ? 0 : 8;
            pullUpsRowVisibility = listenerGetIsAvailable_ ? 0 : 8;
            // pullUpsRow and pullUpsCount are always opposite. An available item gives pullUpsRow
            // 0 (visible) and pullUpsCount 8 (gone), and an unavailable one the reverse.
            pullUpsCountVisibility = listenerGetIsAvailable_ ? 8 : 0;
            progressTitleVisibility = listenerGetIsFillProgressVisible ? 0 : 8;
            available = listenerGetIsAvailable_;
        } else {
            dateTextGetDate = null;
            pullUpsCountGetFormattedPullups = null;
            pushUpsCountGetFormattedPushups = null;
            weightTextGetWeight = null;
            progressTitleVisibility = 0;
            pullUpsRowVisibility = 0;
            statusVisibility = 0;
            pullUpsCountVisibility = 0;
            title = 0;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // An unavailable item leaves the card unfocusable and, through setOnClick,
            // unclickable, while its listener stays attached.
            this.cardLayout.setFocusable(available);
            ViewBindingAdapter.setOnClick(this.cardLayout, this.cardClickListener, available);
            this.progressTitle.setVisibility(progressTitleVisibility);
            this.statusIcon.setVisibility(statusVisibility);
            this.statusText.setVisibility(statusVisibility);
            this.pullUpsRow.setVisibility(pullUpsRowVisibility);
            this.pushUpsRow.setVisibility(statusVisibility);
            this.pullUpsCount.setVisibility(pullUpsCountVisibility);
            // The title string resource goes to pushUpsCount. The item's pull-ups text goes to
            // squatsCount, its push-ups text to squatsTitleText, its squats text to dateText and
            // its weight to weightText.
            TextViewBindingsKt.setTextViewResource(this.pushUpsCount, title);
            TextViewBindingAdapter.setText(this.squatsCount, pullUpsCountGetFormattedPullups);
            TextViewBindingAdapter.setText(this.squatsTitleText, pushUpsCountGetFormattedPushups);
            this.squatsRow.setVisibility(statusVisibility);
            TextViewBindingAdapter.setText(this.dateText, dateTextGetDate);
            TextViewBindingAdapter.setText(this.weightText, weightTextGetWeight);
        }

        // Only a full invalidation attaches the fixed listeners. dayCountText gets index 5,
        // deleteButton index 2, shareButton index 3, editButton index 4 and progressPhotosButton
        // index 6.
        if ((dirtyFlags & 0x2L) != 0) {
            this.dayCountText.setOnClickListener(this.deleteClickListener);
            this.deleteButton.setOnClickListener(this.editClickListener);
            this.shareButton.setOnClickListener(this.shareClickListener);
            this.editButton.setOnClickListener(this.infoClickListener);
            this.progressPhotosButton.setOnClickListener(this.progressPhotosClickListener);
        }
    }

    @Override
    public final void onItemClick(int index, View view) {
        switch (index) {
            // Index 1 comes from the card listener and calls onChangeProgressClick.
            case 1:
                ProgressItem progressItemCallback1 = listener;
                boolean MainFragmentBindingAndroidDatabindingViewDataBindingSafeUnboxListener = progressItemCallback1 != null;
                if (MainFragmentBindingAndroidDatabindingViewDataBindingSafeUnboxListener) {
                    progressItemCallback1.onChangeProgressClick();
                }
                break;
            // Index 2 is the listener on deleteButton and calls onImageFrontClick. Index 3
            // (shareButton) calls onImageBackClick, and index 4 (editButton) calls
            // onImageSideClick.
            case 2:
                ProgressItem progressItemCallback2 = listener;
                boolean listener1 = progressItemCallback2 != null;
                if (listener1) {
                    progressItemCallback2.onImageFrontClick();
                }
                break;
            case 3:
                ProgressItem progressItemCallback3 = listener;
                boolean listener2 = progressItemCallback3 != null;
                if (listener2) {
                    progressItemCallback3.onImageBackClick();
                }
                break;
            case 4:
                ProgressItem progressItemCallback4 = listener;
                boolean listener3 = progressItemCallback4 != null;
                if (listener3) {
                    progressItemCallback4.onImageSideClick();
                }
                break;
            // Indexes 5 (dayCountText) and 6 (progressPhotosButton) call the item's two share
            // handlers.
            case 5:
                ProgressItem progressItemCallback5 = listener;
                boolean listener4 = progressItemCallback5 != null;
                if (listener4) {
                    progressItemCallback5.onShareFacebookClick();
                }
                break;
            case 6:
                ProgressItem progressItemCallback6 = listener;
                boolean listener5 = progressItemCallback6 != null;
                if (listener5) {
                    progressItemCallback6.onShareVkClick();
                }
                break;
            // Any other index is ignored.
            default:
                break;
        }
    }
}
