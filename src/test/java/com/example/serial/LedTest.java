/*
 * Checks the LED screen against a directory at DEVICE_ROOT/dev/gpiochip0 whose lineN files hold
 * each GPIO line's value. Each colour button must toggle its own line and tint its image, and
 * control must fail when the chip is absent or the offset is out of range.
 */
package com.example.serial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class LedTest {
    private final File chip = new File(Devices.ROOT + "/dev/gpiochip0");

    @Before
    public void setUp() throws Exception {
        // Deletes the chip before each test, so each test decides for itself whether the chip
        // exists.
        Devices.run("rm", "-rf", chip.getPath());
    }

    private String line(int offset) throws Exception {
        return Files.readString(new File(chip, "line" + offset).toPath()).trim();
    }

    private void assertTint(LedActivity led, int image, int color) {
        int expected = led.getResources().getColor(color);
        // PorterDuffColorFilter compares by colour and mode, so a new equal filter matches the one
        // the screen set.
        assertEquals(new PorterDuffColorFilter(expected, PorterDuff.Mode.SRC_IN),
                ((ImageView) led.findViewById(image)).getColorFilter());
    }

    @Test
    public void eachButtonSwitchesItsLine() throws Exception {
        assertTrue(chip.mkdirs());
        LedActivity led = Devices.startFromMenu(R.id.btn_led, LedActivity.class);
        int[] buttons = {R.id.red, R.id.yellow, R.id.green};
        int[] images = {R.id.imageRed, R.id.imageYellow, R.id.imageGreen};
        int[] colors = {android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light};
        for (int i = 0; i < 3; i++) {
            // Opening the screen leaves all three lines at 1.
            assertEquals("1", line(i));
        }
        for (int i = 0; i < 3; i++) {
            led.findViewById(buttons[i]).performClick();
            // A press drives the line to 0 and tints the image in that button's colour; a second
            // press returns the line to 1 and the image to grey.
            assertEquals("0", line(i));
            assertTint(led, images[i], colors[i]);
            led.findViewById(buttons[i]).performClick();
            assertEquals("1", line(i));
            assertTint(led, images[i], android.R.color.darker_gray);
        }
    }

    @Test
    public void ledCtrlFailsWithoutOpenOrOutOfRange() {
        LedActivity led = Devices.startFromMenu(R.id.btn_led, LedActivity.class);
        // With no chip directory, the first press fails and shows its failure toast.
        led.findViewById(R.id.red).performClick();
        assertEquals("点亮红灯失败", ShadowToast.getTextOfLatestToast());

        assertTrue(chip.mkdirs());
        assertEquals(0, LedControl.ledOpen());
        // Offsets 0 to 2 are the three LEDs; 3 returns a negative code even after a successful
        // open.
        assertTrue(LedControl.ledCtrl(3, 0) < 0);
    }
}
