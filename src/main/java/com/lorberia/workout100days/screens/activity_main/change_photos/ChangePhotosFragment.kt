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

import app.databinding.ViewIds
import app.data.stats.SessionUpdater
import app.ui.base.ArticleBaseFragment
import app.ui.base.BaseActivity
import app.util.emptyString
import app.util.externalFilesFile
import app.util.getImageContentUri
import app.util.loadRotatedBitmap
import app.util.loadScaledBitmap

import com.lorberia.workout100days.R
import com.lorberia.workout100days.screens.activity_main.MainActivity

import f.c.n
import f.c.u

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

import javax.inject.Inject

class ChangePhotosFragment : ArticleBaseFragment(),
                             DetailView,
                             d.c.a.a_2.j_2 {

    @Inject
    lateinit var presenter: DetailRouter

    @Inject
    lateinit var eventHelper: SessionUpdater

    private var progressNumber: Int? = null

    /**
     * Which photo slot the next picked image goes to: 100 front, 101 back, 102 side. It maps to
     * photo numbers 1, 2 and 3 in file names and survives recreation through the saved state.
     */
    private var requestCode = 100

    override fun Z0() =
        (G() as ChangePhotosInjector).inject(this)

    override fun V0(): View? = j0()?.findViewById<CoordinatorLayout>(ViewIds.snackbarContainer)

    override fun a(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.fragment_change_photos, container, false)

    override fun a(view: View, savedInstanceState: Bundle?) {
        super.a(view, savedInstanceState)
        // Falls back to slot 100 when there is no saved state. The key must match the one written
        // in e(outState).
        this.requestCode = savedInstanceState?.getInt("request_code") ?: 100
        val activity = G() as? MainActivity
        activity?.hideNavigationBar()
        val baseActivity = G() as? BaseActivity
        baseActivity?.setupToolbar(view.findViewById(ViewIds.toolbar))
        val toolbar: Toolbar = view.findViewById(ViewIds.toolbar)
        toolbar.title = e(R.string.photos)

        // Stays null when the fragment is opened without createArguments; file names then use 1.
        this.progressNumber = M()?.getInt("progressNumber")

        view.findViewById<LinearLayout>(ViewIds.loadPhotoFront)?.setOnClickListener {
            requestCameraPermission(100)
        }
        view.findViewById<LinearLayout>(ViewIds.loadPhotoBack)?.setOnClickListener {
            requestCameraPermission(101)
        }
        view.findViewById<LinearLayout>(ViewIds.loadPhotoSide)?.setOnClickListener {
            requestCameraPermission(102)
        }
        // Saving needs no extra step here: each photo is written to disk as soon as it is picked.
        view.findViewById<Button>(ViewIds.buttonSave)?.setOnClickListener {
            presenter.closeDetail()
        }

        showLoadingMessage()
    }

    override fun B0() {
        super.B0()
        // Reloads each slot from disk on every call. A slot is read only when its path is
        // non-blank and the file exists; a blank path stands for a null file, and missing files
        // leave the view as it is.
        G()?.let { activity ->
            val file1 = externalFilesFile(photoFileName(progressNumber ?: 1, 1), activity.packageName)
            val photoFile1 = file1?.path ?: String.emptyString()
            val file2 = externalFilesFile(photoFileName(progressNumber ?: 1, 2), activity.packageName)
            val photoFile2 = file2?.path ?: String.emptyString()
            val file3 = externalFilesFile(photoFileName(progressNumber ?: 1, 3), activity.packageName)
            val photoFile3 = file3?.path ?: String.emptyString()
            if (photoFile1.isNotBlank() && File(photoFile1).exists()) {
                f.c.h0.a_2.a(readBitmap(photoFile1, activity)
                                     .b(f.c.i0.b_2.b())
                                     .a(f.c.a0.c.a_2.a()),
                             {
                                 clearPhotoView(j0()?.findViewById(ViewIds.photoFront),
                                                j0()?.findViewById(ViewIds.photoFrontContainer))
                                 it.printStackTrace()
                                 trackEvent("ChangePhotosFragment", "error to load photo1: ${it.message}")
                             },
                             {},
                             {
                                 showPhoto(it,
                                           j0()?.findViewById(ViewIds.photoFront),
                                           j0()?.findViewById(ViewIds.photoFrontContainer))
                             })
            }
            if (photoFile2.isNotBlank() && File(photoFile2).exists()) {
                f.c.h0.a_2.a(readBitmap(photoFile2, activity)
                                     .b(f.c.i0.b_2.b())
                                     .a(f.c.a0.c.a_2.a()),
                             {
                                 clearPhotoView(j0()?.findViewById(ViewIds.photoBack),
                                                j0()?.findViewById(ViewIds.photoBackContainer))
                                 it.printStackTrace()
                                 trackEvent("ChangePhotosFragment", "error to load photo2: ${it.message}")
                             },
                             {},
                             {
                                 showPhoto(it,
                                           j0()?.findViewById(ViewIds.photoBack),
                                           j0()?.findViewById(ViewIds.photoBackContainer))
                             })
            }
            if (photoFile3.isNotBlank() && File(photoFile3).exists()) {
                f.c.h0.a_2.a(readBitmap(photoFile3, activity)
                                     .b(f.c.i0.b_2.b())
                                     .a(f.c.a0.c.a_2.a()),
                             {
                                 clearPhotoView(j0()?.findViewById(ViewIds.photoSide),
                                                j0()?.findViewById(ViewIds.photoSideContainer))
                                 it.printStackTrace()
                                 trackEvent("ChangePhotosFragment", "error to load photo3: ${it.message}")
                             },
                             {},
                             {
                                 showPhoto(it,
                                           j0()?.findViewById(ViewIds.photoSide),
                                           j0()?.findViewById(ViewIds.photoSideContainer))
                             })
            }
        }
        val fragmentManager = N()
        // Every ImagePickerDialog still registered is cancelled when this runs.
        fragmentManager.d().forEach {
            if (it is ImagePickerDialog) {
                it.D()?.cancel()
            }
        }
    }

    override fun e(outState: Bundle) {
        super.e(outState)
        outState.putInt("request_code", requestCode)
    }

    override fun c(savedInstanceState: Bundle?) {
        super.c(savedInstanceState)
        // Same restore and default as in view creation, kept so requestCode is set before a picker
        // result can arrive.
        this.requestCode = savedInstanceState?.getInt("request_code") ?: 100
    }

    override fun b(item: MenuItem) =
        when (item.itemId) {
            // openDetail runs before the default handling of the home item.
            android.R.id.home -> {
                presenter.openDetail()
                super.b(item)
            }
            else              -> {
                super.b(item)
            }
        }

    /**
     * Tries the image's content Uri with rotation first. If that gives no bitmap it decodes the
     * file directly, both at 300. When both fail, the error names the path so the load-error
     * handler can log it.
     */
    private fun readBitmap(path: String, context: Context): n<Bitmap> {
        val options = BitmapFactory.Options()
        options.inPreferredConfig = Bitmap.Config.RGB_565
        return n.a<Bitmap> { emitter ->
            val file = File(path)
            val imageUri = getImageContentUri(file, context)
            val bitmap = imageUri?.loadRotatedBitmap(300, context)
            if (bitmap != null) {
                Log.w("myLogs", "bitmap/uri exists at $path, uri: ${imageUri?.path}")
                emitter.a(bitmap)
            } else {
                val bitmap2 = file.loadScaledBitmap(300)
                if (bitmap2 != null) {
                    Log.w("myLogs", "bitmap exists at $path")
                    emitter.a(bitmap2)
                } else {
                    Log.w("myLogs", "bitmap does not exists at $path")
                    emitter.a(Exception("unable to get bitmap from file '$path'"))
                }
            }
        }
    }

    /**
     * Writes the picked image to this slot's file. The old file is deleted first so the new photo
     * replaces it. Whether or not loading or compression throws, the stream is closed, the file is
     * scanned and the file is passed on; only a null output file ends in an IOException.
     */
    private fun saveBitmap2(photoUri: Uri, fileName: String, packageName: String) =
        u.a<File> { emitter ->
            val outputFile = externalFilesFile(fileName, packageName)
            if (outputFile == null) {
                Log.e("myLogs", "error creating directory to image")
                emitter.a(IOException())
            } else {
                // Deleting first means a failed write leaves no older photo behind for this name.
                outputFile.delete()
                val fos = FileOutputStream(outputFile)
                try {
                    val context = O()!!
                    // The picked image is stored rotated at 1200 as JPEG quality 90, on a 0 to 100
                    // scale.
                    photoUri.loadRotatedBitmap(1200, context)
                            ?.compress(Bitmap.CompressFormat.JPEG,
                                       90,
                                       fos)
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                    Log.e("myLogs", "Error saving bitmap: ${e.message}")
                } finally {
                    fos.close()
                    scanImageFile(outputFile)
                    emitter.b(outputFile)
                }
            }
        }

    private fun scanImageFile(photoFile: File) {
        try {
            // The MIME type matches the JPEG written by saveBitmap2. Scan failures are only
            // printed, so a save still counts as done.
            MediaScannerConnection.scanFile(G(), arrayOf(photoFile.path),
                                            arrayOf("image/jpeg"), null)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * progressNumber 3 and photoNumber 2 give "workout_photo_3_2.jpg". Saving and loading must use
     * the same numbers for a slot to find its photo again.
     */
    private fun photoFileName(progressNumber: Int, photoNumber: Int) =
        "workout_photo_${progressNumber}_$photoNumber.jpg"

    /**
     * Does nothing when the view is not found. On success the frame background turns transparent;
     * on failure the empty placeholder and background return.
     */
    private fun showPhoto(bitmap: Bitmap, imageView: ImageView?, imageFrame: ViewGroup?) {
        if (imageView != null) {
            val errorRequest = d.d.a.s.e_2().b(R.drawable.photo_empty).D()
            val imageRequest = d.d.a.c_2.a(this).a(bitmap)
            imageRequest.a(d.d.a.o.r.e.c_2.c())
            imageRequest.a(object : d.d.a.s.d_2<Drawable> {
                override fun a(resource: Drawable?,
                               model: Any?,
                               target: d.d.a.s.i.h_2<Drawable>?,
                               dataSource: d.d.a.o.a_2,
                               isFirstResource: Boolean) : Boolean {
                    imageFrame?.setBackgroundResource(R.color.transparent)
                    return false
                }

                override fun a(e: d.d.a.o.p.p?,
                               model: Any?,
                               target: d.d.a.s.i.h_2<Drawable>?,
                               isFirstResource: Boolean) : Boolean {
                    clearPhotoView(imageView, imageFrame)
                    return false
                }
            })
            imageRequest.a(errorRequest)
            imageRequest.a(imageView)
        }
    }

    /**
     * Restores the empty-slot look: placeholder image, CENTER scaling and the default frame
     * background.
     */
    private fun clearPhotoView(photoView: ImageView?, photoContainer: ViewGroup?) {
        photoView?.setImageResource(R.drawable.photo_empty)
        photoView?.scaleType = ImageView.ScaleType.CENTER
        photoContainer?.setBackgroundResource(R.drawable.photo_background)
    }

    /**
     * Any code other than 100, 101 or 102 returns without saving. After a save the written file is
     * decoded again at 300, and nothing is shown if decoding gives null.
     */
    private fun processImage2(uri: Uri, requestCode: Int) {
        val message = "processImage(uri: $uri, requestCode: $requestCode)"
        G()?.let { activity ->
            when (requestCode) {
                100 -> {
                    f.c.h0.a_2.a(saveBitmap2(uri,
                                             photoFileName(progressNumber ?: 1, 1),
                                             activity.packageName)
                                         .b(f.c.i0.b_2.b())
                                         .a(f.c.a0.c.a_2.a()),
                                 {
                                     clearPhotoView(j0()?.findViewById(ViewIds.photoFront),
                                                    j0()?.findViewById(ViewIds.photoFrontContainer))
                                     Log.e("M_ChangePhotosFragment", "picture not saved", it)
                                 },
                                 {
                                     val savedMessage = "picture saved as ${it.absolutePath}"
                                     it.loadScaledBitmap(300)?.let { bmp ->
                                         showPhoto(bmp,
                                                   j0()?.findViewById(ViewIds.photoFront),
                                                   j0()?.findViewById(ViewIds.photoFrontContainer))
                                     }
                                 })
                }
                101 -> {
                    f.c.h0.a_2.a(saveBitmap2(uri,
                                             photoFileName(progressNumber ?: 1, 2),
                                             activity.packageName)
                                         .b(f.c.i0.b_2.b())
                                         .a(f.c.a0.c.a_2.a()),
                                 {
                                     clearPhotoView(j0()?.findViewById(ViewIds.photoBack),
                                                    j0()?.findViewById(ViewIds.photoBackContainer))
                                     Log.e("M_ChangePhotosFragment", "picture not saved", it)
                                 },
                                 {
                                     val savedMessage = "picture saved as ${it.absolutePath}"
                                     it.loadScaledBitmap(300)?.let { bmp ->
                                         showPhoto(bmp,
                                                   j0()?.findViewById(ViewIds.photoBack),
                                                   j0()?.findViewById(ViewIds.photoBackContainer))
                                     }
                                 })
                }
                102 -> {
                    f.c.h0.a_2.a(saveBitmap2(uri,
                                             photoFileName(progressNumber ?: 1, 3),
                                             activity.packageName)
                                         .b(f.c.i0.b_2.b())
                                         .a(f.c.a0.c.a_2.a()),
                                 {
                                     clearPhotoView(j0()?.findViewById(ViewIds.photoSide),
                                                    j0()?.findViewById(ViewIds.photoSideContainer))
                                     Log.e("M_ChangePhotosFragment", "picture not saved", it)
                                 },
                                 {
                                     val savedMessage = "picture saved as ${it.absolutePath}"
                                     it.loadScaledBitmap(300)?.let { bmp ->
                                         showPhoto(bmp,
                                                   j0()?.findViewById(ViewIds.photoSide),
                                                   j0()?.findViewById(ViewIds.photoSideContainer))
                                     }
                                 })
                }
                else -> return
            }
        }
    }

    /**
     * A null Uri is ignored. The result carries no slot of its own, so the slot comes from the
     * stored requestCode set when the picker was opened.
     */
    override fun a(uri: Uri?) {
        if (uri != null) {
            processImage2(uri, requestCode)
        }
    }

    /**
     * Errors from the permission request are only printed; no picker opens and no message is
     * shown.
     */
    private object ErrorLogConsumer : (Throwable) -> Unit {
        override fun invoke(p1: Throwable) {
            p1.printStackTrace()
        }
    }

    private fun showLoadingMessage() {
        // Notes are set only when a progress number was given.
        progressNumber?.let {
            eventHelper.setNotes(it, "Загрузка фотографий")
        }
    }

    /**
     * Sets the slot again so the stored value matches the picker that is being shown.
     */
    private fun openImagePicker(requestCode: Int) {
        val builder = d.c.a.a_2.h_2("com.lorberia.workout100days.provider")
        builder.a(15)
        builder.b(1)
        val fragment = builder.a()
        val dialog = ImagePickerDialog()
        dialog.m(fragment.M())
        this.requestCode = requestCode
        dialog.b(N(), "eventImagePicker")
    }

    class ImagePickerDialog : d.c.a.a_2() {
        /**
         * Exceptions from the super call are logged and dropped rather than thrown to the caller.
         */
        override fun T0() {
            try {
                super.T0()
            } catch (e: Exception) {
                Log.e("M_ChangePhotosFragment", "error on dismiss")
            }
        }
    }

    companion object {
        /**
         * The key must match the one read in view creation.
         */
        fun createArguments(progressNumber: Int) = Bundle().apply {
            putInt("progressNumber", progressNumber)
        }
    }

    /**
     * The slot is stored before permissions are asked, so a result arriving later still goes to
     * the right slot. A refusal shows a message and opens no picker.
     */
    private fun requestCameraPermission(requestCode: Int) {
        this.requestCode = requestCode
        G()?.let { activity ->
            f.c.h0.a_2.a(d.k.a.b_2(activity)
                                 .b(Manifest.permission.CAMERA,
                                    Manifest.permission.READ_EXTERNAL_STORAGE,
                                    Manifest.permission.WRITE_EXTERNAL_STORAGE),
                         ErrorLogConsumer,
                         {},
                         { granted ->
                             if (granted) {
                                 openImagePicker(requestCode)
                             } else {
                                 showMessage(e(R.string.media_permissions_error))
                             }
                         })
        }
    }

}
