/*
 * Binds the activity_menu layout, which holds five buttons under a LinearLayout root. inflate
 * builds the tree and bind looks up each button by id in field order, then calls the private
 * constructor. bind either returns an object whose view fields all hold views found under that
 * root, or it throws a NullPointerException naming the first id it could not find.
 */
package com.example.serial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.serial.R;

public final class ActivityMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAdc;

  @NonNull
  public final Button btnBuzzer;

  @NonNull
  public final Button btnCan;

  @NonNull
  public final Button btnLed;

  @NonNull
  public final Button btnRs485;

  /**
   * Only bind calls this, and only with five non-null buttons.
   */
  private ActivityMenuBinding(@NonNull LinearLayout rootView, @NonNull Button btnAdc,
      @NonNull Button btnBuzzer, @NonNull Button btnCan, @NonNull Button btnLed,
      @NonNull Button btnRs485) {
    this.rootView = rootView;
    this.btnAdc = btnAdc;
    this.btnBuzzer = btnBuzzer;
    this.btnCan = btnCan;
    this.btnLed = btnLed;
    this.btnRs485 = btnRs485;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; the flag is honoured by addView below, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id changes before each lookup, so after a break it names the failing button. For example,
      // a missing btn_can leaves id as R.id.btn_can and skips btn_led and btn_rs485.
      id = R.id.btn_adc;
      Button btnAdc = ViewBindings.findChildViewById(rootView, id);
      if (btnAdc == null) {
        break missingId;
      }

      id = R.id.btn_buzzer;
      Button btnBuzzer = ViewBindings.findChildViewById(rootView, id);
      if (btnBuzzer == null) {
        break missingId;
      }

      id = R.id.btn_can;
      Button btnCan = ViewBindings.findChildViewById(rootView, id);
      if (btnCan == null) {
        break missingId;
      }

      id = R.id.btn_led;
      Button btnLed = ViewBindings.findChildViewById(rootView, id);
      if (btnLed == null) {
        break missingId;
      }

      id = R.id.btn_rs485;
      Button btnRs485 = ViewBindings.findChildViewById(rootView, id);
      if (btnRs485 == null) {
        break missingId;
      }

      // Throws ClassCastException if the root passed to bind is not a LinearLayout.
      return new ActivityMenuBinding((LinearLayout) rootView, btnAdc, btnBuzzer, btnCan, btnLed,
          btnRs485);
    }
    // Turns the failing id into its resource name for the message. An id these resources do not
    // know raises Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
