/*
 * Tests the CAN screen with a named pipe at DEVICE_ROOT/can/can0 standing in for the bus. A sent
 * frame must be logged and read back, only one receive worker may run and it must end on destroy,
 * and bad ID or DLC input must be refused before anything is logged.
 */
package com.example.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CanTest {
    private CanActivity can;

    @Before
    public void setUp() throws Exception {
        // mkfifo fails on an existing path, so the pipe is created once and reused by later tests.
        File bus = new File(Devices.ROOT + "/can/can0");
        bus.getParentFile().mkdirs();
        if (!bus.exists()) {
            Devices.run("mkfifo", bus.getPath());
        }
        can = Devices.startFromMenu(R.id.btn_can, CanActivity.class);
    }

    private void send(String id, String dlc, String data) {
        ((EditText) can.findViewById(R.id.can_ed_id)).setText(id);
        ((EditText) can.findViewById(R.id.can_ed_dlc)).setText(dlc);
        ((EditText) can.findViewById(R.id.can_ed_data)).setText(data);
        can.findViewById(R.id.can_send).performClick();
        // Drains the main looper so work the click queued has run before the caller inspects the
        // views.
        Devices.idle();
    }

    private String text(int view) {
        return ((TextView) can.findViewById(view)).getText().toString();
    }

    @Test
    public void sendsAndReceivesFrame() throws Exception {
        send("256", "2", "1122");
        assertTrue(text(R.id.can_tv_send), text(R.id.can_tv_send)
                .matches("\n\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\tID=256 DLC=2 Data=1122"));

        can.findViewById(R.id.can_recv).performClick();
        // Polls up to 60 times at 50 ms, about three seconds, for the frame to come back through
        // the pipe.
        for (int i = 0; i < 60 && !text(R.id.can_tv_recv).contains("\tID=256 DLC=2 Data=1122"); i++) {
            Thread.sleep(50);
            Devices.idle();
        }
        assertTrue(text(R.id.can_tv_recv), text(R.id.can_tv_recv).contains("\tID=256 DLC=2 Data=1122"));

        can.findViewById(R.id.can_recv_clear).performClick();
        assertEquals("", text(R.id.can_tv_recv));
        // Two snapshots half a second apart must match, so nothing more reaches the cleared log.
        Thread.sleep(500);
        Devices.idle();
        String stopped = text(R.id.can_tv_recv);
        Thread.sleep(500);
        Devices.idle();
        assertEquals(stopped, text(R.id.can_tv_recv));
    }

    /** Threads running CanActivity's code: its receive workers. */
    private static long receivers() {
        // Counts live threads that have a CanActivity frame anywhere in their stack; the test
        // thread counts only while it is running that class's code.
        return Thread.getAllStackTraces().keySet().stream().filter(thread -> Arrays.stream(thread.getStackTrace())
                .anyMatch(frame -> frame.getClassName().equals(CanActivity.class.getName()))).count();
    }

    @Test
    public void receivesWithOneWorkerUntilClosed() throws Exception {
        // Built directly rather than through the menu so the test can drive the lifecycle through
        // to destroy.
        ActivityController<CanActivity> screen = Robolectric.buildActivity(CanActivity.class).setup();
        screen.get().findViewById(R.id.can_recv).performClick();
        // A second press must not start another worker: exactly one is counted.
        screen.get().findViewById(R.id.can_recv).performClick();
        Thread.sleep(100);
        assertEquals(1, receivers());

        // After destroy, the worker must be gone within 500 ms.
        screen.pause().stop().destroy();
        Thread.sleep(500);
        assertEquals(0, receivers());
    }

    @Test
    public void checksIdDlcAndInterface() {
        send("", "2", "1122");
        assertEquals("请输入正确的ID！", ShadowToast.getTextOfLatestToast());
        // 4096 is refused as an ID, and 9 below is refused as a DLC; none of the four refused
        // sends writes to the send log.
        send("4096", "2", "1122");
        assertEquals("请输入正确的ID！", ShadowToast.getTextOfLatestToast());
        send("256", "", "1122");
        assertEquals("请输入正确的DLC！", ShadowToast.getTextOfLatestToast());
        send("256", "9", "1122");
        assertEquals("请输入正确的DLC！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(R.id.can_tv_send));

        // Eight space-separated bytes are accepted and logged exactly as typed.
        send("256", "8", "11 22 33 44 55 66 77 88");
        assertTrue(text(R.id.can_tv_send).endsWith("\tID=256 DLC=8 Data=11 22 33 44 55 66 77 88"));

        ((Spinner) can.findViewById(R.id.sp_can)).setSelection(1);
        Devices.idle();
        send("256", "2", "1122");
        assertEquals("发送失败，检查网络是否连接！", ShadowToast.getTextOfLatestToast());
    }
}
