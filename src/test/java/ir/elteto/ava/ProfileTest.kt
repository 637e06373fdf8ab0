/*
 * Drives the profile, profile-update and logout screens against a StubServer. It checks what the
 * screens show and what reaches the server, the stored user in SPM and the Room database. setUp
 * starts the server and logs in before each test, and tearDown stops it; adminOnServer reads the
 * server's copy of user 1 under the server's lock. The view walkers collect matching views depth
 * first in layout order, so tests reach widgets that have no ids. The avatar tests follow the
 * gallery and camera flows through permission answers, activity results and a real uCrop activity,
 * then wait for image loads by advancing the main looper's clock.
 */
package ir.elteto.ava

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.BitmapFactory
import android.provider.MediaStore
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.yalantis.ucrop.UCrop
import com.yalantis.ucrop.UCropActivity
import ir.elteto.ava.customized.FV
import ir.elteto.ava.matomo.MatomoConst
import ir.elteto.ava.models.User
import ir.elteto.ava.project.SPM
import ir.elteto.ava.room.AppRoomDatabase
import ir.selmevik.progressbutton.widget.NormalProgressButton
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.piwik.sdk.TrackMe
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import stub.StubServer
import java.io.File
import java.net.URL
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProfileTest {
    /**
     * A fresh server comes from Env.server() for each test; code that reads its state locks on
     * this object, as adminOnServer does.
     */
    private lateinit var server: StubServer

    @Before fun setUp() {
        server = Env.server(); Env.login()
    }

    @After fun tearDown() = server.stop()

    /**
     * TextView is matched before ViewGroup, so EditTexts and buttons count as text too; hidden
     * views are included, unlike the walker in RegsTest.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Fields come back in layout order, which the destructuring in the update test relies on to
     * get name, email and mobile.
     */
    private fun editTexts(v: View): List<EditText> = when (v) {
        is EditText -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { editTexts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Results are in layout order; the avatar test takes the first image on the profile screen as
     * the avatar view.
     */
    private fun images(v: View): List<ImageView> = when (v) {
        is ImageView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { images(v.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * android.R.id.content is the container that holds the layout set by setContentView, so the
     * walks start from the screen's own views.
     */
    private fun root(a: Activity) = a.findViewById<ViewGroup>(android.R.id.content)

    /** A progress button takes taps on its inner button. */
    private fun tap(button: ViewGroup) = button.getChildAt(0).performClick()

    /**
     * The lookup holds the same lock the tests use when touching server state; first throws
     * NoSuchElementException if no user has id 1.
     */
    private fun adminOnServer() = synchronized(server) { server.state().users.first { it.id == 1 } }

    /**
     * Runs the tasks that are due now on the main looper without moving its clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * The cast throws ClassCastException if the latest dialog is not an AppCompat AlertDialog.
     */
    private fun latestAlert() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test fun profileShowsStoredUser() {
        val user = Env.launch(UserActivity::class.java)
        // containsAll ignores order and any extra texts, so only the three stored values must
        // appear somewhere on the screen.
        assertTrue(texts(root(user)).containsAll(listOf("Admin User", "admin@example.com", "09120000001")))
        user.findViewById<View>(R.id.btnUpdate).performClick()
        // The started activity is compared with the class name, so the update screen must be the
        // one the button opened.
        assertEquals(UserUpdateActivity::class.java.name, Env.nextStarted(user))
    }

    @Test fun updateSendsDetailsAndRefreshesStoredUserAndDrawerHeader() {
        // The main and profile screens are created before the update and main is stopped, so the
        // test can later check that both pick up the change when they come back.
        val mainCtl = Robolectric.buildActivity(MainActivity::class.java).setup()
        val userCtl = Robolectric.buildActivity(UserActivity::class.java).setup()
        mainCtl.pause().stop()
        val update = Env.launch(UserUpdateActivity::class.java)
        // The destructuring needs at least three EditTexts and takes the first three in layout
        // order as name, email and mobile.
        val (name, email, mobile) = editTexts(root(update))
        assertEquals(listOf("Admin User", "admin@example.com", "09120000001"), listOf(name, email, mobile).map { it.text.toString() })
        name.setText("Admin Renamed")
        mobile.setText("09129999999")
        tap(update.findViewById(R.id.btnSubmitInfo))
        // The update completes asynchronously, so the test polls for the stored name instead of
        // asserting right after the tap.
        Env.waitFor { SPM.user.name == "Admin Renamed" }
        assertEquals("09129999999", SPM.user.mobile)
        assertEquals("09129999999", adminOnServer().mobile)
        assertEquals("", adminOnServer().avatar)

        // The test expects the profile screen to redraw from the stored user when it resumes; idle
        // lets that refresh run.
        userCtl.pause().resume()
        idle()
        assertTrue(texts(root(userCtl.get())).containsAll(listOf("Admin Renamed", "09129999999")))
        // restart followed by resume brings the stopped main screen back; its drawer header must
        // then show the new name next to the unchanged email.
        mainCtl.restart().resume()
        idle()
        assertEquals(listOf("Admin Renamed", "admin@example.com"),
            texts(mainCtl.get().findViewById<NavigationView>(R.id.navView).getHeaderView(0)))
    }

    @Test fun avatarFromGalleryIsCroppedPreviewedAndSent() {
        val app = RuntimeEnvironment.getApplication()
        val update = Env.launch(UserUpdateActivity::class.java)
        update.findViewById<View>(R.id.fab).performClick()
        // The fab opens a sheet that offers the gallery and camera buttons.
        val sheet = ShadowDialog.getLatestDialog()
        assertTrue(sheet.isShowing)

        // the gallery asks for storage permission first; a refusal opens nothing
        sheet.findViewById<View>(R.id.btnGallery).performClick()
        assertFalse(sheet.isShowing)
        val asked = shadowOf(update).lastRequestedPermission
        // Reading nextStartedActivityForResult removes that entry, so this call discards the
        // permission screen and the later null check sees only what the activity itself starts.
        shadowOf(update).nextStartedActivityForResult // the system's permission screen
        assertEquals(2000, asked.requestCode)
        assertEquals(listOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), asked.requestedPermissions.toList())
        // The denial is fed straight to the callback with the same request code and permissions
        // the activity asked with.
        update.onRequestPermissionsResult(2000, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertNull(shadowOf(update).nextStartedActivityForResult)
        // The grant is also recorded on the shadow application, so a permission check made by the
        // activity agrees with the result passed in.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        update.onRequestPermissionsResult(2000, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        val pick = shadowOf(update).nextStartedActivityForResult
        assertEquals(1006, pick.requestCode)
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, pick.intent.data) // the user's photos

        // the gallery hands back a 40x20 picture, uCrop makes it square
        val picked = File(app.filesDir, "picked.png")
        // Only the shape matters: 40 by 20 is wider than tall, so a square crop has to come out at
        // 20 by 20.
        picked.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // receiveResult delivers the gallery's reply to the activity's onActivityResult, matched
        // to the pick request.
        shadowOf(update).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        val cropReq = shadowOf(update).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, cropReq.requestCode)
        // setup runs the crop activity's lifecycle; the test expects it to finish with RESULT_OK
        // and an output uri without any user input.
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropReq.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        shadowOf(update).receiveResult(cropReq.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        // The cropped file is kept so it can be compared byte for byte with what the server later
        // serves.
        val cropped = File(UCrop.getOutput(shadowOf(crop).resultIntent).path!!)

        // the preview shows the square crop (Picasso batches its replies on a 200 ms delay of the clock)
        val avatar = update.findViewById<ImageView>(R.id.ivAvatar)
        // Each poll moves the clock 50 ms so delayed image delivery becomes due; polling stops
        // once the shown bitmap is 20 by 20.
        Env.waitFor {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            (avatar.drawable as? BitmapDrawable)?.bitmap?.let { it.width == 20 && it.height == 20 } == true
        }

        // and the update sends it
        tap(update.findViewById(R.id.btnSubmitInfo))
        // Waits for the stored user to get a non-empty avatar url from the update's reply.
        Env.waitFor { SPM.user.avatar.url.isNotEmpty() }
        val stored = adminOnServer().avatar
        // The server stores the file under a name of its own, and the url has to end with that
        // name after avatars/.
        assertTrue(SPM.user.avatar.url.endsWith("avatars/$stored"))
        // The url is read over the network from the server, so equal bytes show the cropped file
        // reached it unchanged.
        assertArrayEquals(cropped.readBytes(), URL(SPM.user.avatar.url).readBytes())

        // the profile screen shows it, loaded from the server
        val shown = images(root(Env.launch(UserActivity::class.java))).first()
        Env.waitFor {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            (shown.drawable as? BitmapDrawable)?.bitmap?.let { it.width == 20 && it.height == 20 } == true
        }
    }

    @Test fun avatarFromCameraIsSharedThroughTheFileProviderThenCropped() {
        val app = RuntimeEnvironment.getApplication()
        // Registers an activity for ACTION_IMAGE_CAPTURE so that resolving the capture intent
        // finds one.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera"; name = "Camera" } })
        // CAMERA is granted up front, so the camera tap starts the capture at once with no
        // permission round.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val update = Env.launch(UserUpdateActivity::class.java)
        update.findViewById<View>(R.id.fab).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnCamera).performClick()

        // the camera writes its picture through the FileProvider uri it is given
        val shot = shadowOf(update).nextStartedActivityForResult
        assertEquals(1005, shot.requestCode)
        // EXTRA_OUTPUT carries the uri the camera must write to; its authority has to match the
        // app_authority string from resources.
        val output = shot.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!
        assertEquals(app.getString(R.string.app_authority), output.authority)
        // The test acts as the camera, writing a 30 by 60 PNG into that uri through the content
        // resolver.
        app.contentResolver.openOutputStream(output)!!.use { Bitmap.createBitmap(30, 60, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The camera returns no data intent, so the crop can only start from the uri the activity
        // handed out.
        shadowOf(update).receiveResult(shot.intent, Activity.RESULT_OK, null)

        val cropReq = shadowOf(update).nextStartedActivityForResult
        assertEquals(UCrop.REQUEST_CROP, cropReq.requestCode)
        val crop = Robolectric.buildActivity(UCropActivity::class.java, cropReq.intent).setup().get()
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)
        val cropped = BitmapFactory.decodeFile(UCrop.getOutput(shadowOf(crop).resultIntent).path)
        // A 30 by 60 picture is cropped to its shorter side, giving 30 by 30.
        assertEquals(listOf(30, 30), listOf(cropped.width, cropped.height))
    }

    @Test fun changePasswordRefusesBadInputThenChangesItAndLogsOut() {
        val update = Env.launch(UserUpdateActivity::class.java)
        val tilPass = update.findViewById<TextInputLayout>(R.id.tilPass)
        val tilPassConf = update.findViewById<TextInputLayout>(R.id.tilPassConf)
        val button = update.findViewById<NormalProgressButton>(R.id.btnSubmitPass)
        // Fills both fields and then taps, so each call is one submit attempt.
        fun submit(pass: String, conf: String) {
            tilPass.editText!!.setText(pass); tilPassConf.editText!!.setText(conf)
            tap(button)
        }

        // refusals: nothing is sent (the button never starts its progress)
        submit("", "")
        // Empty input puts FV's empty-field message on the layout.
        assertEquals(FV.MSG_EMPTY, tilPass.error)
        submit("short12", "short12")
        // For this too-short password the layout error is cleared and the refusal shows on the
        // EditText itself instead.
        assertNull(tilPass.error)
        assertNotNull(tilPass.editText!!.error)
        submit("password9", "password8")
        assertNull(tilPass.editText!!.error)
        // Mismatched passwords are reported on the confirmation layout.
        assertNotNull(tilPassConf.error)
        // progress stays 0 across all three refusals, so none of them got as far as sending.
        assertEquals(0, button.progress)

        submit("newpassword1", "newpassword1")
        // A successful change shows an AlertDialog; polling ends once one is the latest dialog.
        Env.waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        // The server's copy of the admin now holds the new password exactly as typed.
        assertEquals("newpassword1", adminOnServer().password)
        val dialog = latestAlert()
        // The dialog cannot be cancelled, so the user has to press its button.
        assertFalse(shadowOf(dialog).isCancelable)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Confirming clears the stored token, and the login screen is then looked for on the
        // application.
        Env.waitFor { SPM.token.isEmpty() }
        Env.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        // Logging in again with the new password shows the server accepted the change.
        Env.login(password = "newpassword1")
    }

    @Test fun logoutAsksThenClearsTokenAndRoomAndShowsLogin() {
        val db = AppRoomDatabase.getDatabase()
        // The insert runs on its own thread and is joined, so the row exists before it is counted.
        Thread { db.userDao().insert(User(7)) }.apply { start(); join() }
        // Counts rows with a raw query through the open helper, not through the DAO.
        fun users() = db.openHelper.readableDatabase.query("SELECT COUNT(*) FROM users").use { it.moveToFirst(); it.getInt(0) }
        assertEquals(1, users())
        val user = Env.launch(UserActivity::class.java)

        // "no" keeps everything
        user.findViewById<View>(R.id.btnLogout).performClick()
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(SPM.token.isNotEmpty())
        // A null here means the negative answer started nothing.
        assertNull(Env.nextStarted(user))

        user.findViewById<View>(R.id.btnLogout).performClick()
        latestAlert().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(LoginActivity::class.java.name, Env.nextStarted(user))
        // Clearing the token and emptying the users table are awaited together in one poll.
        Env.waitFor { SPM.token.isEmpty() && users() == 0 }
        Env.waitFor { shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className == LoginActivity::class.java.name }
        // The last tracked hit that carries a category is taken as the logout event, skipping
        // later hits without one.
        val event = App.tracker.tracked.last { it.get(TrackMe.CATEGORY) != null }
        assertEquals(MatomoConst.CAT_USER, event.get(TrackMe.CATEGORY))
        assertEquals(MatomoConst.ACT_USER_LOGOUT, event.get(TrackMe.ACTION))
        // The event's name is the stored user's email.
        assertEquals("admin@example.com", event.get(TrackMe.NAME))
    }
}
