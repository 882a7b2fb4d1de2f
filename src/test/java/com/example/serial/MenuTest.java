/*
 * Checks that MainActivity and MenuActivity route the same five buttons to the same five screens,
 * paired by index across BUTTONS and SCREENS.
 */
package com.example.serial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private static final int[] BUTTONS = {R.id.btn_rs485, R.id.btn_adc, R.id.btn_buzzer, R.id.btn_led, R.id.btn_can};
    /**
     * Must keep the same length and order as BUTTONS.
     */
    private static final Class<?>[] SCREENS = {RS485Activity.class, AdcActivity.class, BuzzerActivity.class,
            LedActivity.class, CanActivity.class};

    private void assertOpensEachScreen(Class<? extends Activity> menu) {
        Activity activity = Robolectric.buildActivity(menu).setup().get();
        for (int i = 0; i < BUTTONS.length; i++) {
            activity.findViewById(BUTTONS[i]).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees the one its
            // own click just started.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(SCREENS[i].getName(), intent.getComponent().getClassName());
        }
    }

    @Test
    public void mainActivityOpensEachScreen() {
        assertOpensEachScreen(MainActivity.class);
    }

    @Test
    public void menuActivityOpensEachScreen() {
        assertOpensEachScreen(MenuActivity.class);
    }
}
