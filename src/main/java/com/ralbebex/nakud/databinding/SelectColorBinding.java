/*
 * Wraps the select_color layout in typed references to a colour picker, four colour bars from the
 * holocolorpicker library, a container LinearLayout and a submit Button, under a RelativeLayout
 * root. inflate inflates the layout, optionally attaches it, and delegates to bind. bind finds all
 * seven children by id and throws a NullPointerException naming the first one missing. The binding
 * only stores these views. It does not link the picker to the bars or set any listeners.
 */
package com.ralbebex.nakud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.larswerkman.holocolorpicker.OpacityBar;
import com.larswerkman.holocolorpicker.SVBar;
import com.larswerkman.holocolorpicker.SaturationBar;
import com.larswerkman.holocolorpicker.ValueBar;

import com.ralbebex.nakud.R;

public final class SelectColorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view fields are final and are set once by the private constructor, so each binding
   * reflects one inflated view tree.
   */
  @NonNull
  public final OpacityBar opacitybar;

  @NonNull
  public final ColorPicker picker;

  @NonNull
  public final LinearLayout popLayout;

  @NonNull
  public final SaturationBar saturationbar;

  @NonNull
  public final Button submit;

  @NonNull
  public final SVBar svbar;

  @NonNull
  public final ValueBar valuebar;

  private SelectColorBinding(@NonNull RelativeLayout rootView, @NonNull OpacityBar opacitybar,
      @NonNull ColorPicker picker, @NonNull LinearLayout popLayout,
      @NonNull SaturationBar saturationbar, @NonNull Button submit, @NonNull SVBar svbar,
      @NonNull ValueBar valuebar) {
    this.rootView = rootView;
    this.opacitybar = opacitybar;
    this.picker = picker;
    this.popLayout = popLayout;
    this.saturationbar = saturationbar;
    this.submit = submit;
    this.svbar = svbar;
    this.valuebar = valuebar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root rather than the parent, which bind then casts to
    // RelativeLayout; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.select_color, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectColorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The seven lookups run in field order, opacitybar through valuebar. Any null breaks out with
    // id still holding the id that failed, so only the first missing view is reported.
    missingId: {
      id = R.id.opacitybar;
      OpacityBar opacitybar = rootView.findViewById(id);
      if (opacitybar == null) {
        break missingId;
      }

      id = R.id.picker;
      ColorPicker picker = rootView.findViewById(id);
      if (picker == null) {
        break missingId;
      }

      id = R.id.pop_layout;
      LinearLayout popLayout = rootView.findViewById(id);
      if (popLayout == null) {
        break missingId;
      }

      id = R.id.saturationbar;
      SaturationBar saturationbar = rootView.findViewById(id);
      if (saturationbar == null) {
        break missingId;
      }

      id = R.id.submit;
      Button submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.svbar;
      SVBar svbar = rootView.findViewById(id);
      if (svbar == null) {
        break missingId;
      }

      id = R.id.valuebar;
      ValueBar valuebar = rootView.findViewById(id);
      if (valuebar == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed; the cast fails with
      // ClassCastException if the root is not a RelativeLayout.
      return new SelectColorBinding((RelativeLayout) rootView, opacitybar, picker, popLayout,
          saturationbar, submit, svbar, valuebar);
    }
    // For example, a layout without the submit view produces "Missing required view with ID:
    // <package>:id/submit".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
