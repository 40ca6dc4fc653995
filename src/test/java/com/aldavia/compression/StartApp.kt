package com.aldavia.compression

import android.app.Activity
import android.app.AppOpsManager
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.Gravity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import com.aldavia.compression.dialog.AgreementDialog
import com.aldavia.compression.dialog.PermissionRequestDialog
import com.aldavia.compression.ui.SplashActivity
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import standin.BoxServer

/**
 * The README's start command: launches the app from its launcher as Android does, plays the user and the
 * phone where they act, prints each screen reached and saves a screenshot of each under target/screens/.
 *     mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h780dp-port-xhdpi")
class StartApp {
    private val dir = File("target/screens")

    private var box: BoxServer? = null

    @After
    fun tearDown() {
        TestSupport.stopLoops()
        box?.stop()
    }

    @Test
    fun start() {
        // Screens of an earlier run are removed first, so the folder holds only this run's PNGs.
        dir.deleteRecursively()
        TestSupport.useLoopback()
        box = BoxServer(TestSupport.BOX_IP).start()
        // The phone: shared storage, no all-files access yet. The manifest's androidx-startup provider, which
        // Robolectric does not run, starts WorkManager and the process lifecycle (hence the box heartbeat).
        ShadowEnvironment.addExternalDir("sdcard")
        val app = App.get()
        // MODE_DEFAULT leaves all-files access ungranted, so MainActivity's first resume asks for
        // it.
        shadowOf(app.getSystemService(AppOpsManager::class.java))
            .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_DEFAULT)
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        println("STARTUP: process lifecycle ${ProcessLifecycleOwner.get().lifecycle.currentState}, WorkManager ${WorkManager.isInitialized()}")

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        screen("SplashActivity", splash)
        val agreement = splash.supportFragmentManager.findFragmentByTag("agreement") as AgreementDialog
        screen("AgreementDialog", splash, agreement.requireDialog())
        agreement.requireDialog().findViewById<View>(R.id.dialog_confirm).performClick() // 同意

        val guide = follow(splash)
        screen("GuideActivity", guide)
        guide.findViewById<View>(R.id.exit_page).performClick() // 跳过

        val main = follow(guide)
        // First resume asks for all-files access: the user confirms, the phone's settings page grants it.
        (ShadowDialog.getLatestDialog() as? PermissionRequestDialog)?.let {
            screen("MainActivity / PermissionRequestDialog", main, it)
            it.findViewById<View>(R.id.dialog_confirm)!!.performClick()
            // Fails here if confirming started no activity for result within two seconds.
            val settings = TestSupport.waitFor(2) { shadowOf(main).nextStartedActivityForResult }!!
            println("GRANTED: ${settings.intent.action}")
            // The grant is set before the result is delivered, so the result handler already sees
            // it.
            shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, app.applicationInfo.uid, app.packageName, AppOpsManager.MODE_ALLOWED)
            shadowOf(main).receiveResult(settings.intent, Activity.RESULT_OK, null)
        }
        val nav = main.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
        screen("MainActivity / home", main)
        nav.findViewById<View>(R.id.compressFragment).performClick()
        screen("MainActivity / compress", main)
        nav.findViewById<View>(R.id.meFragment).performClick()
        screen("MainActivity / me", main)
        // takeIf turns false into null, so waitFor keeps polling up to six seconds; a timeout
        // prints false.
        println("BOX: heartbeat connected = ${TestSupport.waitFor(6) { App.connectBox.takeIf { it } } ?: false}")
    }

    /** Builds and starts the activity [from] opened, as the system would. */
    private fun follow(from: Activity): AppCompatActivity {
        val intent: Intent = TestSupport.nextStarted(from) ?: error("${from.javaClass.simpleName} opened nothing")
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<AppCompatActivity>
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    /** Prints the screen and saves the activity's window, with [dialog]'s window over it, as a PNG. */
    private fun screen(name: String, activity: Activity, dialog: Dialog? = null) {
        // Always idles the main looper for about a second, so pending layout and posted work land
        // before drawing.
        TestSupport.waitFor(1) { null }
        println("SCREEN: $name")
        val root = activity.window.decorView
        // createBitmap throws if the window has zero width or height.
        val bmp = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bmp)
        root.draw(canvas)
        dialog?.window?.let { w ->
            val d = w.decorView
            // Alpha 0x99 is 153/255, about 60% black; toInt() because the literal is beyond Int's
            // range.
            canvas.drawColor(0x99000000.toInt())
            // A bottom-gravity dialog sits flush with the bottom edge and any other is centred. At
            // 720x1560 with a 600x400 dialog, the offset is (60, 1160) or (60, 580).
            val bottom = w.attributes.gravity and Gravity.VERTICAL_GRAVITY_MASK == Gravity.BOTTOM
            canvas.translate((root.width - d.width) / 2f, if (bottom) (root.height - d.height).toFloat() else (root.height - d.height) / 2f)
            d.draw(canvas)
        }
        dir.mkdirs()
        // Each run of non-letters becomes one underscore, trimmed at the ends: "MainActivity /
        // home" gives MainActivity_home.png. Names differing only in non-letters overwrite each
        // other.
        val file = File(dir, name.replace(Regex("[^A-Za-z]+"), "_").trim('_') + ".png")
        file.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("  saved ${file.path} (${bmp.width}x${bmp.height})")
    }
}
