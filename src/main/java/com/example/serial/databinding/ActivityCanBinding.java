/*
 * Binds the activity_can layout to typed references for three edit texts, four buttons, three text
 * views and one spinner. inflate creates the tree from R.layout.activity_can and calls bind, which
 * checks each id in turn and casts the root to LinearLayout. Only a complete set of views produces
 * an object, so callers can use every public field without null checks. The first id that is
 * absent stops the lookups and raises a NullPointerException that names it.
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

public final class ActivityCanBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot, typed as LinearLayout because bind casts the root
   * to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText canEdData;

  @NonNull
  public final EditText canEdDlc;

  @NonNull
  public final EditText canEdId;

  @NonNull
  public final Button canRecv;

  @NonNull
  public final Button canRecvClear;

  @NonNull
  public final Button canSend;

  @NonNull
  public final Button canSendClear;

  @NonNull
  public final TextView canTvRecv;

  @NonNull
  public final TextView canTvSend;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final Spinner spCan;

  /**
   * Called only from bind once all eleven views have been found, so each final field is set
   * exactly once and never null.
   */
  private ActivityCanBinding(@NonNull LinearLayout rootView, @NonNull EditText canEdData,
      @NonNull EditText canEdDlc, @NonNull EditText canEdId, @NonNull Button canRecv,
      @NonNull Button canRecvClear, @NonNull Button canSend, @NonNull Button canSendClear,
      @NonNull TextView canTvRecv, @NonNull TextView canTvSend, @NonNull TextView sampleText,
      @NonNull Spinner spCan) {
    this.rootView = rootView;
    this.canEdData = canEdData;
    this.canEdDlc = canEdDlc;
    this.canEdId = canEdId;
    this.canRecv = canRecv;
    this.canRecvClear = canRecvClear;
    this.canSend = canSend;
    this.canSendClear = canSendClear;
    this.canTvRecv = canTvRecv;
    this.canTvSend = canTvSend;
    this.sampleText = sampleText;
    this.spCan = spCan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here so that the code below decides about attaching. A true flag with a null
    // parent throws at parent.addView.
    View root = inflater.inflate(R.layout.activity_can, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind is the only path to the constructor, so inflated roots and roots supplied from
    // elsewhere get the same checks.
    return bind(root);
  }

  @NonNull
  public static ActivityCanBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup, so a break leaves it holding the id that failed. For
      // example, a missing can_ed_dlc stops the search before can_ed_id is examined.
      id = R.id.can_ed_data;
      EditText canEdData = ViewBindings.findChildViewById(rootView, id);
      if (canEdData == null) {
        break missingId;
      }

      id = R.id.can_ed_dlc;
      EditText canEdDlc = ViewBindings.findChildViewById(rootView, id);
      if (canEdDlc == null) {
        break missingId;
      }

      id = R.id.can_ed_id;
      EditText canEdId = ViewBindings.findChildViewById(rootView, id);
      if (canEdId == null) {
        break missingId;
      }

      id = R.id.can_recv;
      Button canRecv = ViewBindings.findChildViewById(rootView, id);
      if (canRecv == null) {
        break missingId;
      }

      id = R.id.can_recv_clear;
      Button canRecvClear = ViewBindings.findChildViewById(rootView, id);
      if (canRecvClear == null) {
        break missingId;
      }

      id = R.id.can_send;
      Button canSend = ViewBindings.findChildViewById(rootView, id);
      if (canSend == null) {
        break missingId;
      }

      id = R.id.can_send_clear;
      Button canSendClear = ViewBindings.findChildViewById(rootView, id);
      if (canSendClear == null) {
        break missingId;
      }

      id = R.id.can_tv_recv;
      TextView canTvRecv = ViewBindings.findChildViewById(rootView, id);
      if (canTvRecv == null) {
        break missingId;
      }

      id = R.id.can_tv_send;
      TextView canTvSend = ViewBindings.findChildViewById(rootView, id);
      if (canTvSend == null) {
        break missingId;
      }

      // sample_text is found only under this rootView, so the same id in another layout does not
      // interfere.
      id = R.id.sample_text;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.sp_can;
      Spinner spCan = ViewBindings.findChildViewById(rootView, id);
      if (spCan == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, after all the child
      // lookups have already succeeded.
      return new ActivityCanBinding((LinearLayout) rootView, canEdData, canEdDlc, canEdId, canRecv,
          canRecvClear, canSend, canSendClear, canTvRecv, canTvSend, sampleText, spCan);
    }
    // The numeric id is turned into its package:type/entry name for the error text. An id these
    // resources do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
