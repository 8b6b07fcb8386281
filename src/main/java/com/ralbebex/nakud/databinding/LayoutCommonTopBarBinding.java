/*
 * Wraps the layout_common_top_bar layout in typed references to its RelativeLayout root, two
 * ImageButtons and a title TextView. inflate inflates the layout, optionally adds it to a parent,
 * and hands the root to bind. bind resolves the children in a fixed order and fails on the first
 * one missing.
 */
package com.ralbebex.nakud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbebex.nakud.R;

public final class LayoutCommonTopBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton btnCancel;

  @NonNull
  public final ImageButton btnOk;

  @NonNull
  public final TextView txtViewTopBarTitle;

  private LayoutCommonTopBarBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton btnCancel, @NonNull ImageButton btnOk,
      @NonNull TextView txtViewTopBarTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.txtViewTopBarTitle = txtViewTopBarTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCommonTopBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCommonTopBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the layout root is returned rather than the parent, so bind receives the
    // RelativeLayout; attachToParent true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.layout_common_top_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCommonTopBarBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run btn_cancel, btn_ok, then the title, and id keeps the last id tried, so only the
    // first missing view is reported.
    missingId: {
      id = R.id.btn_cancel;
      ImageButton btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      ImageButton btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.txt_view_top_bar_title;
      TextView txtViewTopBarTitle = rootView.findViewById(id);
      if (txtViewTopBarTitle == null) {
        break missingId;
      }

      return new LayoutCommonTopBarBinding((RelativeLayout) rootView, btnCancel, btnOk,
          txtViewTopBarTitle);
    }
    // getResourceName returns the full "package:type/entry" name, so a missing btn_ok yields
    // "Missing required view with ID: <package>:id/btn_ok".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
