/*
 * A view binding for fragment_tools, holding the LinearLayout root and six TextViews. inflate
 * creates the layout and bind fills the fields by looking each id up in turn. The first id with no
 * view ends the lookups, and bind throws with that id's resource name rather than returning a
 * partly filled binding. bind casts the root to LinearLayout, so the layout's top element has to
 * be one.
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

/**
 * Binds the six video tool tiles of fragment_tools.
 */
public final class FragmentToolsBinding implements ViewBinding {
  /**
   * The root view, exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field is named after its view id in the layout.
   */
  @NonNull
  public final TextView shipingeshizhuanhuan;

  @NonNull
  public final TextView shipinjingyindaofang;

  @NonNull
  public final TextView shipinkuaifang;

  @NonNull
  public final TextView shipintiqu;

  @NonNull
  public final TextView shipinzhuangif;

  @NonNull
  public final TextView shipinzhuantupian;

  private FragmentToolsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView shipingeshizhuanhuan, @NonNull TextView shipinjingyindaofang,
      @NonNull TextView shipinkuaifang, @NonNull TextView shipintiqu,
      @NonNull TextView shipinzhuangif, @NonNull TextView shipinzhuantupian) {
    this.rootView = rootView;
    this.shipingeshizhuanhuan = shipingeshizhuanhuan;
    this.shipinjingyindaofang = shipinjingyindaofang;
    this.shipinkuaifang = shipinkuaifang;
    this.shipintiqu = shipintiqu;
    this.shipinzhuangif = shipinzhuangif;
    this.shipinzhuantupian = shipinzhuantupian;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the caller places the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentToolsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here; the explicit addView below attaches the root
    // when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tools, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentToolsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block exits early on the first null lookup; id was set just before that lookup,
    // so it names the view that failed.
    missingId: {
      id = R.id.shipingeshizhuanhuan;
      TextView shipingeshizhuanhuan = rootView.findViewById(id);
      if (shipingeshizhuanhuan == null) {
        break missingId;
      }

      id = R.id.shipinjingyindaofang;
      TextView shipinjingyindaofang = rootView.findViewById(id);
      if (shipinjingyindaofang == null) {
        break missingId;
      }

      id = R.id.shipinkuaifang;
      TextView shipinkuaifang = rootView.findViewById(id);
      if (shipinkuaifang == null) {
        break missingId;
      }

      id = R.id.shipintiqu;
      TextView shipintiqu = rootView.findViewById(id);
      if (shipintiqu == null) {
        break missingId;
      }

      id = R.id.shipinzhuangif;
      TextView shipinzhuangif = rootView.findViewById(id);
      if (shipinzhuangif == null) {
        break missingId;
      }

      id = R.id.shipinzhuantupian;
      TextView shipinzhuantupian = rootView.findViewById(id);
      if (shipinzhuantupian == null) {
        break missingId;
      }

      // Reached only after all six views have been found.
      return new FragmentToolsBinding((LinearLayout) rootView, shipingeshizhuanhuan,
          shipinjingyindaofang, shipinkuaifang, shipintiqu, shipinzhuangif, shipinzhuantupian);
    }
    // getResourceName gives the full name of the failing id, e.g. one ending in id/shipintiqu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
