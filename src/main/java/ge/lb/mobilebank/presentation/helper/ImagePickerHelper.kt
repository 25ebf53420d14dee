/*
 * Lets the user pick an image from the camera, the system image picker, an in-app gallery screen
 * or a picked phone contact, then usually sends it through a circular crop and reports the
 * resulting file path to an ImageCropListener. The dialog methods start a flow from the activity
 * or from a fragment. The caller must forward its onActivityResult calls here, passing the same
 * fragment when the flow began from one, so the crop result returns to that fragment. The photoUri
 * field carries the source image from the launching call to the result handling, so the same
 * helper instance must receive the result. Request codes 66 to 69 tag the contact, picker, gallery
 * and camera results.
 */
package ge.lb.mobilebank.presentation.helper

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.provider.ContactsContract
import android.provider.MediaStore
import android.view.LayoutInflater
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.request.target.CustomTarget
import com.theartofdev.edmodo.cropper.CropImage
import com.theartofdev.edmodo.cropper.CropImageView

import com.tbruyelle.rxpermissions2.RxPermissions

import ge.lb.mobilebank.R
import ge.lb.mobilebank.app.glide.GlideHelper
import ge.lb.mobilebank.presentation.main.settings.gallery.GalleryActivity

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * activity supplies the context and the permission prompts, and receives results for flows started
 * without a fragment; photoListener receives paths of finished images.
 */
class ImagePickerHelper(
    val activity: FragmentActivity,
    val photoListener: ImageCropListener
) {

    private var currentPhotoPath: String = ""
    /**
     * Source image for the next crop. It is set before the camera is launched and replaced by
     * picker or contact results; startCrop and startCropActivity read it.
     */
    private var photoUri: Uri? = null

    interface ImageCropListener {
        fun onImageCropped(imagePath: String)
    }

    fun showAvatarChooser(fragment: androidx.fragment.app.Fragment, isProfile: Boolean) {
        val layoutInflater = LayoutInflater.from(activity)
        val view = layoutInflater.inflate(R.layout.custom_dialog_layout, null)
        val listView = view.findViewById<ListView>(R.id.item_list)

        val items = activity.resources.getStringArray(R.array.change_avatar)
        val adapter = ArrayAdapter(
            activity,
            android.R.layout.simple_list_item_1,
            items
        )
        listView.adapter = adapter
        listView.divider = ColorDrawable(Color.TRANSPARENT)

        val alertDialog = AlertDialog.Builder(activity).setView(view).create()

        // ArrayAdapter reports each row's position as its id, so ids 0 to 3 follow the order of
        // R.array.change_avatar; any further row only dismisses the dialog.
        listView.setOnItemClickListener { _, _, _, id ->
            when (id) {
                0L -> requestCameraPermissionForFragment(fragment)
                1L -> launchGalleryPickForFragment(fragment)
                2L -> openGallery(fragment)
                // Calls the listener at once, without opening any image source.
                3L -> notifyImageCropped()
            }
            // Runs after every row click, including rows that match no branch.
            alertDialog.dismiss()
        }

        alertDialog.show()
    }

    private fun openGallery(fragment: androidx.fragment.app.Fragment) {
        // This result comes back under 68 and is handled by loading the returned path with Glide,
        // not by cropping.
        GalleryActivity.launchForResult(fragment, 68)
    }

    /**
     * The crop result goes to the fragment's onActivityResult under
     * CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE; the output is asked for at 400 by 400 pixels
     * behind an oval overlay.
     */
    private fun startCrop(fragment: androidx.fragment.app.Fragment) {
        CropImage
            .activity(photoUri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setActivityTitle("My Crop")
            .setCropShape(CropImageView.CropShape.OVAL)
            .setCropMenuCropButtonTitle("Done")
            .setRequestedSize(400, 400)
            .start(activity, fragment)
    }

    private fun notifyImageCropped() {
        photoListener.onImageCropped("")
    }

    /**
     * The tapped row's index which picks the flow; rows past index 2 do nothing.
     */
    fun showTemplateDialog() {
        AlertDialog.Builder(activity)
            .setItems(R.array.template_image) { _, which ->
                when (which) {
                    0 -> requestCameraPermission()
                    1 -> launchGalleryPick()
                    2 -> requestContactPermission()
                }
            }
            .create()
            .show()
    }

    fun showTemplateDialogForFragment(fragment: androidx.fragment.app.Fragment) {
        AlertDialog.Builder(activity)
            .setItems(R.array.template_image) { _, which ->
                when (which) {
                    0 -> requestCameraPermissionForFragment(fragment)
                    1 -> launchGalleryPickForFragment(fragment)
                    2 -> requestContactPermissionForFragment(fragment)
                }
            }
            .create()
            .show()
    }

    /**
     * The subscription is not kept, hence the lint suppression; a denied permission just ends the
     * flow with no message.
     */
    @SuppressLint("CheckResult")
    private fun requestCameraPermission() {
        RxPermissions(activity)
            .request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    // resolveActivity is null when no app can handle image capture, and then
                    // nothing is launched.
                    if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                        val photoFile: File? = try {
                            createImageFile()
                        } catch (ex: IOException) {
                            null
                        }
                        photoFile?.also {
                            // The camera app cannot write to a plain file path of this app, so the
                            // file is shared as a content uri under the authority packageName +
                            // ".provider", and photoUri keeps it for the crop after result 69.
                            photoUri = FileProvider.getUriForFile(
                                activity,
                                activity.applicationInfo.packageName + ".provider",
                                it
                            )
                            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                            // Because EXTRA_OUTPUT is set, the camera writes the image into the
                            // file and the result intent carries no image, which is why
                            // onActivityResult uses photoUri instead of data.
                            activity.startActivityForResult(takePictureIntent, 69)
                        }
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun requestCameraPermissionForFragment(fragment: androidx.fragment.app.Fragment) {
        RxPermissions(activity)
            .request(Manifest.permission.CAMERA)
            .subscribe { granted ->
                if (granted) {
                    val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                    if (takePictureIntent.resolveActivity(activity.packageManager) != null) {
                        val photoFile: File? = try {
                            createImageFile()
                        } catch (ex: IOException) {
                            null
                        }
                        photoFile?.also {
                            photoUri = FileProvider.getUriForFile(
                                activity,
                                activity.applicationInfo.packageName + ".provider",
                                it
                            )
                            if (photoUri != null) {
                                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                                fragment.startActivityForResult(takePictureIntent, 69)
                            }
                        }
                    }
                }
            }
    }

    private fun launchGalleryPick() {
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            // The picked image's content uri comes back as data.data under code 67.
            activity.startActivityForResult(this, 67)
        }
    }

    private fun launchGalleryPickForFragment(fragment: androidx.fragment.app.Fragment) {
        Intent(Intent.ACTION_PICK).apply {
            type = "image/*"
            fragment.startActivityForResult(this, 67)
        }
    }

    @SuppressLint("CheckResult")
    private fun requestContactPermission() {
        RxPermissions(activity)
            .request(Manifest.permission.READ_CONTACTS)
            .subscribe { granted ->
                if (granted) {
                    // Picks one phone row from CommonDataKinds.Phone; result 66 is later queried
                    // for that row's photo_uri.
                    Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    ).also{
                        activity.startActivityForResult(it, 66)
                    }
                }
            }
    }

    @SuppressLint("CheckResult")
    private fun requestContactPermissionForFragment(fragment: androidx.fragment.app.Fragment) {
        RxPermissions(activity)
            .request(Manifest.permission.READ_CONTACTS)
            .subscribe { granted ->
                if (granted) {
                    Intent(
                        Intent.ACTION_PICK,
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI
                    ).also {
                        fragment.startActivityForResult(it, 66)
                    }
                }
            }
    }

    /**
     * Names follow "IMG_" + time to the second + "_" + a random part from createTempFile + ".jpg",
     * so two calls in the same second still get distinct files. A null storageDir, returned when
     * external storage is unavailable, makes createTempFile use the system temp directory.
     */
    private fun createImageFile(): File {
        val timeStamp = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
        val storageDir: File? = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
        return File.createTempFile("IMG_${timeStamp}_", ".jpg", storageDir).apply {
            currentPhotoPath = absolutePath
        }
    }

    /**
     * Each branch checks a different request code, so at most one runs per call, and results with
     * other codes are ignored. A non-null fragment sends the crop result to that fragment; null
     * sends it to the activity.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?, fragment: androidx.fragment.app.Fragment? = null) {
        if (requestCode == 69 && resultCode == RESULT_OK) {
            // If this helper did not launch the camera, photoUri is null and the capture result is
            // dropped.
            photoUri?.let {
                if (fragment != null) {
                    startCrop(fragment)
                } else {
                    startCropActivity()
                }
            }
        }

        if (requestCode == 67 && resultCode == RESULT_OK && data != null) {
            // Replaces any earlier camera uri with the picked image's content uri.
            photoUri = data.data
            if (fragment != null) {
                startCrop(fragment)
            } else {
                startCropActivity()
            }
        }

        if (requestCode == 68 && resultCode == RESULT_OK && data != null) {
            val imagePath: String? = data.getStringExtra("GALLERY_IMAGE_ID_PARAM")
            // Glide loads asynchronously, so the listener is called later from onResourceReady,
            // after this method has returned; no other callback reports a path.
            GlideHelper.withFragment(activity)
                .asBitmap()
                .load(imagePath)
                .into(object : CustomTarget<Bitmap>() {
                    override fun onResourceReady(resource: Bitmap, transition: com.bumptech.glide.request.transition.Transition<in Bitmap>?) {
                        val photoFile: File? = try {
                            createImageFile()
                        } catch (ex: IOException) {
                            null
                        }
                        photoFile?.let {
                            val photoURI: Uri? = FileProvider.getUriForFile(
                                activity,
                                activity.applicationInfo.packageName + ".provider", it
                            )
                            if (photoURI != null) {
                                // The image skips the crop: the bitmap is written as PNG into a
                                // fresh file and its absolute path goes straight to the listener.
                                saveBitmap(it, resource)
                                photoListener.onImageCropped(it.absolutePath)
                            }
                        }
                    }

                    // Nothing from the bitmap is kept outside onResourceReady, so there is nothing
                    // to release.
                    override fun onLoadCleared(placeholder: android.graphics.drawable.Drawable?) {}
                })
        }

        // a picked contact: crop its photo, if it has one
        if (requestCode == 66 && resultCode == RESULT_OK && data != null) {
            // A null cursor ends the whole method here.
            val uri = activity.contentResolver.run {
                query(data.data!!, null, null, null, null)
            } ?: return

            if (uri.moveToFirst()) {
                // Contacts without a photo give null in photo_uri, and then no crop starts.
                val contactImage = uri.getString(uri.getColumnIndex("photo_uri"))
                if (contactImage != null) {
                    photoUri = Uri.parse(contactImage)
                    if (fragment != null) {
                        startCrop(fragment)
                    } else {
                        startCropActivity()
                    }
                }
            }
        }

        // result of the crop screen
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            // Parses the crop outcome, uri or error, from the returned intent.
            val result = CropImage.getActivityResult(data)
            // A cancelled crop matches neither branch and is ignored.
            when (resultCode) {
                RESULT_OK -> photoListener.onImageCropped(result.uri.path!!)
                CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE -> Toast.makeText(
                    activity,
                    "Cropping failed: " + result.error,
                    Toast.LENGTH_LONG
                ).show()
            }
        }
    }

    /**
     * Same crop settings as startCrop, but the result goes to the activity.
     */
    private fun startCropActivity() {
        CropImage
            .activity(photoUri)
            .setGuidelines(CropImageView.Guidelines.ON)
            .setActivityTitle("My Crop")
            .setCropShape(CropImageView.CropShape.OVAL)
            .setCropMenuCropButtonTitle("Done")
            .setRequestedSize(400, 400)
            .start(activity)
    }

    /**
     * use closes the stream even if compress throws. An IOException is only printed, so the caller
     * in onActivityResult still reports the file path.
     */
    private fun saveBitmap(file: File, bitmap: Bitmap) {
        try {
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }
}
