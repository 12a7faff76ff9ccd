/*
 * Checks app services outside the diffuser protocol: the ActivityStackManager's activity stack and
 * its foreground and background listeners, DateTimeUtils formatting, the AppContent preference
 * store and the password dialog's use of it. Activities are driven through Robolectric
 * controllers, so each lifecycle step can be ordered by hand. The listener tests that go through
 * listening get their listener removed and their screens destroyed in every case.
 */
package com.priroria.afdiffuser

import android.widget.EditText
import com.priroria.afdiffuser.activity.ModeActivity
import com.priroria.afdiffuser.activity.RenameActivity
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.dialog.ModifyPWDialog
import com.priroria.afdiffuser.stack.ActivityStackManager
import com.priroria.afdiffuser.stack.DateTimeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import java.util.TimeZone
import kotlin.concurrent.thread

/** What the app carries for its callers. */
class SupportTest : AppTest() {
    private val stack = ActivityStackManager.getInstance()

    @Test
    fun stackTopIsTheLastCreatedAndFinishingByClassSparesOthers() {
        val rename = start(RenameActivity::class.java)
        val mode = start(ModeActivity::class.java)
        // The activity created last is on top, and finishing by class closes only the
        // RenameActivity.
        assertSame(mode, stack.topActivity)
        stack.finishActivity(RenameActivity::class.java)
        assertTrue(rename.isFinishing)
        assertFalse(mode.isFinishing)
    }

    @Test
    fun listenersHearTheAppComeAndGoButNotItsScreensSwitching() {
        val first = Robolectric.buildActivity(RenameActivity::class.java)
        val second = Robolectric.buildActivity(ModeActivity::class.java)
        listening(first, second) { heard ->
            first.setup()
            // Setting up the first screen brings the app to the foreground, heard once.
            assertEquals(listOf("fore"), heard)
            first.pause()
            // The second screen starts before the first one stops, so at no moment is no screen
            // started, and nothing more is heard.
            second.setup()
            first.stop()
            assertEquals(listOf("fore"), heard)
            second.pause().stop()
            // Only when the last started screen stops does the app go to the background.
            assertEquals(listOf("fore", "back"), heard)
        }
    }

    @Test
    fun aScreenLeftStartedUnderATranslucentOneSendsTheAppBackOnce() {
        val under = Robolectric.buildActivity(RenameActivity::class.java)
        val over = Robolectric.buildActivity(ModeActivity::class.java)
        listening(under, over) { heard ->
            under.setup().pause()
            // Under stays paused but not stopped, as a screen beneath a translucent one does, so
            // the full start and stop of over add nothing.
            over.setup().pause().stop()
            assertEquals(listOf("fore"), heard)
            under.stop()
            // Stopping under, the last started screen, gives the single background event.
            assertEquals(listOf("fore", "back"), heard)
        }
    }

    /** Runs [steps] with a listener that writes what it hears; then it leaves and the screens go. */
    private fun listening(vararg screens: ActivityController<*>, steps: (List<String>) -> Unit) {
        val heard = mutableListOf<String>()
        val listener = object : ActivityStackManager.OnAppBackgroundListener {
            override fun onForeground() { heard += "fore" }
            override fun onBackground() { heard += "back" }
        }
        stack.addOnAppBackgroundListener(listener)
        try {
            steps(heard)
        } finally {
            // Cleanup sits in finally so that a failed assertion still unregisters the listener
            // and destroys the screens, leaving nothing registered for the next test.
            stack.removeOnAppBackgroundListener(listener)
            screens.forEach { it.destroy() }
        }
    }

    @Test
    fun aListenerMayLeaveInsideItsOwnCallback() {
        val heard = mutableListOf<String>()
        val listener = object : ActivityStackManager.OnAppBackgroundListener {
            // Each callback unregisters its own listener while the manager is delivering to it.
            override fun onForeground() { heard += "fore"; stack.removeOnAppBackgroundListener(this) }
            override fun onBackground() { heard += "back"; stack.removeOnAppBackgroundListener(this) }
        }
        stack.addOnAppBackgroundListener(listener)
        val screen = Robolectric.buildActivity(RenameActivity::class.java)
        try {
            screen.setup()
            // Registered again after leaving in onForeground, so that it is present to hear the
            // background event and leave again.
            stack.addOnAppBackgroundListener(listener)
            screen.pause().stop()
            // Each event is heard exactly once.
            assertEquals(listOf("fore", "back"), heard)
        } finally {
            stack.removeOnAppBackgroundListener(listener)
            screen.destroy()
        }
    }

    @Test
    fun durationsAndDatesAndAGmtCallLeavesTheZoneAlone() {
        // 90,061,000 ms is 90,061 s: 86,400 (one day) + 3,600 (one hour) + 60 (one minute) + 1.
        assertEquals("1天1小时1分钟1秒", DateTimeUtils.getDistanceTimeStr(90_061_000L))
        // The two times are 999 ms apart, less than a whole second, so zero seconds are shown.
        assertEquals("0秒", DateTimeUtils.getDistanceTimeStr(1_999L, 1_000L))
        val zone = TimeZone.getDefault()
        // A zone eight hours east of GMT makes a GMT format and a default-zone format of the epoch
        // differ.
        TimeZone.setDefault(TimeZone.getTimeZone("GMT+08:00"))
        try {
            var texts = listOf<String>()
            thread {
                texts = listOf(DateTimeUtils.getDateTime(0L, "HH:mm", DateTimeUtils.createGmtTimeZone()),
                    DateTimeUtils.getDateByMillis(0L))
            }.join()
            // The GMT call formats the epoch as 00:00, and getDateByMillis afterwards still uses
            // the GMT+08:00 default, giving 08:00; had the first call changed the default zone,
            // the second would also read 00:00.
            assertEquals(listOf("00:00", "1970-01-01 08:00:00"), texts)
        } finally {
            // The default zone belongs to the whole process, so it is restored even when the
            // assertion fails.
            TimeZone.setDefault(zone)
        }
    }

    @Test
    fun preferencesKeepEachTypeUntilRemoved() {
        val app = AppContent.instance
        listOf("i" to 7, "s" to "x", "b" to true, "l" to 8L, "f" to 1.5f, "d" to 2.5).forEach { app.saveData(it.first, it.second) }
        // The Double 2.5 comes back through getString as the text 2.5.
        assertEquals(listOf(7, "x", true, 8L, 1.5f, "2.5"), listOf(app.getInt("i"), app.getString("s"),
            app.getBoolean("b"), app.getLong("l"), app.getFloat("f"), app.getString("d")))
        app.removeData("i")
        assertFalse(app.isHas("i"))
        assertTrue(app.isHas("s"))
        // A removed key reads as 0 from getInt, and removing it leaves the other keys in place.
        assertEquals(0, app.getInt("i"))
    }

    @Test
    fun passwordDialogsKeepThePasswordInThePreferences() {
        assertFalse(AppContent.instance.isHas("KEY_PASSWORD"))
        val home = connect()
        // No password was stored before connecting; connect leaves 1234, the diffuser's default,
        // under KEY_PASSWORD.
        assertEquals("1234", AppContent.instance.getString("KEY_PASSWORD"))
        tap(home.v(R.id.layout_modify_pwd))
        val dialog = home.supportFragmentManager.fragments.filterIsInstance<ModifyPWDialog>().single().requireView()
        val field = dialog.v<EditText>(R.id.ed_pw)
        assertEquals("1234", field.text.toString())
        field.setText("5678")
        tap(dialog.v(R.id.confirm))
        assertEquals("5678", AppContent.instance.getString("KEY_PASSWORD"))
    }
}
