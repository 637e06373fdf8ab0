/*
 * Lets the user edit their profile fields, replace their avatar and change their password. Tapping
 * the floating button opens a bottom sheet. From there the gallery or camera path checks a
 * permission, waits in onRequestPermissionsResult if the permission must be requested, then starts
 * the picker or camera. onActivityResult sends every picked or captured image through a square
 * UCrop crop, and the crop result fills currentFilePath and imageFile and shows the preview.
 * prepareToUpdateInfo then uploads the form fields plus the cropped avatar when one exists, while
 * prepareToUpdatePass sends the password pair and logs out on success.
 */
package ir.elteto.ava

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.text.TextUtils
import android.view.MenuItem
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.squareup.picasso.Picasso
import com.yalantis.ucrop.UCrop

import ir.elteto.ava.customized.FCU
import ir.elteto.ava.customized.FIU
import ir.elteto.ava.customized.FV
import ir.elteto.ava.customized.LOG
import ir.elteto.ava.customized.PCM
import ir.elteto.ava.customized.RU
import ir.elteto.ava.customized.Snacky
import ir.elteto.ava.databinding.ActivityUserUpdateBinding
import ir.elteto.ava.listeners.RequestListener
import ir.elteto.ava.models.ServerResponse
import ir.elteto.ava.models.actions.UserActions
import ir.elteto.ava.project.AppUtils
import ir.elteto.ava.project.Constants
import ir.elteto.ava.project.SPM

import java.io.File
import java.io.IOException

import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

class UserUpdateActivity : AppCompatActivity() {

    /**
     * Set first in onCreate; prepareToUpdateInfo reads name, email and mobile back from
     * binding.user, which starts as SPM.user.
     */
    private lateinit var binding: ActivityUserUpdateBinding

    /**
     * The activity itself, used inside listeners and anonymous objects where `this` would mean the
     * listener rather than a Context.
     */
    private val context = this

    /**
     * Built once in onCreate and reused; each of its buttons dismisses it after starting its own
     * photo flow.
     */
    private lateinit var bottomSheet: BottomSheetDialog
    /**
     * Empty until a photo is involved. It holds the raw camera file while the camera runs, then
     * the cropped file's path, and prepareToUpdateInfo treats empty as "no avatar".
     */
    private var currentFilePath: String = ""

    /**
     * Assigned only in dispatchTakePictureIntent before the camera starts. The ARC_CAMERA result
     * reads it, so that result must follow that call or the lateinit access throws.
     */
    private lateinit var imageUriFromCamera: Uri
    /**
     * A new cache file per crop, named from System.currentTimeMillis(), so a later crop never
     * overwrites an earlier output file.
     */
    private lateinit var croppedImageUri: Uri
    /**
     * Set only when a crop succeeds, so any avatar that prepareToUpdateInfo uploads is a cropped
     * one.
     */
    private lateinit var imageFile: File

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any other binding access, since binding is lateinit.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_user_update)

        binding.user = SPM.user

        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_forward)
        }

        // The sheet's layout must contain btnGallery and btnCamera; the `!!` makes onCreate throw
        // if either id is missing.
        bottomSheet = BottomSheetDialog(context).apply {
            setContentView(R.layout.choose_photo_bottom_sheet)
            setCanceledOnTouchOutside(true)
            setCancelable(true)

            val btnGallery = findViewById<MaterialButton>(R.id.btnGallery)!!
            btnGallery.setOnClickListener {
                prepareToGoToGallery()
                bottomSheet.dismiss()
            }

            val btnCamera = findViewById<MaterialButton>(R.id.btnCamera)!!
            btnCamera.setOnClickListener {
                prepareToGoToCamera()
                bottomSheet.dismiss()
            }
        }

        // Entry point of the avatar flow: fab, then sheet, then gallery or camera.
        binding.fab.setOnClickListener {
            bottomSheet.show()
        }
        binding.btnSubmitInfo.setOnClickListener {
            prepareToUpdateInfo()
        }
        binding.btnSubmitPass.setOnClickListener {
            prepareToUpdatePass()
        }
    }

    /**
     * The home arrow behaves like the back button; the call still falls through to super for every
     * item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Resumes whichever flow requested the permission. A denial does nothing, so the user must tap
     * the sheet button again.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (PCM.isPermissionGranted(grantResults)) {
            when (requestCode) {
                Constants.PRC_WES -> goToGallery()
                Constants.PRC_CAMERA -> goToCamera()
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only RESULT_OK is handled, so cancelling the picker, camera or crop leaves the earlier
        // image state as it was.
        when (resultCode) {
            Activity.RESULT_OK -> {
                when (requestCode) {
                    // image picked from the gallery
                    Constants.ARC_GALLERY -> {
                        // The picker returns the chosen image in data.data, and that URI is
                        // cropped to a 1:1 image of at most 512x512. UCrop then reports back here
                        // under REQUEST_CROP.
                        croppedImageUri =
                            Uri.fromFile(File(cacheDir, System.currentTimeMillis().toString() + ".jpg"))
                        UCrop.of(data!!.data!!, croppedImageUri).withAspectRatio(1f, 1f)
                            .withMaxResultSize(512, 512).start(context)
                    }
                    // photo taken with the camera
                    Constants.ARC_CAMERA -> {
                        // The camera wrote into the EXTRA_OUTPUT URI set in
                        // dispatchTakePictureIntent, so the crop reads imageUriFromCamera rather
                        // than the intent data.
                        croppedImageUri =
                            Uri.fromFile(File(cacheDir, System.currentTimeMillis().toString() + ".jpg"))
                        UCrop.of(imageUriFromCamera, croppedImageUri).withAspectRatio(1f, 1f)
                            .withMaxResultSize(512, 512).start(context)
                    }
                    // result of UCrop
                    UCrop.REQUEST_CROP -> {
                        // Turns the crop output URI into a file path, keeps it in currentFilePath
                        // and imageFile for the upload, and loads the same URI into the avatar
                        // view.
                        val resultUri = UCrop.getOutput(data!!)

                        currentFilePath = FIU.getPath(resultUri)
                        LOG.d("path: $currentFilePath")
                        imageFile = File(currentFilePath)
                        val size: Long = FIU.getSizeInBytes(currentFilePath)
                        LOG.d("pic size: $size")
                        LOG.d("in REQUEST_CROP")
                        Picasso.get().load(resultUri).into(binding.ivAvatar)
                    }
                }
            }
        }
    }

    /**
     * Grants read and write URI access to the app's package and launches the generic crop action
     * for a 1:1, 512x512 result with request code 1234. When no activity handles that action, the
     * exception message is shown as a toast.
     */
    private fun performCrop(contentUri: Uri) {
        try {
            context.grantUriPermission("ir.elteto.ava", contentUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            //call the standard crop action intent (the user device may not support it)
            val cropIntent = Intent("com.android.camera.action.CROP")
            //indicate image type and Uri
            cropIntent.setDataAndType(contentUri, "image/*")
            //set crop properties
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            cropIntent.putExtra("crop", "true")
            //indicate aspect of desired crop
            cropIntent.putExtra("aspectX", 1)
            cropIntent.putExtra("aspectY", 1)
            //indicate output X and Y
            cropIntent.putExtra("outputX", 512)
            cropIntent.putExtra("outputY", 512)
            //retrieve data on return
            cropIntent.putExtra("return-data", true)
            //set output file
            intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri)
            //start the activity
            startActivityForResult(cropIntent, 1234)

        } catch (ex: ActivityNotFoundException) {
            //display an error message
            val errorMessage = ex.message
            Toast.makeText(context, errorMessage, Toast.LENGTH_LONG).show()
        }

    }

    /**
     * Index 0 of the create_photo_actions array opens the camera and index 1 the gallery, so the
     * array order must match these cases.
     */
    private fun showPhotoActionDialog(context: Context) {
        val builder = AlertDialog.Builder(context)

        val arrayAdapter =
            ArrayAdapter(context, android.R.layout.simple_list_item_1, RU.getStringArray(R.array.create_photo_actions))

        builder.setTitle("عکس پروفایل")
        builder.setAdapter(arrayAdapter) { _, i ->
            when (i) {
                0 -> prepareToGoToCamera()
                1 -> prepareToGoToGallery()
            }
        }
        builder.create().show()
    }

    /**
     * With WRITE_EXTERNAL_STORAGE already granted, the picker opens at once. Otherwise the
     * permission is requested with PRC_WES and onRequestPermissionsResult continues the flow.
     */
    private fun prepareToGoToGallery() {
        if (PCM.checkPermission("android.permission.WRITE_EXTERNAL_STORAGE")) goToGallery()
        else PCM.requestPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE", Constants.PRC_WES)
    }

    /**
     * Same pattern for the camera: it runs directly when CAMERA is granted, otherwise it is
     * requested with PRC_CAMERA.
     */
    private fun prepareToGoToCamera() {
        if (PCM.checkPermission("android.permission.CAMERA")) goToCamera()
        else PCM.requestPermission(this, "android.permission.CAMERA", Constants.PRC_CAMERA)
    }

    private fun goToCamera() {
        dispatchTakePictureIntent()
    }

    private fun goToGallery() {
        startActivityForResult(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), Constants.ARC_GALLERY)
    }

    /**
     * Nothing happens when no app resolves the capture intent or FCU.createImageFile throws
     * IOException, since the null file skips the launch.
     */
    private fun dispatchTakePictureIntent() {
        Intent(MediaStore.ACTION_IMAGE_CAPTURE).also { takePictureIntent ->

            takePictureIntent.resolveActivity(context.packageManager)?.also {

                val photoFile: File? = try {
                    FCU.createImageFile(this)
                } catch (ex: IOException) {
                    null
                }

                photoFile?.also {
                    // Records the raw capture path before the camera runs; the crop result later
                    // replaces it with the cropped path.
                    currentFilePath = it.absolutePath
                    // FileProvider only builds this URI for a provider registered under
                    // AppUtils.APP_AUTHORITY whose paths cover the created file.
                    imageUriFromCamera = FileProvider.getUriForFile(
                        this,
                        AppUtils.APP_AUTHORITY,
                        it
                    )

                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUriFromCamera)
                    startActivityForResult(takePictureIntent, Constants.ARC_CAMERA)
                }
            }
        }
    }

    /**
     * Builds a multipart form request; binding.user must be non-null here or the `!!` throws.
     */
    private fun prepareToUpdateInfo() {
        val requestBody = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("name", binding.user!!.name)
            .addFormDataPart("email", binding.user!!.email)
            .addFormDataPart("mobile", binding.user!!.mobile)

        // All three checks are needed. Example: take a photo, then cancel the crop.
        // currentFilePath holds the raw file, but imageFile was never set, so only name, email and
        // mobile are sent. The size check also skips a file of zero bytes.
        if (!TextUtils.isEmpty(currentFilePath) && FIU.getSizeInBytes(currentFilePath) > 0.0 && ::imageFile.isInitialized) {
            val body = RequestBody.create(MediaType.parse("image/*"), imageFile)
            requestBody.addPart(MultipartBody.Part.createFormData("avatar", imageFile.name, body))
        }

        // The listener drives the submit button's progress: 1 while the request runs, then 100 or
        // -1.
        UserActions.update(requestBody.build(), object : RequestListener {
            override fun onRequest(page: Int) {
                binding.btnSubmitInfo.progress = 1
            }

            override fun onResponse(response: Response<ServerResponse>) {
                if (response.isSuccessful) {
                    Snacky.makeSnackbar(context, "اطلاعات کاربری با موفقیت بروزرسانی شد")
                }
                // A refused update shows the error state, as a failed call does.
                binding.btnSubmitInfo.progress = if (response.isSuccessful) 100 else -1
            }

            override fun onError(t: Throwable) {
                binding.btnSubmitInfo.progress = -1
            }
        })
    }

    private fun prepareToUpdatePass() {
        // Nothing is sent unless FV.isPasswordValid accepts both input layouts with the argument
        // 8.
        if (FV.isPasswordValid(binding.tilPass, binding.tilPassConf, 8)) {
            // Sends the password and its confirmation exactly as typed.
            UserActions.changePassword(binding.etPass.text.toString(), binding.etPassConf.text.toString(), object : RequestListener {

                override fun onRequest(page: Int) {
                    binding.btnSubmitPass.progress = 1
                }

                override fun onResponse(response: Response<ServerResponse>) {
                    if (response.isSuccessful) {
                        // On success the user must press the dialog's only button, which calls
                        // SPM.logout(). Back presses and outside touches are disabled on the
                        // created dialog.
                        val builder = AlertDialog.Builder(context)
                        builder.setTitle("تغییر کلمه عبور")
                        builder.setMessage("کلمه عبور شما با موفقیت تغییر کرد. لطفا مجددا وارد برنامه شوید.")
                        builder.setPositiveButton("باشه") { _, _ ->
                            SPM.logout()
                        }
                        builder.create().apply {
                            setCancelable(false)
                            setCanceledOnTouchOutside(false)
                        }.show()
                    }
                    // A refused change shows the error state.
                    binding.btnSubmitPass.progress = if (response.isSuccessful) 100 else -1
                }

                // A network or conversion failure shows the same error state as a refused change.
                override fun onError(t: Throwable) {
                    binding.btnSubmitPass.progress = -1
                }
            })
        }
    }
}
