/*
 * Tests the connection from scan to home screen: the writes that connecting and the password
 * bring, a wrong or empty password, recreation while the password is asked, and each way the link
 * ends. These are the disconnect button, the diffuser dropping the link, no answer within five
 * seconds, and a failed handshake check. Codes are the first bytes of the writes, so the lists pin
 * both which commands go out and their order.
 */
package com.priroria.afdiffuser

import android.content.DialogInterface
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.priroria.afdiffuser.activity.MainActivity
import com.priroria.afdiffuser.activity.ScanActivity
import com.priroria.afdiffuser.base.AppContent
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import io.reactivex.rxjava3.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.concurrent.TimeUnit

/** Find, connect and pass the password; every way the link ends. */
class ConnectTest : AppTest() {

    @Test
    fun listsConnectsAndOpensHomeOnlyWithTheRightPassword() {
        val scan = launch()
        assertEquals("AF-Diffuser", scan.v<RecyclerView>(R.id.list_scan).getChildAt(0).v<TextView>(R.id.tv_name).text)
        tapDevice(scan)
        // Tapping the device writes 0x07, 0x08 and 0x10 before any password is entered.
        assertEquals(listOf(0x07, 0x08, 0x10), codes())
        // An empty and a wrong password each give their own toast, and neither starts another
        // screen.
        enterPassword(scan, "")
        assertEquals(string(R.string.tips_empty_pwd), toast())
        enterPassword(scan, "4321")
        assertEquals(string(R.string.tips_pwd_error), toast())
        assertNull(shadowOf(scan).nextStartedActivity)

        val home = connectedHome(scan)
        // drop(3) skips the three connect writes; the rest are what a passed password brings, in
        // this order.
        assertEquals(listOf(0x02, 0x11, 0x12, 0x09, 0x04, 0x01), codes().drop(3))
        assertEquals("AF-Diffuser", text(home, R.id.tv_device_name))
        // 30s and a single entry in modeList come from the diffuser's initial reports.
        assertEquals("30s", text(home, R.id.tv_running))
        assertEquals(1, AppContent.instance.dataCtrl.modeList.size)
    }

    @Test
    fun passwordAskedWhileTheScreenIsRecreatedStillOpensHome() {
        tapDevice(launch())
        // The scan screen is recreated while the password dialog is open; the new instance must
        // still reach home with the same writes.
        controllers.last().recreate()
        idle()
        val scan = controllers.last().get() as ScanActivity
        connectedHome(scan)
        assertEquals(listOf(0x02, 0x11, 0x12, 0x09, 0x04, 0x01), codes().drop(3))
    }

    @Test
    fun disconnectButtonEndsOnTheNotice() {
        val home = connect()
        tap(home.v(R.id.tv_disconnected))
        assertClosedOnNotice(home)
    }

    @Test
    fun diffuserDroppingTheLinkEndsOnTheNotice() {
        val home = connect()
        diffuser.dropLink()
        idle()
        assertClosedOnNotice(home)
    }

    @Test
    fun connectWithoutAnswerGivesUpAfterFiveSeconds() {
        val clock = TestScheduler()
        // Computation timers run on a TestScheduler, so the test moves the clock toward the
        // five-second limit itself.
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        diffuser.answers = false
        val scan = launch()
        tapDevice(scan)
        // At 4.9 s there is still no toast; the last 100 ms reaches exactly 5 s, and idle then
        // runs the toast posted to the main looper.
        clock.advanceTimeBy(4900, TimeUnit.MILLISECONDS)
        assertNull(toast())
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS)
        idle()
        assertEquals("连接超时", toast())
        assertNull(pwDialog(scan))
    }

    @Test
    fun wrongHandshakeCheckEndsTheLink() {
        diffuser.wrongCheck = true
        val scan = launch()
        tapDevice(scan)
        // Only the first handshake write goes out; the failed check ends the link before 0x08 is
        // sent.
        assertEquals(listOf(0x07), codes())
        assertEquals("连接断开，握手校验失败", toast())
        assertNull(pwDialog(scan))
        assertNull(AppContent.instance.dataCtrl.connectedDevice)
    }

    /**
     * Same flow as connect, but on a scan screen the test already holds and with the literal
     * password 1234.
     */
    private fun connectedHome(scan: com.priroria.afdiffuser.activity.ScanActivity): MainActivity {
        enterPassword(scan, "1234")
        return start(MainActivity::class.java, shadowOf(scan).nextStartedActivity)
    }

    /**
     * The link is cleared and the notice shows while home stays open; only the notice's confirm
     * button finishes home.
     */
    private fun assertClosedOnNotice(home: MainActivity) {
        assertNull(AppContent.instance.dataCtrl.connectedDevice)
        val notice = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(notice.isShowing)
        assertFalse(home.isFinishing)
        tap(notice.getButton(DialogInterface.BUTTON_POSITIVE))
        assertTrue(home.isFinishing)
    }
}
