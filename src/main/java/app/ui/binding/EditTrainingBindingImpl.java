/*
 * Concrete binding that shows an ExecutionCircleRowItem's title and three visibility flags and
 * routes two button clicks back to it. setViewModel and invalidateAll set bits in mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and updates
 * only what they cover. Both click listeners are ClickListener instances pointing back at this
 * object, which receives them in onItemClick and picks the view-model method by the listener's id.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.ui.listeners.ClickListener;
import com.lorberia.workout100days.screens.activity_edit_training.training_execution.items.ExecutionCircleRowItem;

public class EditTrainingBindingImpl extends EditTrainingBinding implements ClickListener.ClickCallback
{

   private static final ViewDataBinding.IncludedLayouts sIncludes;
   private static final SparseIntArray sViewsWithIds;

   /**
    * Bit 1 means the view model changed and bit 2 means a full invalidate. The constructor's
    * invalidateAll overwrites this all-ones starting value with 2.
    */
   private long mDirtyFlags = -1;
   private final LinearLayout contentLayout;

   private final View.OnClickListener onClickListenerNext;
   private final View.OnClickListener onClickListenerPrevious;

   static
   {
      sIncludes = null;
      sViewsWithIds = null;
   }

   public EditTrainingBindingImpl(DataBindingComponent componentBinding,
                                  View root)
   {
      // Five binding slots are mapped; with no included layouts and no id table, views are found
      // only through their binding tags.
      this(   componentBinding,
              root,
              ViewDataBinding.mapBindings(componentBinding, root, 5, sIncludes, sViewsWithIds));
   }


   private EditTrainingBindingImpl(DataBindingComponent bindingComponent,
                                   View root,
                                   Object[] bindings)
   {

      // Slot 2 becomes loginButtonLeft, slot 4 loginButtonRight, slot 3 cancelButton and slot 1
      // titleText, while slot 0 is the root LinearLayout kept below.
      super(   bindingComponent,
               root,
               0,
               (ImageView)bindings[2],
               (Button)bindings[4],
               (Button)bindings[3],
               (TextView)bindings[1]);

      // Clears the binding tags that mapBindings used to locate these views.
      loginButtonLeft.setTag(null);
      loginButtonRight.setTag(null);
      contentLayout = (LinearLayout)bindings[0];
      contentLayout.setTag(null);
      cancelButton.setTag(null);
      titleText.setTag(null);

      setRootTag(root);

      // Id 1 is dispatched to onNextClicked and id 2 to onStopClicked in onItemClick.
      onClickListenerNext = new ClickListener(this, 1);
      onClickListenerPrevious = new ClickListener(this, 2);

      invalidateAll();
   }

   @Override
   public final void onItemClick(int position, View view)
   {
      ExecutionCircleRowItem viewModel = null;
      switch (position)
      {
         case 1:
            viewModel = this.mViewModel;
            boolean viewModelNotNull = (viewModel != null);
            if (viewModelNotNull)
            {
               viewModel.onNextClicked();
            }
            break;

         case 2:
            viewModel = this.mViewModel;
            viewModelNotNull = (viewModel != null);
            if (viewModelNotNull)
            {
               viewModel.onStopClicked();
            }
            break;
      }

   }

   /**
    * Marks only bit 1, so the next executeBindings refreshes visibility and title but leaves the
    * click listeners as they are.
    */
   public void setViewModel(ExecutionCircleRowItem viewModel)
   {
      this.mViewModel = viewModel;
      synchronized (this)
      {
         mDirtyFlags |= 1;
      }
      notifyPropertyChanged(1);
      super.requestRebind();
   }

   @Override
   public boolean setVariable(int variableId,
                              Object variable)
   {
      boolean variableSet = true;
      // Variable id 1 is the only one accepted; any other id returns false without changing state.
      if (1 == variableId)
      {
         setViewModel((ExecutionCircleRowItem)variable);
      }
      else
      {
         variableSet = false;
      }
      return variableSet;
   }

   @Override
   protected boolean onFieldChange(int localFieldId,
                                   Object object,
                                   int fieldId)
   {
      // No observable fields are registered, so every field change returns false.
      switch (localFieldId)
      {
         default:
            return false;
      }
   }

   @Override
   protected void executeBindings()
   {
      long dirtyFlags = 0;
      synchronized (this)
      {
         dirtyFlags = mDirtyFlags;
         mDirtyFlags = 0;
      }

      boolean viewModelLeftVisible = false;
      boolean viewModelDoneVisible = false;
      String viewModelTitle = null;
      boolean viewModelSpecial=false;
      int viewModelLeftVisibleViewVISIBLEViewGONE = 0;
      int viewModelSpecialViewVISIBLEViewGONE = 0;
      int viewModelDoneVisibleViewVISIBLEViewGONE = 0;

      ExecutionCircleRowItem viewModel = this.mViewModel;

      // Mask 3 covers both bits, so a new view model or a full invalidate recomputes all four
      // values. With a null view model every flag stays false, which hides all three views, and
      // the title is null.
      if ((dirtyFlags & 3) != 0)
      {

         if (viewModel != null)
         {

            viewModelDoneVisible= viewModel.getStopButtonVisible();

            viewModelSpecial = viewModel.getPassed();

            viewModelTitle = viewModel.getTitle();

            viewModelLeftVisible=viewModel.getCurrent();

         }

         if ((dirtyFlags & 3) != 0)
         {
            dirtyFlags |= viewModelDoneVisible?8L:4L;
         }

         if ((dirtyFlags & 3) != 0)
         {
            dirtyFlags |= viewModelSpecial?128L:64L;
         }
         if ((dirtyFlags & 3) != 0)
         {
            dirtyFlags |= viewModelLeftVisible?32L:16L;
         }

         viewModelDoneVisibleViewVISIBLEViewGONE = viewModelDoneVisible?View.VISIBLE:View.GONE;
         viewModelSpecialViewVISIBLEViewGONE=viewModelSpecial?View.VISIBLE:View.GONE;
         viewModelLeftVisibleViewVISIBLEViewGONE=viewModelLeftVisible?View.VISIBLE:View.GONE;
            }


      if ((dirtyFlags & 3) != 0)
      {
         // loginButtonLeft follows getPassed, loginButtonRight follows getStopButtonVisible and
         // cancelButton follows getCurrent. For example, getCurrent false hides cancelButton with
         // GONE, so it takes no layout space.
         loginButtonLeft.setVisibility(viewModelSpecialViewVISIBLEViewGONE);
         loginButtonRight.setVisibility(viewModelDoneVisibleViewVISIBLEViewGONE);
         cancelButton.setVisibility(viewModelLeftVisibleViewVISIBLEViewGONE);
         TextViewBindingAdapter.setText(titleText, viewModelTitle);
      }


      // Only invalidateAll sets bit 2, so the listeners are attached once after construction:
      // cancelButton fires id 1 (next) and loginButtonRight fires id 2 (stop).
      if ((dirtyFlags & 2) != 0)
      {
         this.loginButtonRight.setOnClickListener(this.onClickListenerPrevious);

         this.cancelButton.setOnClickListener(onClickListenerNext);
      }


   }

   @Override
   public boolean hasPendingBindings()
   {
      synchronized (this)
      {
         if (mDirtyFlags != 0)
         {
            return true;
         }
         return false;
      }
   }

   /**
    * Marks all the binding expressions dirty and can be used to invalidate all
    * the bindings.
    */
   @Override
   public void invalidateAll()
   {
      synchronized (this)
      {
         // Assigns bit 2 rather than OR-ing it, which drops a pending bit 1; the view model is
         // still reread because mask 3 in executeBindings includes bit 2.
         mDirtyFlags = 0x2L;
      }
      requestRebind();
   }
}
