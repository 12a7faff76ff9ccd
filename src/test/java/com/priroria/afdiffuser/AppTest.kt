/*
 * Base for Robolectric tests that drive the app through its screens as a user would, against a
 * Diffuser object that records every write it receives. Screens are started through start, which
 * keeps their controllers so closeAll can tear them down newest first. closeAll also resets any
 * RxJava scheduler hooks a test installed. Each tap first moves the main looper clock a second, so
 * the app's click debounce lets it through. connect chains launch, a device tap and the right
 * password into a started home screen.
 */
package com.priroria.afdiffuser

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.priroria.afdiffuser.activity.MainActivity
import com.priroria.afdiffuser.activity.ScanActivity
import com.priroria.afdiffuser.dialog.PWDialog
import com.priroria.afdiffuser.util.ClickUtils
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import standin.Diffuser
import java.time.Duration

/** Runs the app from its launcher against the stand-in diffuser, as a user would. */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {
    /**
     * JUnit builds a new instance for each test, so every test gets its own Diffuser with fresh
     * state.
     */
    val diffuser = Diffuser()
    val controllers = mutableListOf<ActivityController<*>>()

    /**
     * ClickUtils.nextAllowed keeps its value across tests while Robolectric's clock restarts, so
     * it is zeroed by reflection before each one; otherwise an early tap could be dropped.
     */
    @Before
    fun openGate() {
        // The click gate is global and outlives a test; the clock starts anew in each.
        ClickUtils::class.java.getDeclaredField("nextAllowed").apply { isAccessible = true }.setLong(ClickUtils, 0L)
    }

    @After
    fun closeAll() {
        // Reversed so later screens close before the ones that started them; runCatching keeps one
        // failing teardown from skipping the rest.
        controllers.reversed().forEach { runCatching { it.pause().stop().destroy() } }
        // Clears scheduler handlers set by a test so they do not leak into the next one.
        RxJavaPlugins.reset()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T {
        // setup() drives the activity to resumed; the idle that follows runs whatever it posted to
        // the main looper before the activity is returned.
        val controller = Robolectric.buildActivity(type, intent).setup()
        controllers.add(controller)
        idle()
        return controller.get()
    }

    /** A user's tap: some time after the last one, so no debounce drops it. */
    fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
        idle()
    }

    fun launch(): ScanActivity {
        // The Bluetooth and location permissions are granted before the scan screen starts, and
        // the diffuser advertises so the scan can find it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.BLUETOOTH_SCAN,
            Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.ACCESS_FINE_LOCATION)
        diffuser.advertise()
        return start(ScanActivity::class.java)
    }

    /**
     * Taps the first row of the scan list, so the diffuser is expected to be the first entry
     * found.
     */
    fun tapDevice(scan: ScanActivity) = tap(scan.v<RecyclerView>(R.id.list_scan).getChildAt(0))

    fun pwDialog(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<PWDialog>().singleOrNull()

    fun enterPassword(activity: FragmentActivity, password: String) {
        // The !! fails the test at once when no password dialog is showing.
        val view = pwDialog(activity)!!.requireView()
        view.v<EditText>(R.id.ed_pw).setText(password)
        tap(view.v(R.id.confirm))
    }

    /** Finds the diffuser, connects and passes its password: the home screen. */
    fun connect(): MainActivity {
        val scan = launch()
        tapDevice(scan)
        enterPassword(scan, diffuser.password)
        // Robolectric records the intent the scan screen launched but does not start it, so the
        // home screen is started by hand from that intent.
        return start(MainActivity::class.java, shadowOf(scan).nextStartedActivity)
    }

    fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    fun <T : View> View.v(id: Int): T = findViewById<T>(id)!!

    fun text(activity: Activity, id: Int) = activity.v<TextView>(id).text.toString()

    fun string(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /**
     * Text of the latest toast shown during the test, or null when none was shown.
     */
    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    /** The codes of what reached the diffuser, in order. */
    fun codes() = diffuser.received.map { it[0].toInt() and 0xFF }
}
