/*
 * Tests the home screen against the diffuser's reports and the writes its controls send. The
 * diffuser keeps its home (0x02), config (0x11) and option (0x12) reports as byte arrays that
 * tests edit in place. report sends one of them, and push sends several and then idles so the
 * screen redraws. shown reads the seven value texts in a fixed order, and lastSent reads the
 * newest write as unsigned bytes. liquidTop draws the bottle into a canvas that only records
 * rectangles. Where timing matters, RxJava schedulers are swapped for a TestScheduler.
 */
package com.priroria.afdiffuser

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.priroria.afdiffuser.activity.MainActivity
import com.priroria.afdiffuser.base.AppContent
import com.priroria.afdiffuser.dialog.FanDialog
import com.priroria.afdiffuser.view.BottleView
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import java.util.concurrent.TimeUnit

/** The home screen shows the diffuser and sends each switch's change. */
class HomeTest : AppTest() {

    @Test
    fun showsTheDiffusersValuesAndRedrawsOnEachReport() {
        val home = connect()
        assertEquals(listOf("08:00-22:00", "30s", "120s", "Gear 1", "High", "75%", "Running"), shown(home))
        // Start 9, 5 and end 23, 30 give 09:05-23:30; running 1, 44 is 1*256+44 = 300 s and stop
        // 2, 88 is 2*256+88 = 600 s.
        diffuser.home = byteArrayOf(0x02, 0, -1, 1, 9, 5, 23, 30, 1, 44, 2, 88)
        // Water gear 1 of a top gear of 4 shows 25%, where 3 of 4 showed 75%; fan gear 2 shows
        // Low.
        diffuser.option = byteArrayOf(0x12, 1, 2, 1, 2)
        diffuser.report(0x02)
        diffuser.report(0x12)
        idle()
        assertEquals(listOf("09:05-23:30", "300s", "600s", "None", "Low", "25%", "Stopped"), shown(home))
    }

    @Test
    fun configReportHidesItsRowsOnTheNextRedraw() {
        val home = connect()
        val rows = listOf(R.id.layout_startup, R.id.layout_lock, R.id.layout_reset, R.id.tv_water_rest)
        assertEquals(List(4) { View.VISIBLE }, rows.map { home.v<View>(it).visibility })
        diffuser.config = byteArrayOf(0x11, 4, 2, 0, 4, 0, 0, 0)
        // The config report alone does not hide the rows; the home report pushed after it brings
        // the redraw that does.
        push(0x11, 0x02)
        assertEquals(List(4) { View.GONE }, rows.map { home.v<View>(it).visibility })
    }

    @Test
    fun fanBoxTurnsOffAndBackAndTheRowPicksAGear() {
        val home = connect()
        tap(home.v(R.id.layout_fan))
        // Row 1 of the fan list is gear 2, Low. Picking it closes the dialog and writes option
        // bytes water 3, fan 2, startup 1, lock 2.
        tap(fanDialog(home)!!.requireView().v<RecyclerView>(R.id.list_fan).getChildAt(1))
        assertNull(fanDialog(home))
        assertEquals(listOf(0x12, 3, 2, 1, 2), lastSent())
        assertEquals("Low", text(home, R.id.tv_fan))
        // Turning the box off writes fan 0; turning it on again writes the gear it had before, 2.
        tap(home.v(R.id.cb_fan))
        assertEquals(listOf(0x12, 3, 0, 1, 2), lastSent())
        assertEquals(listOf(0, "Off"), listOf(diffuser.option[2].toInt(), text(home, R.id.tv_fan)))
        tap(home.v(R.id.cb_fan))
        assertEquals(listOf(2, "Low"), listOf(diffuser.option[2].toInt(), text(home, R.id.tv_fan)))
    }

    @Test
    fun workingStatusAndLockSendEachChange() {
        val home = connect()
        // Startup off writes byte 3 as 0; the lock then cycles between 1 (Locked) and 2
        // (Unlocked).
        tap(home.v(R.id.cb_startup))
        assertEquals(listOf(0x12, 3, 1, 0, 2), lastSent())
        assertEquals(listOf(0, "Off"), listOf(diffuser.option[3].toInt(), text(home, R.id.tv_cb_startup)))
        tap(home.v(R.id.cb_clock))
        assertEquals(listOf(1, "Locked"), listOf(diffuser.option[4].toInt(), text(home, R.id.tv_clock)))
        tap(home.v(R.id.cb_clock))
        assertEquals(listOf(2, "Unlocked"), listOf(diffuser.option[4].toInt(), text(home, R.id.tv_clock)))
    }

    @Test
    fun fanBoxRestoresTheLastGearAfterReportsWhileOff() {
        val home = connect()
        tap(home.v(R.id.cb_fan))
        // The option report received while off carries fan 0. Turning on must still restore gear 1
        // (High) rather than the reported 0.
        push(0x12, 0x02)
        assertEquals("Off", text(home, R.id.tv_fan))
        tap(home.v(R.id.cb_fan))
        assertEquals(listOf(0x12, 3, 1, 1, 2), lastSent())
        assertEquals("High", text(home, R.id.tv_fan))
    }

    @Test
    fun fanRowIsHiddenAtTopGearZeroInertAtOneAndOpensAtTwo() {
        val home = connect()
        // config[2] is the top fan gear: 0 hides the row, 1 shows it but a tap opens no dialog,
        // and 2 lets the dialog open.
        diffuser.config[2] = 0
        push(0x11, 0x02)
        assertEquals(View.GONE, home.v<View>(R.id.layout_fan).visibility)
        diffuser.config[2] = 1
        push(0x11, 0x02)
        assertEquals(View.VISIBLE, home.v<View>(R.id.layout_fan).visibility)
        tap(home.v(R.id.layout_fan))
        assertNull(fanDialog(home))
        diffuser.config[2] = 2
        push(0x11, 0x02)
        tap(home.v(R.id.layout_fan))
        assertNotNull(fanDialog(home))
    }

    @Test
    fun waterPercentHidesWithoutGearsAndTurnsRedAtTenPercent() {
        val home = connect()
        val percent = home.v<TextView>(R.id.tv_bottle_progress)
        // config[1] is the top water gear, and 0 hides the percent. Gear 1 of 10 shows 10% in red,
        // while 2 of 10 shows 20% in white.
        diffuser.config[1] = 0
        push(0x11, 0x12)
        assertEquals(View.GONE, percent.visibility)
        diffuser.config[1] = 10
        diffuser.option[1] = 1
        push(0x11, 0x12)
        assertEquals(listOf(View.VISIBLE, "10%", Color.RED), listOf(percent.visibility, percent.text, percent.currentTextColor))
        diffuser.option[1] = 2
        push(0x12)
        assertEquals(listOf("20%", Color.WHITE), listOf(percent.text, percent.currentTextColor))
    }

    @Test
    fun bottleAnimatesFromItsLevelAndBlinksWhenLowAgainAfterReattaching() {
        val home = connect()
        val bottle = home.v<BottleView>(R.id.bottle_view)
        // The liquid is drawn at 75% (water 3 of 4) before the bottle is set to 25.
        val before = liquidTop(bottle)!!
        // With frames paused, each short step of the clock runs a frame, so the fill is seen on its way.
        ShadowChoreographer.setPaused(true)
        bottle.setProgressAndAnima(25)
        repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
        val halfway = liquidTop(bottle)!!
        ShadowChoreographer.setPaused(false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // rect.top grows as the level falls, so before < halfway < final shows the fill moving
        // through frames rather than jumping.
        assertTrue(before < halfway && halfway < liquidTop(bottle)!!)
        val clock = TestScheduler()
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxJavaPlugins.setIoSchedulerHandler { clock }
        // Water 0 is reported, then the bottle is detached and reattached before the next report,
        // so the low-level blink must start again on the reattached view.
        diffuser.option[1] = 0
        push(0x12)
        val parent = bottle.parent as ViewGroup
        parent.removeView(bottle)
        parent.addView(bottle)
        push(0x12)
        clock.triggerActions()
        idle()
        // Right after the scheduler fires, the liquid is still drawn; 500 ms later the blink has
        // hidden it.
        val shown = liquidTop(bottle) != null
        clock.advanceTimeBy(500, TimeUnit.MILLISECONDS)
        idle()
        assertEquals(listOf(true, false), listOf(shown, liquidTop(bottle) != null))
    }

    @Test
    fun shortReportsChangeNothing() {
        val home = connect()
        val before = shown(home)
        // Each report is one byte short of the full length (home 12, option 5, config 8). The
        // stored values must stay as the connect left them.
        diffuser.home = byteArrayOf(0x02, 0, 1, 1, 9, 5, 23, 30, 1, 44, 2)
        diffuser.option = byteArrayOf(0x12, 1, 2, 0)
        diffuser.config = byteArrayOf(0x11, 8, 1, 0, 2, 0, 0)
        push(0x02, 0x12, 0x11)
        assertEquals(before, shown(home))
        val data = AppContent.instance.dataCtrl
        assertEquals(listOf(30, 3, 1, 4, 2, true, 4), listOf(data.running, data.water, data.fan, data.waterTopGear,
            data.fanTopGear, data.isHasLock, data.maxCountSpace))
    }

    private fun push(vararg codes: Int) {
        codes.forEach { diffuser.report(it) }
        idle()
    }

    private fun shown(home: MainActivity) = listOf(R.id.tv_time, R.id.tv_running, R.id.tv_stop, R.id.tv_work_mode,
        R.id.tv_fan, R.id.tv_bottle_progress, R.id.tv_state).map { text(home, it) }

    /** The top of the liquid that the bottle draws, or null while a blink hides it. */
    private fun liquidTop(bottle: BottleView): Float? {
        // Keeps the top of the last rectangle drawn; it stays null when the bottle draws none.
        var top: Float? = null
        bottle.draw(object : Canvas() {
            override fun drawRect(rect: RectF, paint: Paint) { top = rect.top }
        })
        return top
    }

    private fun fanDialog(home: MainActivity) = home.supportFragmentManager.fragments.filterIsInstance<FanDialog>().singleOrNull()

    /**
     * Masked to 0-255 so bytes at or above 0x80 compare as positive ints.
     */
    private fun lastSent() = diffuser.received.last().map { it.toInt() and 0xFF }
}
