/*
 * Gives typed access to the views of the activity_rs485 layout, whose root must be a LinearLayout.
 * Either inflate overload creates that layout and hands its root to bind. bind looks up every
 * required child by id, in the same order as the fields. If all of them are present, it builds the
 * instance. Otherwise it throws on the first id it cannot find, so no instance ever holds a null
 * view.
 */
package com.example.serial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.serial.R;

/**
 * Each public field is final and is set once in the constructor, so a binding always refers to the
 * views of a single inflated hierarchy.
 */
public final class ActivityRs485Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClearRev;

  @NonNull
  public final Button btnClearSend;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnOpen;

  @NonNull
  public final Button btnRecv;

  @NonNull
  public final Button btnRecvState;

  @NonNull
  public final Button btnSend;

  @NonNull
  public final Button btnSendState;

  @NonNull
  public final EditText etSend;

  @NonNull
  public final Spinner spBaud;

  @NonNull
  public final Spinner spData;

  @NonNull
  public final Spinner spFlow;

  @NonNull
  public final Spinner spParity;

  @NonNull
  public final Spinner spSerial;

  @NonNull
  public final Spinner spStop;

  @NonNull
  public final TextView txtRev;

  @NonNull
  public final TextView txtShow;

  /**
   * Private, so bind is the only way to build an instance, and bind passes only views it has
   * already checked for null.
   */
  private ActivityRs485Binding(@NonNull LinearLayout rootView, @NonNull Button btnClearRev,
      @NonNull Button btnClearSend, @NonNull Button btnClose, @NonNull Button btnOpen,
      @NonNull Button btnRecv, @NonNull Button btnRecvState, @NonNull Button btnSend,
      @NonNull Button btnSendState, @NonNull EditText etSend, @NonNull Spinner spBaud,
      @NonNull Spinner spData, @NonNull Spinner spFlow, @NonNull Spinner spParity,
      @NonNull Spinner spSerial, @NonNull Spinner spStop, @NonNull TextView txtRev,
      @NonNull TextView txtShow) {
    this.rootView = rootView;
    this.btnClearRev = btnClearRev;
    this.btnClearSend = btnClearSend;
    this.btnClose = btnClose;
    this.btnOpen = btnOpen;
    this.btnRecv = btnRecv;
    this.btnRecvState = btnRecvState;
    this.btnSend = btnSend;
    this.btnSendState = btnSendState;
    this.etSend = etSend;
    this.spBaud = spBaud;
    this.spData = spData;
    this.spFlow = spFlow;
    this.spParity = spParity;
    this.spSerial = spSerial;
    this.spStop = spStop;
    this.txtRev = txtRev;
    this.txtShow = txtShow;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the top of the hierarchy whose descendants the public fields refer to.
    return rootView;
  }

  @NonNull
  public static ActivityRs485Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with attachToParent false leaves the root detached, and LayoutInflater then
    // ignores the root element's layout parameters because no parent exists to interpret them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRs485Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always off here because LayoutInflater.inflate returns the parent, not the
    // layout root, when it attaches; the root is added by hand below instead.
    View root = inflater.inflate(R.layout.activity_rs485, parent, false);
    // attachToParent true requires a non-null parent, otherwise parent.addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the lookups see the same root either way.
    return bind(root);
  }

  @NonNull
  public static ActivityRs485Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in 'id'.
    int id;
    // Each step stores the id it is about to look up in 'id' before searching, so after a break
    // 'id' names exactly the view that was absent and later ids are never looked up.
    missingId: {
      id = R.id.btn_clear_rev;
      // findChildViewById yields null when no view under rootView carries the id, which triggers
      // the break.
      Button btnClearRev = ViewBindings.findChildViewById(rootView, id);
      if (btnClearRev == null) {
        break missingId;
      }

      id = R.id.btn_clear_send;
      Button btnClearSend = ViewBindings.findChildViewById(rootView, id);
      if (btnClearSend == null) {
        break missingId;
      }

      id = R.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_open;
      Button btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }

      id = R.id.btn_recv;
      Button btnRecv = ViewBindings.findChildViewById(rootView, id);
      if (btnRecv == null) {
        break missingId;
      }

      id = R.id.btn_recv_state;
      Button btnRecvState = ViewBindings.findChildViewById(rootView, id);
      if (btnRecvState == null) {
        break missingId;
      }

      id = R.id.btn_send;
      Button btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btn_send_state;
      Button btnSendState = ViewBindings.findChildViewById(rootView, id);
      if (btnSendState == null) {
        break missingId;
      }

      id = R.id.et_send;
      EditText etSend = ViewBindings.findChildViewById(rootView, id);
      if (etSend == null) {
        break missingId;
      }

      id = R.id.sp_baud;
      Spinner spBaud = ViewBindings.findChildViewById(rootView, id);
      if (spBaud == null) {
        break missingId;
      }

      id = R.id.sp_data;
      Spinner spData = ViewBindings.findChildViewById(rootView, id);
      if (spData == null) {
        break missingId;
      }

      id = R.id.sp_flow;
      Spinner spFlow = ViewBindings.findChildViewById(rootView, id);
      if (spFlow == null) {
        break missingId;
      }

      id = R.id.sp_parity;
      Spinner spParity = ViewBindings.findChildViewById(rootView, id);
      if (spParity == null) {
        break missingId;
      }

      id = R.id.sp_serial;
      Spinner spSerial = ViewBindings.findChildViewById(rootView, id);
      if (spSerial == null) {
        break missingId;
      }

      id = R.id.sp_stop;
      Spinner spStop = ViewBindings.findChildViewById(rootView, id);
      if (spStop == null) {
        break missingId;
      }

      id = R.id.txt_rev;
      TextView txtRev = ViewBindings.findChildViewById(rootView, id);
      if (txtRev == null) {
        break missingId;
      }

      id = R.id.txt_show;
      TextView txtShow = ViewBindings.findChildViewById(rootView, id);
      if (txtShow == null) {
        break missingId;
      }

      // Reached only after all 17 lookups succeed.
      return new ActivityRs485Binding((LinearLayout) rootView, btnClearRev, btnClearSend, btnClose,
          btnOpen, btnRecv, btnRecvState, btnSend, btnSendState, etSend, spBaud, spData, spFlow,
          spParity, spSerial, spStop, txtRev, txtShow);
    }
    // getResourceName turns the numeric id into the "package:id/name" form; for example, a layout
    // without et_send ends with the message "Missing required view with ID: <package>:id/et_send".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception surfaces at bind time rather than as a later null dereference when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
