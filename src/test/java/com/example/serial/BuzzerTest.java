/*
 * Drives the buzzer screen against a fake PWM sysfs tree that a stub script builds under
 * DEVICE_ROOT, then checks what the screen wrote into the period, duty_cycle and enable files and
 * which toast it showed.
 */
package com.example.serial;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class BuzzerTest {
    private final File pwm0 = new File(Devices.ROOT + "/sys/class/pwm/pwmchip2/pwm0");
    private BuzzerActivity buzzer;

    @Before
    public void setUp() throws Exception {
        // Runs the stub before every test, so files one test wrote or deleted do not carry into
        // the next.
        Devices.run("bash", "stubs/pwm-sysfs.sh");
        buzzer = Devices.startFromMenu(R.id.btn_buzzer, BuzzerActivity.class);
    }

    private String read(String attribute) throws Exception {
        return Files.readString(new File(pwm0, attribute).toPath()).trim();
    }

    private void play(String period, String dutyCycle) {
        ((EditText) buzzer.findViewById(R.id.period)).setText(period);
        ((EditText) buzzer.findViewById(R.id.duty_cycle)).setText(dutyCycle);
        buzzer.findViewById(R.id.play).performClick();
    }

    @Test
    public void playAndStopDriveThePwm() throws Exception {
        play("2000000", "1000000");
        assertEquals("打开PWM, 正在播放", ShadowToast.getTextOfLatestToast());
        assertEquals("2000000", read("period"));
        assertEquals("1000000", read("duty_cycle"));
        assertEquals("1", read("enable"));

        buzzer.findViewById(R.id.stop).performClick();
        assertEquals("禁止PWM，暂停播放", ShadowToast.getTextOfLatestToast());
        assertEquals("0", read("enable"));
    }

    @Test
    public void emptyFieldTakesTheHints() throws Exception {
        play("2000000", "");
        // With the duty cycle left empty, both values fall back to the field hints, the period too
        // even though one was typed, and the hint is copied back into the empty field.
        assertEquals("1000000", read("period"));
        assertEquals("500000", read("duty_cycle"));
        assertEquals("500000", ((EditText) buzzer.findViewById(R.id.duty_cycle)).getText().toString());
    }

    @Test
    public void refusedWriteStopsTheChain() throws Exception {
        // Deleting duty_cycle makes that write fail; enable then stays 0, which shows the screen
        // stops before enabling.
        new File(pwm0, "duty_cycle").delete();
        play("2000000", "1000000");
        assertEquals("设置占空比失败", ShadowToast.getTextOfLatestToast());
        assertEquals("0", read("enable"));
    }
}
