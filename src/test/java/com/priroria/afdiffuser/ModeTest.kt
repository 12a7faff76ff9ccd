/*
 * Tests the work-mode screen, where each space is an 18-byte record that the diffuser keeps per
 * slot. A record holds 4, the slot, a state (0 deleted, 1 enabled, 2 disabled), then start hour
 * and minute and end hour and minute. After those come running and stop seconds as high-then-low
 * byte pairs and seven day flags, week1 first. Every change writes 0x04 with the space and then
 * 0x02, and the diffuser's spaces array shows what it stored. edit opens a row's dialog and turns
 * pickers; space reads a slot back as unsigned bytes.
 */
package com.priroria.afdiffuser

import android.content.DialogInterface
import android.view.View
import android.widget.CheckBox
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.priroria.afdiffuser.activity.ModeActivity
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.bean.WorkMode
import com.priroria.afdiffuser.dialog.AdjustModeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/** The work modes (running spaces) listed, added, edited, switched and deleted. */
class ModeTest : AppTest() {
    /** A second space: 06:30-07:00, 10 s on, 60 s off, disabled, at the weekend. */
    private val weekend = byteArrayOf(4, 1, 2, 6, 30, 7, 0, 0, 10, 0, 60, 0, 0, 0, 0, 0, 1, 1)

    @Test
    fun listsTheDiffusersSpaces() {
        // Set before connecting so the diffuser reports two spaces when the screen loads.
        diffuser.spaces[1] = weekend
        val modes = openModes()
        assertEquals(2, list(modes).childCount)
        assertEquals(listOf("Mode 1", "08:00-22:00", "30S", "120S"), texts(modes, 0))
        assertEquals(listOf("Mode 2", "06:30-07:00", "10S", "60S"), texts(modes, 1))
        assertEquals(listOf(true, false), (0..1).map { row(modes, it).v<CheckBox>(R.id.cb).isChecked })
        assertEquals(listOf(true, false), listOf(R.id.week1, R.id.week6).map { row(modes, 0).v<View>(it).isSelected })
        assertTrue(row(modes, 1).v<View>(R.id.week7).isSelected)
    }

    @Test
    fun addSendsADefaultAtTheNextSlotUntilMaxCountSpace() {
        val modes = openModes()
        // config[4] is maxCountSpace. With 2, the first add fills slot 1 and the second gives a
        // toast and writes nothing.
        diffuser.config[4] = 2
        diffuser.report(0x11)
        idle()
        tap(modes.v(R.id.add_mode))
        // The added default is slot 1, state 2, 08:00-22:00, 1, 44 = 300 s running, 200 s stop and
        // no days set.
        assertEquals(listOf(4, 1, 2, 8, 0, 22, 0, 1, 44, 0, 200, 0, 0, 0, 0, 0, 0, 0), space(1))
        assertEquals("300S", texts(modes, 1)[2])
        val sent = diffuser.received.size
        tap(modes.v(R.id.add_mode))
        assertEquals("Mode 2", toast())
        assertEquals(sent, diffuser.received.size)
        assertEquals(2, list(modes).childCount)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun anAddedSpaceIsEditedAgainWithoutConflictingWithItself() {
        val modes = openModes()
        tap(modes.v(R.id.add_mode))
        tap(modes.v(R.id.add_mode))
        // After the first confirm, slot 2 has day 7 set. Editing it again must not be judged to
        // conflict with its own stored copy, and must write once.
        val saturday = edit(modes, 2)
        tap(saturday.v(R.id.week7))
        tap(saturday.v(R.id.confirm))
        val sent = diffuser.received.size
        tap(edit(modes, 2, R.id.pk_running to 11).v(R.id.confirm))
        assertEquals(listOf(0x04, 0x02), codes().drop(sent))
        // Bytes 1, 8 and 17 are slot 2, running 60 s from picker value 11, and day 7 still set.
        assertEquals(listOf(2, 60, 1), space(2).slice(listOf(1, 8, 17)))
    }

    @Test
    fun editSendsTheSpaceAndAsksForHomeData() {
        val modes = openModes()
        val sent = diffuser.received.size
        val dialog = edit(modes, 0, R.id.pk_start_hour to 9, R.id.pk_end_hour to 21, R.id.pk_running to 11)
        tap(dialog.v(R.id.confirm))
        assertEquals(listOf(0x04, 0x02), codes().drop(sent))
        // Hours 9 and 21 land at bytes 3 and 5; picker value 11 is stored as 60 at byte 8; days
        // stay week1 to week5.
        assertEquals(listOf(4, 0, 1, 9, 0, 21, 0, 0, 60, 0, 120, 1, 1, 1, 1, 1, 0, 0), space(0))
        assertEquals(listOf("Mode 1", "09:00-21:00", "60S", "120S"), texts(modes, 0))
        assertTrue(modes.supportFragmentManager.fragments.none { it is AdjustModeDialog })
    }

    @Test
    fun anEditOpenWhileTheScreenIsRecreatedShowsItsSpaceAndStillSends() {
        diffuser.spaces[1] = weekend
        openModes()
        val sent = diffuser.received.size
        // The dialog is open on row 1 when the screen is recreated. The restored dialog must still
        // hold the weekend space, start hour 6, and send from the new instance.
        edit(controllers.last().get() as ModeActivity, 1)
        controllers.last().recreate()
        idle()
        val modes = controllers.last().get() as ModeActivity
        val dialog = modes.supportFragmentManager.fragments.filterIsInstance<AdjustModeDialog>().single().requireView()
        assertEquals(6, dialog.v<NumberPicker>(R.id.pk_start_hour).value)
        dialog.v<NumberPicker>(R.id.pk_end_hour).value = 8
        tap(dialog.v(R.id.confirm))
        assertEquals(listOf(0x04, 0x02), codes().drop(sent))
        assertEquals(listOf(6, 30, 8, 0), space(1).slice(3..6))
        assertEquals("06:30-08:00", texts(modes, 1)[1])
    }

    @Test
    fun overlappingEditAsksAndSendsOnlyOnConfirm() {
        diffuser.spaces[1] = weekend
        val modes = openModes()
        val sent = diffuser.received.size
        // Start hour 9 and end hour 10 keep their minutes, giving 09:30-10:00. Adding week1
        // overlaps Mode 1's 08:00-22:00 on that day.
        val dialog = edit(modes, 1, R.id.pk_start_hour to 9, R.id.pk_end_hour to 10)
        tap(dialog.v(R.id.week1))
        tap(dialog.v(R.id.confirm))
        assertEquals(string(R.string.time_conflict), alert().findViewById<TextView>(android.R.id.message)!!.text)
        // The negative button writes nothing and leaves the edit dialog open, so confirming again
        // asks again.
        tap(alert().getButton(DialogInterface.BUTTON_NEGATIVE))
        assertEquals(sent, diffuser.received.size)
        tap(dialog.v(R.id.confirm))
        tap(alert().getButton(DialogInterface.BUTTON_POSITIVE))
        assertEquals(listOf(0x04, 0x02), codes().drop(sent))
        // After the positive button the space is stored with state 1, the new times, and days
        // week1, week6 and week7.
        assertEquals(listOf(4, 1, 2, 9, 30, 10, 0, 0, 10, 0, 60, 1, 0, 0, 0, 0, 1, 1), space(1))
    }

    @Test
    fun checkboxDisablesAndEnablesTheSpace() {
        val modes = openModes()
        val sent = diffuser.received.size
        tap(row(modes, 0).v(R.id.cb))
        // Unchecking stores state 2 and checking stores 1 again, and each change is followed by
        // 0x02.
        assertEquals(2, space(0)[2])
        tap(row(modes, 0).v(R.id.cb))
        assertEquals(1, space(0)[2])
        assertEquals(listOf(0x04, 0x02, 0x04, 0x02), codes().drop(sent))
    }

    @Test
    fun deleteSendsStateZeroAndEmptiesTheSlot() {
        val modes = openModes()
        val sent = diffuser.received.size
        tap(row(modes, 0).v(R.id.delete))
        assertEquals(listOf(0x04, 0x02), codes().drop(sent))
        // The write carries state 0 at byte 2; the diffuser then empties slot 0 and the list has
        // no rows.
        assertEquals(0, diffuser.received[sent][2].toInt())
        assertNull(diffuser.spaces[0])
        assertEquals(0, list(modes).childCount)
    }

    @Test
    fun endNotAfterStartIsRefusedAndLeavesTheSpaceAsItWas() {
        val modes = openModes()
        val sent = diffuser.received.size
        // End hour 8 over a start of 08:00 makes the end equal to the start, which is refused with
        // a toast and no write.
        val dialog = edit(modes, 0, R.id.pk_end_hour to 8)
        tap(dialog.v(R.id.week6))
        tap(dialog.v(R.id.confirm))
        assertEquals(string(R.string.timer_check_error), toast())
        assertEquals(sent, diffuser.received.size)
        tap(dialog.v(R.id.cancel))
        // Opened again, the dialog shows the space as the diffuser has it.
        val again = edit(modes, 0)
        assertEquals(22, again.v<NumberPicker>(R.id.pk_end_hour).value)
        assertFalse(again.v<View>(R.id.week6).isSelected)
    }

    @Test
    fun conflictNeedsASharedDayAndTouchingOrOverlappingTimes() {
        val modes = start(ModeActivity::class.java)
        // Mode slot 0 runs 08:00-09:00 on day 1 only.
        val monday = { BooleanArray(7).also { it[0] = true } }
        AppContent.instance.dataCtrl.modeList.add(WorkMode(0, 1, 8, 0, 9, 0, weeks = monday()))
        // from and to are hhmm, so 900 splits into 9 and 0 and 830 into 8 and 30.
        fun conflict(index: Int, from: Int, to: Int, weeks: BooleanArray = monday()) =
            modes.checkTimeSpaceConflict(WorkMode(index, 1, from / 100, from % 100, to / 100, to % 100, weeks = weeks))
        // 09:00 touching the 09:00 end conflicts, 09:01 does not, and 07:00-23:00 covering it
        // does. A different day does not conflict, and index 0 is the space itself.
        assertTrue(conflict(1, 900, 1000))
        assertFalse(conflict(1, 901, 1000))
        assertTrue(conflict(1, 700, 2300))
        assertFalse(conflict(1, 830, 900, BooleanArray(7).also { it[1] = true }))
        assertFalse(conflict(0, 830, 900))
    }

    /**
     * Opens the mode screen from the intent that the work-mode row on home launched.
     */
    private fun openModes(): ModeActivity {
        val home = connect()
        tap(home.v(R.id.layout_work_mode))
        return start(ModeActivity::class.java, shadowOf(home).nextStartedActivity)
    }

    private fun list(modes: ModeActivity) = modes.v<RecyclerView>(R.id.list_mode)

    private fun row(modes: ModeActivity, i: Int) = list(modes).getChildAt(i)

    private fun texts(modes: ModeActivity, i: Int) =
        listOf(R.id.tv_name, R.id.tv_time, R.id.tv_running, R.id.tv_stop).map { row(modes, i).v<TextView>(it).text.toString() }

    /** Opens the row's AdjustModeDialog and turns its pickers to the given values. */
    private fun edit(modes: ModeActivity, i: Int, vararg picks: Pair<Int, Int>): View {
        tap(row(modes, i).v(R.id.layout))
        val view = modes.supportFragmentManager.fragments.filterIsInstance<AdjustModeDialog>().single().requireView()
        picks.forEach { (id, value) -> view.v<NumberPicker>(id).value = value }
        return view
    }

    /**
     * The !! fails when the slot is empty; bytes are masked to 0-255.
     */
    private fun space(slot: Int) = diffuser.spaces[slot]!!.map { it.toInt() and 0xFF }

    private fun alert() = ShadowDialog.getLatestDialog() as AlertDialog
}
