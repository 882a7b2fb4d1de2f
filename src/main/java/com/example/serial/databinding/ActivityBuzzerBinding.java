/*
 * Binds the activity_buzzer layout: inflate builds the tree and bind looks up two edit texts, two
 * buttons and one text view by id before building the object around the LinearLayout root. bind
 * either returns an object whose view fields all hold views found under that root, or it throws
 * for the first id that is missing.
 */
package com.example.serial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.serial.R;

public final class ActivityBuzzerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dutyCycle;

  @NonNull
  public final EditText period;

  @NonNull
  public final Button play;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final Button stop;

  private ActivityBuzzerBinding(@NonNull LinearLayout rootView, @NonNull EditText dutyCycle,
      @NonNull EditText period, @NonNull Button play, @NonNull TextView sampleText,
      @NonNull Button stop) {
    this.rootView = rootView;
    this.dutyCycle = dutyCycle;
    this.period = period;
    this.play = play;
    this.sampleText = sampleText;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuzzerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuzzerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is handled below rather than by the inflater. Passing true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.activity_buzzer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuzzerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run in field order, and id is updated first, so the error names the earliest
      // missing view. If duty_cycle is present but period is not, the message names period.
      id = R.id.duty_cycle;
      EditText dutyCycle = ViewBindings.findChildViewById(rootView, id);
      if (dutyCycle == null) {
        break missingId;
      }

      id = R.id.period;
      EditText period = ViewBindings.findChildViewById(rootView, id);
      if (period == null) {
        break missingId;
      }

      id = R.id.play;
      Button play = ViewBindings.findChildViewById(rootView, id);
      if (play == null) {
        break missingId;
      }

      // sample_text is searched for only under this rootView, so any view with the same id in
      // another layout has no effect here.
      id = R.id.sample_text;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = ViewBindings.findChildViewById(rootView, id);
      if (stop == null) {
        break missingId;
      }

      // Throws ClassCastException if the given root is not a LinearLayout.
      return new ActivityBuzzerBinding((LinearLayout) rootView, dutyCycle, period, play, sampleText,
          stop);
    }
    // Turns the failing numeric id into its resource name for the message. An id these resources
    // do not know raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
