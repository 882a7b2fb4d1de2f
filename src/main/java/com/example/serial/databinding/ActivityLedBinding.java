/*
 * Binds the activity_led layout, whose root is a ConstraintLayout rather than a LinearLayout.
 * inflate builds the tree and bind looks up three buttons, three image views and one text view by
 * id, then passes them to the private constructor. bind either returns an object whose view fields
 * all hold views found under that root, or it throws and names the first id that is missing.
 */
package com.example.serial.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.serial.R;

public final class ActivityLedBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so getRoot returns that class and bind's cast requires it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button green;

  @NonNull
  public final ImageView imageGreen;

  @NonNull
  public final ImageView imageRed;

  @NonNull
  public final ImageView imageYellow;

  @NonNull
  public final Button red;

  @NonNull
  public final TextView sampleText;

  @NonNull
  public final Button yellow;

  /**
   * Reachable only through bind, which guarantees all seven views are present before calling it.
   */
  private ActivityLedBinding(@NonNull ConstraintLayout rootView, @NonNull Button green,
      @NonNull ImageView imageGreen, @NonNull ImageView imageRed, @NonNull ImageView imageYellow,
      @NonNull Button red, @NonNull TextView sampleText, @NonNull Button yellow) {
    this.rootView = rootView;
    this.green = green;
    this.imageGreen = imageGreen;
    this.imageRed = imageRed;
    this.imageYellow = imageYellow;
    this.red = red;
    this.sampleText = sampleText;
    this.yellow = yellow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false stops the inflater from attaching while parent still supplies layout parameters.
    // Attachment happens below, and with a null parent it fails at addView.
    View root = inflater.inflate(R.layout.activity_led, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // id is updated before every lookup, so the exception names the earliest missing view. If
      // red is absent, the lookups of sample_text and yellow are skipped.
      id = R.id.green;
      Button green = ViewBindings.findChildViewById(rootView, id);
      if (green == null) {
        break missingId;
      }

      id = R.id.imageGreen;
      ImageView imageGreen = ViewBindings.findChildViewById(rootView, id);
      if (imageGreen == null) {
        break missingId;
      }

      id = R.id.imageRed;
      ImageView imageRed = ViewBindings.findChildViewById(rootView, id);
      if (imageRed == null) {
        break missingId;
      }

      id = R.id.imageYellow;
      ImageView imageYellow = ViewBindings.findChildViewById(rootView, id);
      if (imageYellow == null) {
        break missingId;
      }

      id = R.id.red;
      Button red = ViewBindings.findChildViewById(rootView, id);
      if (red == null) {
        break missingId;
      }

      id = R.id.sample_text;
      TextView sampleText = ViewBindings.findChildViewById(rootView, id);
      if (sampleText == null) {
        break missingId;
      }

      id = R.id.yellow;
      Button yellow = ViewBindings.findChildViewById(rootView, id);
      if (yellow == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout, for example if the
      // layout's top element were changed.
      return new ActivityLedBinding((ConstraintLayout) rootView, green, imageGreen, imageRed,
          imageYellow, red, sampleText, yellow);
    }
    // Converts the failing id to its resource name. An id these resources do not know raises
    // Resources.NotFoundException rather than the NullPointerException below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
