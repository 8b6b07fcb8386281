/*
 * A view binding for fragment_picture_tool that holds its LinearLayout root and six TextViews.
 * Both inflate overloads create the layout and pass its root to bind. bind looks the six ids up in
 * field order and throws on the first one missing, naming it, so any binding it returns has every
 * field set. The root must be a LinearLayout, or the cast before the constructor fails.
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
 * Binds the six picture tool tiles of fragment_picture_tool.
 */
public final class FragmentPictureToolBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field name matches its view id in the layout.
   */
  @NonNull
  public final TextView douyinqushuiyin;

  @NonNull
  public final TextView maoboli;

  @NonNull
  public final TextView sumiaotu;

  @NonNull
  public final TextView tupianquse;

  @NonNull
  public final TextView tupiantianjiashuiyin;

  @NonNull
  public final TextView tupianyasuo;

  private FragmentPictureToolBinding(@NonNull LinearLayout rootView,
      @NonNull TextView douyinqushuiyin, @NonNull TextView maoboli, @NonNull TextView sumiaotu,
      @NonNull TextView tupianquse, @NonNull TextView tupiantianjiashuiyin,
      @NonNull TextView tupianyasuo) {
    this.rootView = rootView;
    this.douyinqushuiyin = douyinqushuiyin;
    this.maoboli = maoboli;
    this.sumiaotu = sumiaotu;
    this.tupianquse = tupianquse;
    this.tupiantianjiashuiyin = tupiantianjiashuiyin;
    this.tupianyasuo = tupianyasuo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPictureToolBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and false, so the root is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPictureToolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the parent here while not attaching lets the parent build the root's layout params;
    // addView attaches it only on request. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_picture_tool, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPictureToolBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of the labeled block with id still holding the id that was just
    // tried.
    missingId: {
      id = R.id.douyinqushuiyin;
      TextView douyinqushuiyin = rootView.findViewById(id);
      if (douyinqushuiyin == null) {
        break missingId;
      }

      id = R.id.maoboli;
      TextView maoboli = rootView.findViewById(id);
      if (maoboli == null) {
        break missingId;
      }

      id = R.id.sumiaotu;
      TextView sumiaotu = rootView.findViewById(id);
      if (sumiaotu == null) {
        break missingId;
      }

      id = R.id.tupianquse;
      TextView tupianquse = rootView.findViewById(id);
      if (tupianquse == null) {
        break missingId;
      }

      id = R.id.tupiantianjiashuiyin;
      TextView tupiantianjiashuiyin = rootView.findViewById(id);
      if (tupiantianjiashuiyin == null) {
        break missingId;
      }

      id = R.id.tupianyasuo;
      TextView tupianyasuo = rootView.findViewById(id);
      if (tupianyasuo == null) {
        break missingId;
      }

      // Reached only after all six lookups have returned views.
      return new FragmentPictureToolBinding((LinearLayout) rootView, douyinqushuiyin, maoboli,
          sumiaotu, tupianquse, tupiantianjiashuiyin, tupianyasuo);
    }
    // The failing id becomes its resource name for the message, e.g. one ending in id/maoboli.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
