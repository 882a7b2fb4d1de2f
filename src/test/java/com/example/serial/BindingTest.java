/*
 * Inflates every generated layout binding once through a real activity's inflater under
 * Robolectric, so any layout that no longer matches its binding class fails the test; the LED
 * binding's root must also be a ConstraintLayout.
 */
package com.example.serial;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.example.serial.databinding.ActivityAdcBinding;
import com.example.serial.databinding.ActivityBuzzerBinding;
import com.example.serial.databinding.ActivityCanBinding;
import com.example.serial.databinding.ActivityLedBinding;
import com.example.serial.databinding.ActivityMainBinding;
import com.example.serial.databinding.ActivityMenuBinding;
import com.example.serial.databinding.ActivityRs485Binding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BindingTest {

    /** Each inflate throws when its layout lacks a bound view or has another root type. */
    @Test
    public void everyBindingBindsItsLayout() {
        // A fully set-up activity supplies an inflater tied to the app's themed context rather
        // than a bare one.
        AppCompatActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LayoutInflater inflater = activity.getLayoutInflater();
        // The returned bindings are discarded; only a thrown exception fails these inflates.
        ActivityMainBinding.inflate(inflater);
        ActivityMenuBinding.inflate(inflater);
        ActivityRs485Binding.inflate(inflater);
        ActivityAdcBinding.inflate(inflater);
        ActivityBuzzerBinding.inflate(inflater);
        ActivityCanBinding.inflate(inflater);
        assertTrue(ActivityLedBinding.inflate(inflater).getRoot() instanceof ConstraintLayout);
    }
}
