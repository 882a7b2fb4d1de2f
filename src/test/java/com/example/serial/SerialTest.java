/*
 * Runs the ADC and RS485 screens against a pseudo-terminal that Devices.serialPort creates under
 * DEVICE_ROOT/dev, whose far end is either a module stub script or this process's pipes. Each test
 * opens the port through the screen and checks toasts and logs, and tearDown kills the socat
 * process.
 */
package com.example.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SerialTest {
    private Process port;

    @After
    public void tearDown() {
        // Each test assigns port first, because tearDown relies on it being set.
        port.destroy();
    }

    private static void select(android.app.Activity activity, int spinner, int position) {
        ((Spinner) activity.findViewById(spinner)).setSelection(position);
        // Drains the main looper so the spinner's selection callback has run before the next step.
        Devices.idle();
    }

    private static void click(android.app.Activity activity, int button) {
        activity.findViewById(button).performClick();
        Devices.idle();
    }

    @Test
    public void adcReadsChannelThroughModule() throws Exception {
        // The stub answers with the four channel readings given as its arguments; channel 1 maps
        // to the second, 820.
        port = Devices.serialPort("ttyS6", "EXEC:bash stubs/adc-module.sh 1650 820 3300 0");
        AdcActivity adc = Devices.startFromMenu(R.id.btn_adc, AdcActivity.class);
        // Baud position 4 is set before opening; the other settings stay on their first entries.
        select(adc, R.id.adc_sp_baud, 4);
        click(adc, R.id.adc_btn_open);
        assertEquals("成功打开串口/dev/ttyS6", ShadowToast.getTextOfLatestToast());

        select(adc, R.id.adc_sp_operate, 0);
        select(adc, R.id.adc_sp_channel, 1);
        click(adc, R.id.adc_btn_send);
        TextView log = adc.findViewById(R.id.adc_txt_rev);
        assertTrue(log.getText().toString(), log.getText().toString()
                .matches("(?s).*\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\tReceived: CH1=820mV\n"));

        // The screen's own flag refuses the repeat open and close presses, and the toasts say so.
        click(adc, R.id.adc_btn_open);
        assertEquals("串口已打开, 不能重复打开", ShadowToast.getTextOfLatestToast());
        click(adc, R.id.adc_btn_close);
        assertEquals("关闭串口", ShadowToast.getTextOfLatestToast());
        click(adc, R.id.adc_btn_close);
        assertEquals("串口已关闭，不能重复关闭", ShadowToast.getTextOfLatestToast());

        String before = log.getText().toString();
        // With the port closed, the send fails and the log must stay exactly as it was.
        click(adc, R.id.adc_btn_send);
        assertEquals("发送数据失败！", ShadowToast.getTextOfLatestToast());
        assertEquals(before, log.getText().toString());
    }

    @Test
    public void rs485SendsAndReceives() throws Exception {
        // With STDIO, the socat process's stdout carries what the screen writes and its stdin
        // feeds the screen.
        port = Devices.serialPort("ttyS3", "STDIO");
        RS485Activity rs485 = Devices.startFromMenu(R.id.btn_rs485, RS485Activity.class);
        click(rs485, R.id.btn_open);
        assertEquals("成功打开串口/dev/ttyS3", ShadowToast.getTextOfLatestToast());

        ((EditText) rs485.findViewById(R.id.et_send)).setText("hello 485");
        click(rs485, R.id.btn_send);
        // Nine bytes is the length of "hello 485".
        assertEquals("hello 485", Devices.read(port.getInputStream(), 9));
        TextView show = rs485.findViewById(R.id.txt_show);
        assertTrue(show.getText().toString().endsWith("\tSend: hello 485"));

        // Written before Receive is pressed, so the data is already waiting when recvFromPort
        // polls.
        port.getOutputStream().write("pong".getBytes());
        port.getOutputStream().flush();
        click(rs485, R.id.btn_recv);
        TextView rev = rs485.findViewById(R.id.txt_rev);
        assertTrue(rev.getText().toString().endsWith("\tReceived: pong"));
        assertEquals("接收成功", ((TextView) rs485.findViewById(R.id.btn_recv_state)).getText().toString());

        click(rs485, R.id.btn_clear_send);
        click(rs485, R.id.btn_clear_rev);
        assertEquals("", show.getText().toString());
        assertEquals("", rev.getText().toString());
    }

    @Test
    public void openAppliesSettingsOrFails() throws Exception {
        port = Devices.serialPort("ttyS3", "STDIO");
        RS485Activity rs485 = Devices.startFromMenu(R.id.btn_rs485, RS485Activity.class);
        // The stty output must then show 19200 baud, cstopb for two stop bits, and parity checking
        // without odd parity.
        select(rs485, R.id.sp_baud, 1);
        select(rs485, R.id.sp_data, 1);
        select(rs485, R.id.sp_stop, 2);
        select(rs485, R.id.sp_parity, 2);
        click(rs485, R.id.btn_open);
        // stty reads back the line settings that the native open applied to the device.
        String stty = Devices.run("stty", "-a", "-F", Devices.ROOT + "/dev/ttyS3");
        assertTrue(stty, stty.contains("speed 19200 baud"));
        // Linux's pseudo-terminal keeps cs8 and -parenb whatever is set; inpck shows the parity.
        assertTrue(stty, stty.matches("(?s).* -parodd .* cstopb .* inpck .*"));
        click(rs485, R.id.btn_close);

        // Serial position 1 names a device the test first confirms is absent, so open must report
        // plain failure rather than the permission case.
        select(rs485, R.id.sp_serial, 1);
        assertFalse(new java.io.File(Devices.ROOT + "/dev/ttyS4").exists());
        click(rs485, R.id.btn_open);
        assertEquals("打开串口失败", ShadowToast.getTextOfLatestToast());
    }
}
