/*
 * Wraps the t_loading layout in typed references to its LinearLayout root and a single TextView.
 * inflate inflates the layout, optionally adds it to a parent, and calls bind. bind resolves the
 * TextView or throws a NullPointerException naming its id.
 */
package com.ralbebex.nakud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbebex.nakud.R;

public final class TLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The name matches the tipsLoding id in the layout, so renaming the id in the layout renames
   * this field.
   */
  @NonNull
  public final TextView tipsLoding;

  private TLoadingBinding(@NonNull LinearLayout rootView, @NonNull TextView tipsLoding) {
    this.rootView = rootView;
    this.tipsLoding = tipsLoding;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the LinearLayout as the returned root; adding the view to the parent is done
    // separately below and needs a non-null parent.
    View root = inflater.inflate(R.layout.t_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // With only one lookup, the labeled block just routes a missing tipsLoding to the error path
    // below.
    missingId: {
      id = R.id.tipsLoding;
      TextView tipsLoding = rootView.findViewById(id);
      if (tipsLoding == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout, or bind throws ClassCastException.
      return new TLoadingBinding((LinearLayout) rootView, tipsLoding);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
