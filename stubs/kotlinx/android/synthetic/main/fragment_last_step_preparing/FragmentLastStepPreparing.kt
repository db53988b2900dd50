// Stand-in for what the Kotlin Android Extensions plugin (kotlinx.android.synthetic, removed from
// Kotlin) generated for the layout fragment_last_step_preparing: one extension property per view id,
// looked up in the fragment's view, null while the fragment has no view (platform types, as the
// plugin's). Written for LastStepPreparingFragment's uses only.
package kotlinx.android.synthetic.main.fragment_last_step_preparing

import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.Fragment
import com.lorberia.workout100days.R

/**
 * Each access searches the fragment's view again, unlike the plugin, which caches found views per
 * fragment until its view is destroyed.
 */
val Fragment.snackbarContainer get() = SyntheticViews.find<CoordinatorLayout>(this, R.id.snackbarContainer)
val Fragment.toolbar get() = SyntheticViews.find<Toolbar>(this, R.id.toolbar)
val Fragment.articleAims get() = SyntheticViews.find<TextView>(this, R.id.articleAims)
val Fragment.articleOrganisation get() = SyntheticViews.find<TextView>(this, R.id.articleOrganisation)
val Fragment.articleFaq get() = SyntheticViews.find<TextView>(this, R.id.articleFaq)
val Fragment.fillParameters get() = SyntheticViews.find<LinearLayout>(this, R.id.fillParameters)
val Fragment.textFillParameters get() = SyntheticViews.find<TextView>(this, R.id.textFillParameters)
val Fragment.iconFillParameters get() = SyntheticViews.find<ImageView>(this, R.id.iconFillParameters)
val Fragment.fillPhotos get() = SyntheticViews.find<LinearLayout>(this, R.id.fillPhotos)
val Fragment.textFillPhotos get() = SyntheticViews.find<TextView>(this, R.id.textFillPhotos)
val Fragment.iconFillPhotos get() = SyntheticViews.find<ImageView>(this, R.id.iconFillPhotos)
val Fragment.buttonGo get() = SyntheticViews.find<Button>(this, R.id.buttonGo)
val Fragment.vkButton get() = SyntheticViews.find<Button>(this, R.id.vkButton)
val Fragment.facebookButton get() = SyntheticViews.find<Button>(this, R.id.facebookButton)
