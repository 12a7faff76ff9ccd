/*
 * Drives the home screen's settings entries against the simulated diffuser and checks both sides:
 * the codes the app writes, read from diffuser.received and codes(), and the state the diffuser
 * keeps after applying them, along with what the screen, toasts and preferences show. Each test
 * starts from connect(), which yields the home MainActivity. Taking received.size before a step
 * lets the assertions look only at what that step sent.
 */
package com.priroria.afdiffuser

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.platform.app.InstrumentationRegistry.getInstrumentation
import com.priroria.afdiffuser.activity.MainActivity
import com.priroria.afdiffuser.activity.ModeActivity
import com.priroria.afdiffuser.activity.RenameActivity
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.dialog.ModifyPWDialog
import com.priroria.afdiffuser.dialog.ResetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** From the home screen: rename, password change, reset, water reset and test mode. */
class SettingsTest : AppTest() {

    @Test
    fun renameIsSentAndShownOnReturnHome() {
        val home = connect()
        tap(home.v(R.id.layout_rename))
        val rename = start(RenameActivity::class.java, shadowOf(home).nextStartedActivity)
        // Home is paused by hand and resumed after the rename finishes, so the final check reads
        // tv_device_name only after home's onResume has run.
        getInstrumentation().callActivityOnPause(home)
        rename.v<EditText>(R.id.ed_name).setText("Bedroom")
        tap(rename.v(R.id.confirm))
        assertEquals("Bedroom", diffuser.name)
        assertTrue(rename.isFinishing)
        getInstrumentation().callActivityOnResume(home)
        assertEquals("Bedroom", text(home, R.id.tv_device_name))
    }

    @Test
    fun passwordChangeIsSavedAndSent() {
        val home = connect()
        val dialog = pwView(home)
        // The field opens filled with 1234, the diffuser's default password; a confirmed change
        // must reach both the diffuser's 0x10 handler and KEY_PASSWORD in the preferences.
        assertEquals("1234", dialog.v<EditText>(R.id.ed_pw).text.toString())
        dialog.v<EditText>(R.id.ed_pw).setText("5678")
        tap(dialog.v(R.id.confirm))
        assertEquals("5678", diffuser.password)
        assertEquals("5678", AppContent.instance.getString("KEY_PASSWORD"))
        assertTrue(home.supportFragmentManager.fragments.none { it is ModifyPWDialog })
    }

    @Test
    fun homeDialogsOpenWhileTheScreenIsRecreatedStillSend() {
        connect()
        // Taps an entry, recreates the activity while its dialog is open, and returns the view of
        // the single fragment restored into the new MainActivity, so each step works through a
        // dialog whose host was replaced.
        fun recreated(id: Int): View {
            tap((controllers.last().get() as MainActivity).v(id))
            controllers.last().recreate()
            idle()
            return (controllers.last().get() as MainActivity).supportFragmentManager.fragments.single().requireView()
        }
        recreated(R.id.layout_modify_pwd).let { it.v<EditText>(R.id.ed_pw).setText("5678"); tap(it.v(R.id.confirm)) }
        assertEquals("5678", diffuser.password)
        tap(recreated(R.id.layout_fan).v<RecyclerView>(R.id.list_fan).getChildAt(1))
        // The second fan row (index 1) sends a 0x12 write, which the diffuser stores whole,
        // leaving 2 in option byte 2.
        assertEquals(2, diffuser.option[2].toInt())
        val sent = diffuser.received.size
        tap(recreated(R.id.layout_reset).v(R.id.confirm))
        // Index sent is the first code written after the tap, and it must be the reset.
        assertEquals(0x05, codes()[sent])
    }

    @Test
    fun resetIsSentThenEverythingIsAskedAgain() {
        // Adds a second running space in slot 1, the slot byte that the 0x04 handler reads, so the
        // reset can be seen clearing it.
        diffuser.spaces[1] = diffuser.spaces[0]!!.copyOf().also { it[1] = 1 }
        val home = connect()
        // Raises home byte 9 from its factory 30 to 60, so a later 30s can only come from the
        // reset restoring the factory state.
        diffuser.home[9] = 60
        diffuser.report(0x02)
        idle()
        assertEquals("60s", text(home, R.id.tv_running))
        // Cleared so that assertNotNull below proves the app sent the time (0x01) again after
        // resetting.
        diffuser.time = null
        val sent = diffuser.received.size
        tap(home.v(R.id.layout_reset))
        tap(home.supportFragmentManager.fragments.filterIsInstance<ResetDialog>().single().requireView().v(R.id.confirm))
        // After 0x05 the app requests home, config, option, range and spaces, which the diffuser
        // answers from its state, and then sends the time.
        assertEquals(listOf(0x05, 0x02, 0x11, 0x12, 0x09, 0x04, 0x01), codes().drop(sent))
        assertEquals(30, diffuser.home[9].toInt())
        assertNull(diffuser.spaces[1])
        assertNotNull(diffuser.time)
        assertEquals("30s", text(home, R.id.tv_running))
        // The work modes then list only what the diffuser keeps after its reset.
        tap(home.v(R.id.layout_work_mode))
        val modes = start(ModeActivity::class.java, shadowOf(home).nextStartedActivity)
        // The 0x05 handler empties every slot and restores only slot 0, so the slot 1 entry added
        // at the start is gone and one row remains.
        assertEquals(1, modes.v<RecyclerView>(R.id.list_mode).childCount)
    }

    @Test
    fun waterResetAndConfirmedTestModeAreSent() {
        val home = connect()
        diffuser.option[1] = 1
        tap(home.v(R.id.tv_water_rest))
        assertEquals(0x06, codes().last())
        // The 0x06 handler copies config byte 1, which is 4, into option byte 1, replacing the 1
        // set above.
        assertEquals(4, diffuser.option[1].toInt())
        tap(home.v(R.id.layout_test_mode))
        tap(alert().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(0x0A, codes().last())
        assertTrue(diffuser.testMode)
    }

    @Test
    fun cancelledResetAndTestModeSendNothing() {
        val home = connect()
        val sent = diffuser.received.size
        tap(home.v(R.id.layout_reset))
        tap(home.supportFragmentManager.fragments.filterIsInstance<ResetDialog>().single().requireView().v(R.id.cancel))
        tap(home.v(R.id.layout_test_mode))
        tap(alert().getButton(DialogInterface.BUTTON_NEGATIVE))
        // Neither cancel wrote anything, so the count is unchanged.
        assertEquals(sent, diffuser.received.size)
        assertFalse(diffuser.testMode)
    }

    @Test
    fun nameMustBeOneTo19Utf8Bytes() {
        connect()
        val rename = start(RenameActivity::class.java)
        val sent = diffuser.received.size
        // Seven characters, 20 bytes: refused though a count of characters would pass it.
        for ((name, tip) in listOf("" to R.string.tips_empty_name, "香薰机香薰机ab" to R.string.tips_name_too_long)) {
            rename.v<EditText>(R.id.ed_name).setText(name)
            tap(rename.v(R.id.confirm))
            assertEquals(string(tip), toast())
        }
        assertEquals(sent, diffuser.received.size)
        assertFalse(rename.isFinishing)
        // Six three-byte characters plus one ASCII letter make 19 UTF-8 bytes, the upper bound, so
        // this name is accepted and sent.
        rename.v<EditText>(R.id.ed_name).setText("香薰机香薰机a")
        tap(rename.v(R.id.confirm))
        assertEquals("香薰机香薰机a", diffuser.name)
    }

    @Test
    fun passwordMustHaveAtLeastFourCharacters() {
        val home = connect()
        val dialog = pwView(home)
        val sent = diffuser.received.size
        for ((pw, tip) in listOf("" to R.string.tips_empty_pwd, "567" to R.string.tips_pwd_too_short)) {
            dialog.v<EditText>(R.id.ed_pw).setText(pw)
            tap(dialog.v(R.id.confirm))
            assertEquals(string(tip), toast())
        }
        assertEquals(sent, diffuser.received.size)
        // The preference still holds the 1234 stored at connect, so a refused password is saved
        // nowhere.
        assertEquals("1234", AppContent.instance.getString("KEY_PASSWORD"))
    }

    private fun pwView(home: MainActivity): View {
        tap(home.v(R.id.layout_modify_pwd))
        return home.supportFragmentManager.fragments.filterIsInstance<ModifyPWDialog>().single().requireView()
    }

    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog
}
