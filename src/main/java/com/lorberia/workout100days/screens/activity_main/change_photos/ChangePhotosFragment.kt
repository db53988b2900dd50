/*
 * Lets the user pick a front, back and side photo for one progress entry, stores each as a JPEG in
 * the app's external files, and shows the three in their slots. Tapping a slot records its code
 * (100, 101 or 102) in requestCode, asks for camera and storage permissions, then shows the image
 * picker as a child dialog. The picked URI returns through onSingleImageSelected, which uses
 * requestCode to choose the file name and views, saves a rotated copy at 1200 on an IO thread,
 * then reloads it at 300 and shows it with Glide. onResume reloads any existing files for the
 * three slots. requestCode is kept in the saved state so the slot survives recreation while the
 * picker is open.
 */
package com.lorberia.workout100days.screens.activity_main.change_photos

import android.Manifest
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.drawable.Drawable
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.lorberia.workout100days.R.id as ViewIds
import app.data.stats.SessionUpdater
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.util.TextUtils.empty as emptyString
import app.util.TextUtils.externalFilesFile
import app.util.MediaUris.getImageContentUri
import app.util.BitmapUtilsKt.loadRotatedBitmap
import app.util.BitmapUtilsKt.loadScaledBitmap

import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.MainActivity

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

/**
 * Acts as the picker's selection listener, so picked images come back here rather than through an
 * activity result.
 */
class ChangePhotosFragment : ArticleBaseFragment(),
                             DetailView,
                             com.asksira.bsimagepicker.BSImagePicker.OnSingleImageSelectedListener {

    /**
     * Used only for navigation: closeDetail from the save button and openDetail from the toolbar
     * home item.
     */
    @Inject
    lateinit var presenter: DetailRouter

    /**
     * Receives the note written by showLoadingMessage when the view is created.
     */
    @Inject
    lateinit var eventHelper: SessionUpdater

    /**
     * Null only when the fragment has no arguments, and every file name then falls back to 1. A
     * bundle without the key gives 0 from getInt, so progress 0 reads and writes
     * "workout_photo_0_1.jpg".
     */
    private var progressNumber: Int? = null

    /**
     * Slot of the last tap: 100 is front, 101 is back, 102 is side. It is read when the picker
     * returns, so it must be set before the picker opens.
     */
    private var requestCode = 100

    /**
     * The host activity must implement DetailActivityInjector, because the cast is unchecked.
     * presenter and eventHelper are lateinit and stay unset until this runs.
     */
    override fun setupViews() =
        (activity as DetailActivityInjector).inject(this)

    /**
     * Returns null before the view exists or when the layout has no snackbarContainer.
     */
    override fun getRootView(): View? = view?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_change_photos, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Falls back to slot 100 when there is no saved state. The key must match the one written
        // in onSaveInstanceState(outState).
        this.requestCode = savedInstanceState?.getInt("request_code") ?: 100
        // Safe casts let another host activity skip these steps instead of failing.
        val activity = this.activity as? MainActivity
        activity?.hideNavigationBar()
        val baseActivity = this.activity as? BaseActivity
        // With the toolbar as the action bar, its home button reaches onOptionsItemSelected as
        // android.R.id.home.
        baseActivity?.setSupportActionBar(view.findViewById(ViewIds.toolbar))
        val toolbar: Toolbar = view.findViewById(ViewIds.toolbar)
        toolbar.title = getString(R.string.photos)

        // arguments come from createArguments, under the same "progressNumber" key.
        this.progressNumber = arguments?.getInt("progressNumber")

        // Each slot passes its own code, and requestCameraPermission stores it before anything
        // else runs.
        view.findViewById<LinearLayout>(ViewIds.loadPhotoFront)?.setOnClickListener {
            requestCameraPermission(100)
        }
        view.findViewById<LinearLayout>(ViewIds.loadPhotoBack)?.setOnClickListener {
            requestCameraPermission(101)
        }
        view.findViewById<LinearLayout>(ViewIds.loadPhotoSide)?.setOnClickListener {
            requestCameraPermission(102)
        }
        // Saving only navigates away, because each photo is already written to disk as soon as it
        // is picked.
        view.findViewById<Button>(ViewIds.buttonSave)?.setOnClickListener {
            presenter.closeDetail()
        }

        showLoadingMessage()
    }

    /**
     * Runs on every return to the screen, so a photo picked or changed elsewhere shows up without
     * extra wiring.
     */
    override fun onResume() {
        super.onResume()
        activity?.let { activity ->
            val file1 = externalFilesFile(photoFileName(progressNumber ?: 1, 1), activity.packageName)
            val photoFile1 = file1?.path ?: String.emptyString()
            val file2 = externalFilesFile(photoFileName(progressNumber ?: 1, 2), activity.packageName)
            val photoFile2 = file2?.path ?: String.emptyString()
            val file3 = externalFilesFile(photoFileName(progressNumber ?: 1, 3), activity.packageName)
            val photoFile3 = file3?.path ?: String.emptyString()
            if (photoFile1.isNotBlank() && File(photoFile1).exists()) {
                // The decode runs on the IO scheduler and the handlers run on the main thread. On
                // error the slot is reset and an event is tracked. The empty completion handler is
                // never reached, because readBitmap never calls onComplete.
                readBitmap(photoFile1, activity)
                                     .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                     .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                             {
                                 clearPhotoView(view?.findViewById(ViewIds.photoFront),
                                                view?.findViewById(ViewIds.photoFrontContainer))
                                 it.printStackTrace()
                                 trackEvent("ChangePhotosFragment", "error to load photo1: ${it.message}")
                             },
                             {},
                             {
                                 showPhoto(it,
                                           view?.findViewById(ViewIds.photoFront),
                                           view?.findViewById(ViewIds.photoFrontContainer))
                             })
            }
            if (photoFile2.isNotBlank() && File(photoFile2).exists()) {
                readBitmap(photoFile2, activity)
                                     .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                     .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                             {
                                 clearPhotoView(view?.findViewById(ViewIds.photoBack),
                                                view?.findViewById(ViewIds.photoBackContainer))
                                 it.printStackTrace()
                                 trackEvent("ChangePhotosFragment", "error to load photo2: ${it.message}")
                             },
                             {},
                             {
                                 showPhoto(it,
                                           view?.findViewById(ViewIds.photoBack),
                                           view?.findViewById(ViewIds.photoBackContainer))
                             })
            }
            if (photoFile3.isNotBlank() && File(photoFile3).exists()) {
                readBitmap(photoFile3, activity)
                                     .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                     .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                             {
                                 clearPhotoView(view?.findViewById(ViewIds.photoSide),
                                                view?.findViewById(ViewIds.photoSideContainer))
                                 it.printStackTrace()
                                 trackEvent("ChangePhotosFragment", "error to load photo3: ${it.message}")
                             },
                             {},
                             {
                                 showPhoto(it,
                                           view?.findViewById(ViewIds.photoSide),
                                           view?.findViewById(ViewIds.photoSideContainer))
                             })
            }
        }
        // Cancels any picker dialog still attached to the child fragment manager, for example one
        // left open when the screen went to the background.
        val fragmentManager = childFragmentManager
        fragmentManager.fragments.forEach {
            if (it is ImagePickerDialog) {
                it.dialog?.cancel()
            }
        }
    }

    /**
     * Keeps the pending slot across recreation, so a pick that arrives after a restart goes to the
     * slot the user tapped.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("request_code", requestCode)
    }

    /**
     * Reads the same key as onViewCreated. Without saved state it resets to 100, the front slot.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        this.requestCode = savedInstanceState?.getInt("request_code") ?: 100
    }

    /**
     * The home item first navigates through the presenter, then returns whatever the default
     * handling returns.
     */
    override fun onOptionsItemSelected(item: MenuItem) =
        when (item.itemId) {
            android.R.id.home -> {
                presenter.openDetail()
                super.onOptionsItemSelected(item)
            }
            else              -> {
                super.onOptionsItemSelected(item)
            }
        }

    /**
     * Tries two loaders in turn. First it looks up a content URI for the file and loads a rotated
     * bitmap at size 300. If the lookup or the load gives null, it decodes the file directly at
     * 300. If both give null, it emits an error. At most one bitmap is emitted.
     */
    private fun readBitmap(path: String, context: Context): Observable<Bitmap> {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return Observable.create<Bitmap> { emitter ->
            val file = File(path)
            val imageUri = getImageContentUri(file, context)
            val bitmap = imageUri?.let { loadRotatedBitmap(it, 300, context) }
            if (bitmap != null) {
                Log.w("myLogs", "bitmap/uri exists at $path, uri: ${imageUri?.path}")
                emitter.onNext(bitmap)
            } else {
                val bitmap2 = loadScaledBitmap(file, 300)
                if (bitmap2 != null) {
                    Log.w("myLogs", "bitmap exists at $path")
                    emitter.onNext(bitmap2)
                } else {
                    Log.w("myLogs", "bitmap does not exists at $path")
                    emitter.onError(Exception("unable to get bitmap from file '$path'"))
                }
            }
        }
    }

    /**
     * Writes the picked image to this slot's file. The old file is deleted first so the new photo
     * replaces it. Whether or not loading or compression throws, the stream is closed and the file
     * is scanned; the file is passed on only when writing succeeds, otherwise the error is.
     */
    private fun saveBitmap2(photoUri: Uri, fileName: String, packageName: String) =
        Single.create<File> { emitter ->
            val outputFile = externalFilesFile(fileName, packageName)
            // Null means the target file or its directory could not be provided, so nothing is
            // written and the Single fails with an IOException.
            if (outputFile == null) {
                Log.e("myLogs", "error creating directory to image")
                emitter.onError(IOException())
            } else {
                outputFile.delete()
                val fos = FileOutputStream(outputFile)
                try {
                    val context = context!!
                    // The 1200 size here keeps the stored copy larger than the 300 previews, and
                    // 90 is the JPEG quality on the 0–100 scale.
                    loadRotatedBitmap(photoUri, 1200, context)
                            ?.compress(Bitmap.CompressFormat.JPEG,
                                       90,
                                       fos)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.e("myLogs", "Error saving bitmap: ${e.message}")
                    emitter.onError(e)
                } finally {
                    fos.close()
                    scanImageFile(outputFile)
                    emitter.onSuccess(outputFile)
                }
            }
        }

    /**
     * Registers the file with the media scanner as image/jpeg with no completion callback. Any
     * exception is printed and swallowed, so saving goes on.
     */
    private fun scanImageFile(photoFile: File) {
        try {
            MediaScannerConnection.scanFile(activity, arrayOf(photoFile.path),
                                            arrayOf("image/jpeg"), null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Example: progress 7, slot 2 gives "workout_photo_7_2.jpg". Slots are numbered 1 to 3, in the
     * order front, back, side.
     */
    private fun photoFileName(progressNumber: Int, photoNumber: Int) =
        "workout_photo_${progressNumber}_$photoNumber.jpg"

    /**
     * Does nothing when the view is gone. Otherwise Glide loads the bitmap with a cross-fade, the
     * photo_empty placeholder and centre-inside. When the image is ready the slot's frame turns
     * transparent, and on failure the slot is reset. Both listener methods return false, so Glide
     * still handles the target itself.
     */
    private fun showPhoto(bitmap: Bitmap, imageView: ImageView?, imageFrame: ViewGroup?) {
        if (imageView != null) {
            val errorRequest = com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.photo_empty).optionalCenterInside()
            val imageRequest = com.bumptech.glide.Glide.with(this).load(bitmap)
            imageRequest.transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
            imageRequest.listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?,
                               model: Any?,
                               target: com.bumptech.glide.request.target.Target<Drawable>?,
                               dataSource: com.bumptech.glide.load.DataSource,
                               isFirstResource: Boolean) : Boolean {
                    imageFrame?.setBackgroundResource(R.color.transparent)
                    return false
                }

                override fun onLoadFailed(e: com.bumptech.glide.load.engine.GlideException?,
                               model: Any?,
                               target: com.bumptech.glide.request.target.Target<Drawable>?,
                               isFirstResource: Boolean) : Boolean {
                    clearPhotoView(imageView, imageFrame)
                    return false
                }
            })
            imageRequest.apply(errorRequest)
            imageRequest.into(imageView)
        }
    }

    /**
     * Undoes showPhoto: the empty icon is centred and the slot background is restored. Null views
     * are skipped, so this is harmless after the view is destroyed.
     */
    private fun clearPhotoView(photoView: ImageView?, photoContainer: ViewGroup?) {
        photoView?.setImageResource(R.drawable.photo_empty)
        photoView?.scaleType = ImageView.ScaleType.CENTER
        photoContainer?.setBackgroundResource(R.drawable.photo_background)
    }

    /**
     * Routes the picked URI by the stored slot code. Any code other than 100–102 is ignored. Each
     * branch saves on the IO scheduler, then on the main thread either resets the slot and logs,
     * or reloads the saved file at 300 and shows it. If that reload gives null, the slot is left
     * as it was.
     */
    private fun processImage2(uri: Uri, requestCode: Int) {
        val message = "processImage(uri: $uri, requestCode: $requestCode)"
        activity?.let { activity ->
            when (requestCode) {
                100 -> {
                    saveBitmap2(uri,
                                             photoFileName(progressNumber ?: 1, 1),
                                             activity.packageName)
                                         .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                                 {
                                     clearPhotoView(view?.findViewById(ViewIds.photoFront),
                                                    view?.findViewById(ViewIds.photoFrontContainer))
                                     Log.e("M_ChangePhotosFragment", "picture not saved", it)
                                 },
                                 {
                                     val savedMessage = "picture saved as ${it.absolutePath}"
                                     loadScaledBitmap(it, 300)?.let { bmp ->
                                         showPhoto(bmp,
                                                   view?.findViewById(ViewIds.photoFront),
                                                   view?.findViewById(ViewIds.photoFrontContainer))
                                     }
                                 })
                }
                101 -> {
                    saveBitmap2(uri,
                                             photoFileName(progressNumber ?: 1, 2),
                                             activity.packageName)
                                         .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                                 {
                                     clearPhotoView(view?.findViewById(ViewIds.photoBack),
                                                    view?.findViewById(ViewIds.photoBackContainer))
                                     Log.e("M_ChangePhotosFragment", "picture not saved", it)
                                 },
                                 {
                                     val savedMessage = "picture saved as ${it.absolutePath}"
                                     loadScaledBitmap(it, 300)?.let { bmp ->
                                         showPhoto(bmp,
                                                   view?.findViewById(ViewIds.photoBack),
                                                   view?.findViewById(ViewIds.photoBackContainer))
                                     }
                                 })
                }
                102 -> {
                    saveBitmap2(uri,
                                             photoFileName(progressNumber ?: 1, 3),
                                             activity.packageName)
                                         .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                                         .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribeBy(
                                 {
                                     clearPhotoView(view?.findViewById(ViewIds.photoSide),
                                                    view?.findViewById(ViewIds.photoSideContainer))
                                     Log.e("M_ChangePhotosFragment", "picture not saved", it)
                                 },
                                 {
                                     val savedMessage = "picture saved as ${it.absolutePath}"
                                     loadScaledBitmap(it, 300)?.let { bmp ->
                                         showPhoto(bmp,
                                                   view?.findViewById(ViewIds.photoSide),
                                                   view?.findViewById(ViewIds.photoSideContainer))
                                     }
                                 })
                }
                else -> return
            }
        }
    }

    /**
     * A null URI is ignored. The slot comes from the field rather than the picker, which is why
     * requestCode is saved and restored.
     */
    override fun onSingleImageSelected(uri: Uri?) {
        if (uri != null) {
            processImage2(uri, requestCode)
        }
    }

    /**
     * Prints errors from the permission stream. Denials are not errors and arrive as false in the
     * next handler.
     */
    private object ErrorLogConsumer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            p1.printStackTrace()
        }
    }

    /**
     * Writes the note only when a progress number was passed in.
     */
    private fun showLoadingMessage() {
        progressNumber?.let {
            eventHelper.setNotes(it, "Загрузка фотографий")
        }
    }

    /**
     * The builder uses the given provider authority, shows up to 15 images in a single column, and
     * is used only to produce arguments. These are copied onto an ImagePickerDialog so that the
     * subclass's dismiss handling applies. The dialog goes to the child fragment manager, where
     * onResume looks for it.
     */
    private fun openImagePicker(requestCode: Int) {
        val builder = com.asksira.bsimagepicker.BSImagePicker.Builder("com.lorberia.workout100days.provider")
        builder.setMaximumDisplayingImages(15)
        builder.setSpanCount(1)
        val fragment = builder.build()
        val dialog = ImagePickerDialog()
        dialog.arguments = fragment.arguments
        this.requestCode = requestCode
        dialog.show(childFragmentManager, "eventImagePicker")
    }

    /**
     * Exceptions thrown by the picker's dismiss are logged instead of propagating.
     */
    class ImagePickerDialog : com.asksira.bsimagepicker.BSImagePicker() {
        override fun dismiss() {
            try {
                super.dismiss()
            } catch (e: Exception) {
                Log.e("M_ChangePhotosFragment", "error on dismiss")
            }
        }
    }

    /**
     * Callers should build this fragment's arguments here, so the key matches the one read in
     * onViewCreated.
     */
    companion object {
        fun createArguments(progressNumber: Int) = Bundle().apply {
            putInt("progressNumber", progressNumber)
        }
    }

    /**
     * The code is stored before the permission dialog appears, so the slot is known even if the
     * picker result arrives after recreation. For several permissions, RxPermissions.request emits
     * true only when all of them are granted. Otherwise the media permissions message is shown and
     * the picker stays closed.
     */
    private fun requestCameraPermission(requestCode: Int) {
        this.requestCode = requestCode
        activity?.let { activity ->
            com.tbruyelle.rxpermissions2.RxPermissions(activity)
                                 .request(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribeBy(
                         ErrorLogConsumer,
                         {},
                         { granted ->
                             if (granted) {
                                 openImagePicker(requestCode)
                             } else {
                                 showMessage(getString(R.string.media_permissions_error))
                             }
                         })
        }
    }

}
