/*
 * Binds the activity_adc layout to typed references for its four buttons, eight spinners and one
 * text view. inflate builds the view tree from R.layout.activity_adc and hands the root to bind.
 * bind looks up each view by id, casts the root to LinearLayout and passes everything to the
 * private constructor. bind either returns an object whose view fields all hold views found under
 * that root, or it throws and names the first id it could not find. Callers take getRoot as the
 * content view and use the public fields as the widgets.
 */
package com.example.serial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.serial.R;

public final class ActivityAdcBinding implements ViewBinding {
  /**
   * The top of the inflated tree. It stays private and is reached only through getRoot, so its
   * LinearLayout type is fixed by the cast in bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button adcBtnClose;

  @NonNull
  public final Button adcBtnOpen;

  @NonNull
  public final Button adcBtnRecv;

  @NonNull
  public final Button adcBtnSend;

  @NonNull
  public final Spinner adcSpBaud;

  @NonNull
  public final Spinner adcSpChannel;

  @NonNull
  public final Spinner adcSpData;

  @NonNull
  public final Spinner adcSpFlow;

  @NonNull
  public final Spinner adcSpOperate;

  @NonNull
  public final Spinner adcSpParity;

  @NonNull
  public final Spinner adcSpSerial;

  @NonNull
  public final Spinner adcSpStop;

  @NonNull
  public final TextView adcTxtRev;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field is left
   * null.
   */
  private ActivityAdcBinding(@NonNull LinearLayout rootView, @NonNull Button adcBtnClose,
      @NonNull Button adcBtnOpen, @NonNull Button adcBtnRecv, @NonNull Button adcBtnSend,
      @NonNull Spinner adcSpBaud, @NonNull Spinner adcSpChannel, @NonNull Spinner adcSpData,
      @NonNull Spinner adcSpFlow, @NonNull Spinner adcSpOperate, @NonNull Spinner adcSpParity,
      @NonNull Spinner adcSpSerial, @NonNull Spinner adcSpStop, @NonNull TextView adcTxtRev) {
    this.rootView = rootView;
    this.adcBtnClose = adcBtnClose;
    this.adcBtnOpen = adcBtnOpen;
    this.adcBtnRecv = adcBtnRecv;
    this.adcBtnSend = adcBtnSend;
    this.adcSpBaud = adcSpBaud;
    this.adcSpChannel = adcSpChannel;
    this.adcSpData = adcSpData;
    this.adcSpFlow = adcSpFlow;
    this.adcSpOperate = adcSpOperate;
    this.adcSpParity = adcSpParity;
    this.adcSpSerial = adcSpSerial;
    this.adcSpStop = adcSpStop;
    this.adcTxtRev = adcTxtRev;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityAdcBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAdcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always false, so the root's layout parameters are worked out from parent
    // while the attach step stays below. With attachToParent true and a null parent, addView fails
    // with NullPointerException.
    View root = inflater.inflate(R.layout.activity_adc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // A newly inflated root goes through the same checks as any root given straight to bind.
    return bind(root);
  }

  @NonNull
  public static ActivityAdcBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if adc_btn_open is absent, id equals R.id.adc_btn_open and the later ids are
      // never checked.
      id = R.id.adc_btn_close;
      Button adcBtnClose = ViewBindings.findChildViewById(rootView, id);
      if (adcBtnClose == null) {
        break missingId;
      }

      id = R.id.adc_btn_open;
      Button adcBtnOpen = ViewBindings.findChildViewById(rootView, id);
      if (adcBtnOpen == null) {
        break missingId;
      }

      id = R.id.adc_btn_recv;
      Button adcBtnRecv = ViewBindings.findChildViewById(rootView, id);
      if (adcBtnRecv == null) {
        break missingId;
      }

      id = R.id.adc_btn_send;
      Button adcBtnSend = ViewBindings.findChildViewById(rootView, id);
      if (adcBtnSend == null) {
        break missingId;
      }

      id = R.id.adc_sp_baud;
      Spinner adcSpBaud = ViewBindings.findChildViewById(rootView, id);
      if (adcSpBaud == null) {
        break missingId;
      }

      id = R.id.adc_sp_channel;
      Spinner adcSpChannel = ViewBindings.findChildViewById(rootView, id);
      if (adcSpChannel == null) {
        break missingId;
      }

      id = R.id.adc_sp_data;
      Spinner adcSpData = ViewBindings.findChildViewById(rootView, id);
      if (adcSpData == null) {
        break missingId;
      }

      id = R.id.adc_sp_flow;
      Spinner adcSpFlow = ViewBindings.findChildViewById(rootView, id);
      if (adcSpFlow == null) {
        break missingId;
      }

      id = R.id.adc_sp_operate;
      Spinner adcSpOperate = ViewBindings.findChildViewById(rootView, id);
      if (adcSpOperate == null) {
        break missingId;
      }

      id = R.id.adc_sp_parity;
      Spinner adcSpParity = ViewBindings.findChildViewById(rootView, id);
      if (adcSpParity == null) {
        break missingId;
      }

      id = R.id.adc_sp_serial;
      Spinner adcSpSerial = ViewBindings.findChildViewById(rootView, id);
      if (adcSpSerial == null) {
        break missingId;
      }

      id = R.id.adc_sp_stop;
      Spinner adcSpStop = ViewBindings.findChildViewById(rootView, id);
      if (adcSpStop == null) {
        break missingId;
      }

      id = R.id.adc_txt_rev;
      TextView adcTxtRev = ViewBindings.findChildViewById(rootView, id);
      if (adcTxtRev == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout, even if every
      // child id was found.
      return new ActivityAdcBinding((LinearLayout) rootView, adcBtnClose, adcBtnOpen, adcBtnRecv,
          adcBtnSend, adcSpBaud, adcSpChannel, adcSpData, adcSpFlow, adcSpOperate, adcSpParity,
          adcSpSerial, adcSpStop, adcTxtRev);
    }
    // getResourceName turns the numeric id into a package:type/entry name for the message. It
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so a partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
