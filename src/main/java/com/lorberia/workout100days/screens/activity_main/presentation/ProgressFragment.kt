/*
 * Shows the workout progress screen: a list of days, each with three photo slots (front, back and
 * side) filled from files named by day and slot number. For each slot, a bitmap is decoded off the
 * main thread with RxJava and then handed to Glide for display; a missing or unreadable photo
 * shows a placeholder instead. The adapter is built once in onResume over the shared items list,
 * which showProgressList refills. The ProgressView overrides also open a stored photo in a viewer
 * app, share a day's text to Facebook or VK, and show a choice dialog. A connectivity subscription
 * started in onViewCreated drives the sync icon and is disposed in onDestroyView.
 */
package com.lorberia.workout100days.screens.activity_main.presentation

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.crashlytics.android.Crashlytics
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.share.Sharer
import com.facebook.share.model.ShareLinkContent
import com.facebook.share.widget.ShareDialog
import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.MainActivity
import com.lorberia.workout100days.screens.activity_main.progressitem.ProgressItem
import com.vk.sdk.VKCallback
import com.vk.sdk.VKSdk
import com.vk.sdk.api.VKError
import com.vk.sdk.dialogs.VKShareDialogBuilder
import app.binding.BindingAdapter
import app.binding.BindingBuilder
import app.binding.StableIdProvider
import com.lorberia.workout100days.R.id as ViewIds
import app.network.ConnectivityState
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.ui.binding.MainScreenBinding
import app.util.MediaUris
import app.util.TextUtils.empty as emptyString
import app.util.TextUtils.externalFilesFile
import app.util.BitmapUtilsKt.loadRotatedBitmap
import app.util.BitmapUtilsKt.loadScaledBitmap
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.File
import javax.inject.Inject

class ProgressFragment : ArticleBaseFragment(), ProgressView {

	companion object {
		/**
		 * Permission scope passed to VKSdk.login when the VK session turns out to be logged out.
		 */
		private val vkScope = arrayOf("wall", "photos", "nohttps")
	}

	/**
	 * The list given to the BindingAdapter; showProgressList clears and refills this same instance
	 * before notifying.
	 */
	private val items = ArrayList<StableIdProvider>()
	/**
	 * Stays null until showDayMessage runs, so onActivityResult forwards nothing before a Facebook
	 * share has started.
	 */
	private var callbackManager: CallbackManager? = null
	private var shareDialog: ShareDialog? = null
	/**
	 * Kept across view recreation; onResume attaches it to each new RecyclerView instead of
	 * building another.
	 */
	private var adapter: BindingAdapter? = null
	/**
	 * Set in onViewCreated and disposed in onDestroyView, so the icon updates stop with the view.
	 */
	private var connectivityDisposable: Disposable? = null

	/**
	 * Filled by setupViews through the host activity's ViewInjector.
	 */
	@Inject
	lateinit var presenter: ActivityMainState

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View? = inflater.inflate(R.layout.fragment_progress, container, false)

	/**
	 * Returns null when the view is not created yet or has no snackbarContainer.
	 */
	override fun getRootView(): View? = view?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)

	/**
	 * The cast throws ClassCastException if the host activity does not implement ViewInjector.
	 */
	override fun setupViews() = (activity as ViewInjector).inject(this)

	/**
	 * Example: day 3, slot 2 gives "workout_photo_3_2.jpg"; slots 1, 2 and 3 are the front, back
	 * and side photos in setupAdapter.
	 */
	private fun buildPhotoFileName(day: Int, photo: Int) = "workout_photo_${day}_$photo.jpg"

	/**
	 * Emits exactly one bitmap or one error, with no completion. It first decodes through the
	 * image's content URI with loadRotatedBitmap at size 350, and then falls back to
	 * loadScaledBitmap on the raw file. The work runs on whatever scheduler the caller picks with
	 * subscribeOn.
	 */
	private fun readBitmapFromFile2(path: String, context: Context): Observable<Bitmap> {
		val options = BitmapFactory.Options()
		options.inPreferredConfig = Bitmap.Config.RGB_565
		return Observable.create<Bitmap> {
			try {
				var bitmap: Bitmap? = null
				val file = File(path)
				val uri = MediaUris.getImageContentUri(file, context)
				// With no content URI, bitmap stays null and the direct file decode below is
				// tried.
				if (uri != null) {
					bitmap = loadRotatedBitmap(uri, 350, context)
				}
				if (bitmap != null) {
					Log.w("myLogs", "bitmap/uri exists at " + path)
					it.onNext(bitmap)
				} else {
					bitmap = loadScaledBitmap(file, 350)
					if (bitmap != null) {
						Log.w("myLogs", "bitmap exists at " + path)
						it.onNext(bitmap)
					} else {
						Log.e("myLogs", "bitmap does not exist at " + path)
						it.onError(Exception("unable to get bitmap from file '$path'"))
					}
				}
			} catch (ex: Exception) {
				it.onError(Exception("unable to get bitmap from file '$path'", ex))
			}
		}
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		// true selects the active sync icon and false the plain one; the ?. calls skip the update
		// once the view is gone.
		connectivityDisposable = ConnectivityState.stateSubject
			.observeOn(AndroidSchedulers.mainThread())
			.subscribeBy {
				this@ProgressFragment.view?.findViewById<ImageView>(ViewIds.progress)?.setImageDrawable(
					ResourcesCompat.getDrawable(
						resources,
						when (it) {
							true -> R.drawable.ic_sync_active
							false -> R.drawable.ic_sync
						},
						null
					)
				)
			}
		(activity as? MainActivity)?.showNavigationBar()
		(activity as? BaseActivity)?.setSupportActionBar(requireView().findViewById(ViewIds.toolbar))
		requireView().findViewById<Toolbar>(ViewIds.toolbar).apply {
			setTitle(getString(R.string.progress))
		}
		requireView().findViewById<RecyclerView>(ViewIds.progressRecyclerView)?.apply {
			layoutManager = LinearLayoutManager(activity)
			// With no item animator, notifyDataSetChanged redraws rows without change animations.
			itemAnimator = null
		}
	}

	override fun onResume() {
		super.onResume()
		// The adapter is built only on the first resume of this fragment instance.
		if (adapter == null) {
			setupAdapter()
		}
		val recycler = view?.findViewById<RecyclerView>(ViewIds.progressRecyclerView)
		recycler?.adapter = adapter
	}

	private fun setupAdapter() {
		val adapter = BindingAdapter(items, 1, true)
		// Runs on every bind. The row position maps to a day as position + 1, so row 0 reads
		// workout_photo_1_1 through workout_photo_1_3.
		val b = BindingBuilder<MainScreenBinding>(R.layout.item_progress, null).apply {
			setOnBind {
				val binding = it.binding
				val holder = it
				val clicked = it.adapterPosition
				// A holder with no adapter position is skipped, leaving its previous content
				// untouched.
				if (clicked != RecyclerView.NO_POSITION) {
					val context = activity
					if (context != null) {
						val frontPhotoPath = externalFilesFile(
							buildPhotoFileName(clicked + 1, 1),
							context.packageName
						)?.path ?: String.emptyString()
						val backPhotoPath = externalFilesFile(
							buildPhotoFileName(clicked + 1, 2),
							context.packageName
						)?.path ?: String.emptyString()
						val sidePhotoPath = externalFilesFile(
							buildPhotoFileName(clicked + 1, 3),
							context.packageName
						)?.path ?: String.emptyString()
						// A blank path means externalFilesFile gave null. With no path or no file,
						// the slot shows the placeholder.
						if (frontPhotoPath.isNotBlank() && File(frontPhotoPath).exists()) {
							// Each callback checks that holder.adapterPosition still equals the
							// position captured at bind time, so a bitmap arriving after the
							// holder was rebound to another day is dropped. The front photo goes
							// into binding.deleteButton over progressPhotoContainer1.
							readBitmapFromFile2(frontPhotoPath, context)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeBy(
									onError = {
										trackEvent("front image load error", it.toString())
										if (holder.adapterPosition == clicked) showPlaceholder(binding.deleteButton, binding.progressPhotoContainer1)
										it.printStackTrace()
									},
									onNext = {
										if (holder.adapterPosition == clicked) showPhoto(it, binding.deleteButton, binding.progressPhotoContainer1)
									}
								)
						} else {
							// Set synchronously so a recycled holder does not keep the previous
							// day's image.
							showPlaceholder(binding.deleteButton, binding.progressPhotoContainer1)
						}
						if (backPhotoPath.isNotBlank() && File(backPhotoPath).exists()) {
							// Back photo: binding.shareButton over progressPhotoContainer2, with
							// the same position check.
							readBitmapFromFile2(backPhotoPath, context)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeBy(
									onError = {
										trackEvent("back image load error", it.toString())
										if (holder.adapterPosition == clicked) showPlaceholder(binding.shareButton, binding.progressPhotoContainer2)
										it.printStackTrace()
									},
									onNext = {
										if (holder.adapterPosition == clicked) showPhoto(it, binding.shareButton, binding.progressPhotoContainer2)
									}
								)
						} else {
							showPlaceholder(binding.shareButton, binding.progressPhotoContainer2)
						}
						if (sidePhotoPath.isNotBlank() && File(sidePhotoPath).exists()) {
							// Side photo: binding.editButton over progressPhotoContainer3, with
							// the same position check.
							readBitmapFromFile2(sidePhotoPath, context)
								.subscribeOn(Schedulers.io())
								.observeOn(AndroidSchedulers.mainThread())
								.subscribeBy(
									onError = {
										trackEvent("side image load error", it.toString())
										if (holder.adapterPosition == clicked) showPlaceholder(binding.editButton, binding.progressPhotoContainer3)
										it.printStackTrace()
									},
									onNext = {
										if (holder.adapterPosition == clicked) showPhoto(it, binding.editButton, binding.progressPhotoContainer3)
									}
								)
						} else {
							showPlaceholder(binding.editButton, binding.progressPhotoContainer3)
						}
					}
				}
			}
		}
		adapter.registerItemType(ProgressItem::class.java, b)
		this.adapter = adapter
	}

	private fun showPhoto(photo: Bitmap, view: ImageView?, background: ViewGroup?) {
		// Glide.with(this) needs the fragment to be attached, so the load is skipped once isAdded
		// is false.
		if (view != null && isAdded) {
			val options = RequestOptions()
				.placeholder(R.drawable.photo_empty)
				.optionalCenterInside()
			val builder = Glide.with(this)
				.load(photo)
			builder.transition(DrawableTransitionOptions.withCrossFade())
			// Both callbacks return false, so Glide still sets the image or error on the target
			// itself. Success clears the slot background; failure restores the placeholder.
			builder.listener(object : RequestListener<Drawable> {
				override fun onLoadFailed(
					e: GlideException?,
					model: Any?,
					target: Target<Drawable>,
					firstResource: Boolean
				): Boolean {
					trackEvent("image load failed", e.toString())
					showPlaceholder(view, background)
					return false
				}

				override fun onResourceReady(
					resource: Drawable,
					model: Any,
					target: Target<Drawable>,
					dataSource: DataSource,
					firstResource: Boolean
				): Boolean {
					trackEvent("image load", "image loaded successfully")
					background?.setBackgroundResource(R.color.transparent)
					return false
				}
			})
			builder.apply(options).into(view)
		}
	}

	/**
	 * Used for all three slots: the empty-photo icon is centred unscaled over the photo_background
	 * drawable.
	 */
	private fun showPlaceholder(deleteView: ImageView?, background: ViewGroup?) {
		deleteView?.setImageResource(R.drawable.photo_empty)
		deleteView?.scaleType = ImageView.ScaleType.CENTER
		background?.setBackgroundResource(R.drawable.photo_background)
	}

	/**
	 * Opens the stored photo for the given day and slot in an external viewer. From Android N on,
	 * a file URI passed to another app throws, so the file goes through FileProvider (authority
	 * packageName + ".provider") with a read grant.
	 */
	override fun showDayValue(day: Int, photo: Int) {
		val context = activity
		if (context != null) {
			val targetFile = externalFilesFile(buildPhotoFileName(day, photo), context.packageName)
			if (targetFile != null && targetFile.exists()) {
				val intent = Intent()
				intent.action = Intent.ACTION_VIEW
				if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
					intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)

					val contentUri = FileProvider.getUriForFile(context, context.packageName + ".provider", targetFile)
					intent.setData(contentUri)
				} else {
					val uri = Uri.fromFile(targetFile)
					intent.setDataAndType(uri, "image/*")
				}
				startActivity(intent)
			} else {
				// Covers both an unresolved path and a file that does not exist.
				showMessage(getString(R.string.photoUnavailableError))
			}
		}
	}

	override fun onDestroyView() {
		// Disposed before super so no icon update runs against a destroyed view.
		connectivityDisposable?.dispose()
		super.onDestroyView()
	}

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)
		// Passes activity results to the Facebook callback manager so the share callbacks
		// registered in showDayMessage are invoked.
		callbackManager?.onActivityResult(requestCode, resultCode, data)
	}

	fun onShareCancelled(code: Int) {
	}

	/**
	 * Shares the day to VK. If the session wakes as LoggedOut, it only starts login, and the share
	 * must be requested again. If LoggedIn, it shares through shareProgressToVk. Any other state
	 * does nothing.
	 */
	override fun showDayError(day: Int, message: String) {
		val context = activity
		if (context != null) {
			VKSdk.wakeUpSession(context, object : VKCallback<VKSdk.LoginState> {
				override fun onResult(it: VKSdk.LoginState?) {
					when (it) {
						VKSdk.LoginState.LoggedOut -> VKSdk.login(context, *vkScope)
						VKSdk.LoginState.LoggedIn -> shareProgressToVk(day, message)
						else -> {}
					}
				}

				override fun onError(error: VKError?) {
					val errorText = if (error != null) {
						"${this.javaClass.simpleName}: VK login error: " +
							"${error.errorReason}(${error.errorCode}) - ${error.errorMessage}"
					} else {
						"Неизвестная ошибка"
					}
					// The tracker call is wrapped so that its failure still lets the Crashlytics
					// log and the user message run.
					try {
						trackEvent("vk error", errorText)
					} catch (ex: Exception) {
						ex.printStackTrace()
					}
					Crashlytics.log(errorText)
					Log.e("myLogs", errorText)
					showMessage(getString(R.string.vkLoginError))
				}
			})
		}
	}

	/**
	 * Each call replaces the callback manager and dialog. The quote is shareTexts[day - 1] +
	 * message, so day is 1-based: day 1 uses shareTexts[0], and day 0 or beyond the array size
	 * throws ArrayIndexOutOfBoundsException.
	 */
	override fun showDayMessage(day: Int, message: String) {
		val shareTexts = resources.getStringArray(R.array.shareTexts)
		callbackManager = CallbackManager.Factory.create()
		shareDialog = ShareDialog(this)
		shareDialog?.registerCallback(callbackManager, object : FacebookCallback<Sharer.Result> {
			override fun onCancel() {
				Log.w("myLogs", "Facebook share dialog cancelled")
			}

			override fun onError(error: FacebookException) {
				val errorText = "${this.javaClass.simpleName} Facebook share error: $error"
				try {
					trackEvent("facebook error", errorText)
				} catch (ex: Exception) {
					ex.printStackTrace()
				}
				Crashlytics.log(errorText)
				Log.e("myLogs", errorText)
				showMessage(getString(R.string.facebookSharingError))
			}

			override fun onSuccess(result: Sharer.Result) {
				showMessage(getString(R.string.facebookSuccessShared))
			}
		})
		// When the dialog cannot show link content, nothing is shared and only a log line is
		// written.
		if (ShareDialog.canShow(ShareLinkContent::class.java)) {
			val shareContent = ShareLinkContent.Builder()
				.setQuote("${shareTexts[day - 1]}$message")
				.setContentUrl(Uri.parse(getString(R.string.shareLinkAddress)))
				.build()
			shareDialog?.show(shareContent)
		} else {
			Log.e("myLogs", "can't show Facebook share dialog")
		}
	}

	/**
	 * The dialog starts with entry 0 checked. Picking row i reports ProgressView.Tab.values()[i],
	 * so changeProgressType must list entries in the Tab enum's order and have no more entries
	 * than it.
	 */
	override fun subscribeTabSelection(onTabSelected: (ProgressView.Tab) -> Unit) {
		activity?.let { context ->
			val options = resources.getStringArray(R.array.changeProgressType)
			AlertDialog.Builder(context).apply {
				setCancelable(true)
				val adapter = ArrayAdapter<String>(context, R.layout.selectable_dialog_item, options)
				setSingleChoiceItems(adapter, 0, { dialogInterface, i ->
					onTabSelected(ProgressView.Tab.values()[i])
					dialogInterface.dismiss()
				})
				create().show()
			}
		}
	}

	/**
	 * Builds a VK share dialog with the text and the shareLinkAddress link, titled shareLinkTitle,
	 * shown under the tag "VK_SHARE_DIALOG".
	 */
	private fun shareProgressToVk(day: Int, message: String) {
		val shareTexts = resources.getStringArray(R.array.shareTexts)
		fun shareToVk(message: String, linkTitle: String) {
			VKShareDialogBuilder().apply {
				setText(message)
				setAttachmentLink(linkTitle, getString(R.string.shareLinkAddress))
				setShareDialogListener(object : VKShareDialogBuilder.VKShareDialogListener {
					override fun onVkShareComplete(postId: Int) {
						showMessage(getString(R.string.vkSuccessShared))
					}

					override fun onVkShareCancel() {
						onShareCancelled(0)
						Log.e("myLogs", "vk share cancelled")
					}

					// A null error is only logged, with no message to the user.
					override fun onVkShareError(error: VKError?) {
						if (error != null) {
							val errorText = "${this.javaClass.simpleName}: vk share error: " +
								"${error.errorCode} - ${error.errorReason}: ${error.errorMessage}"
							try {
								trackEvent("vk error", errorText)
							} catch (ex: Exception) {
								ex.printStackTrace()
							}
							Crashlytics.log(errorText)
							Log.e("myLogs", errorText)
							showMessage(getString(R.string.vkSharingError))
						} else {
							Log.e("myLogs", "vk share error: null")
						}
					}
				})
			}.show(requireFragmentManager(), "VK_SHARE_DIALOG")
		}

		// Uses the same 1-based day index as the Facebook share, with the same bounds.
		shareToVk("${shareTexts[day - 1]}$message", getString(R.string.shareLinkTitle))
	}

	/**
	 * Before the first onResume builds the adapter, only the list is updated and no notify
	 * happens.
	 */
	override fun showProgressList(list: List<ProgressItem>) {
		items.clear()
		items.addAll(list)
		adapter?.notifyDataSetChanged()
	}
}
