package com.example.serial;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/** Test helper: starts screens as the menu starts them, and brings up the device stand-ins. */
class Devices {
    /**
     * If unset, this is null and every path starts with "null/".
     */
    static final String ROOT = System.getenv("DEVICE_ROOT");

    static <T extends Activity> T startFromMenu(int button, Class<T> screen) {
        Activity menu = Robolectric.buildActivity(MainActivity.class).setup().get();
        menu.findViewById(button).performClick();
        Intent intent = shadowOf(menu).getNextStartedActivity();
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        idle();
        return activity;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The serial port stand-in /dev/name, with peer at its far end (a socat address). */
    static Process serialPort(String name, String peer) throws Exception {
        File link = new File(ROOT + "/dev/" + name);
        // Removes the old link so the wait sees only the new one; gives up silently after 5 s (100
        // × 50 ms).
        link.delete();
        Process process = new ProcessBuilder("bash", "stubs/serial-port.sh", name, peer).start();
        for (int i = 0; i < 100 && !link.exists(); i++) {
            Thread.sleep(50);
        }
        return process;
    }

    /** Reads n bytes that the peer received, waiting up to two seconds. */
    static String read(InputStream in, int n) throws Exception {
        for (int i = 0; i < 40 && in.available() < n; i++) {
            Thread.sleep(50);
        }
        // May return more than n bytes, or fewer after the 2 s wait; end of stream gives an empty
        // string.
        byte[] buf = new byte[in.available()];
        int len = in.read(buf);
        return new String(buf, 0, Math.max(len, 0));
    }

    static String run(String... command) throws IOException, InterruptedException {
        // Merging stderr and reading before waitFor keep a full pipe from stalling the process.
        Process process = new ProcessBuilder(command).redirectErrorStream(true).start();
        String out = new String(process.getInputStream().readAllBytes());
        process.waitFor();
        return out;
    }
}
