/*
 * Wraps the item_screenshot layout in typed references to its RelativeLayout root and two
 * ImageViews. Both inflate overloads inflate the layout, optionally add it to a parent, and pass
 * the root to bind. bind looks up each child by id and builds the instance, or throws a
 * NullPointerException naming the first missing id.
 */
package com.ralbebex.nakud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbebex.nakud.R;

public final class ItemScreenshotBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivItem1;

  @NonNull
  public final ImageView ivItem2;

  private ItemScreenshotBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivItem1,
      @NonNull ImageView ivItem2) {
    this.rootView = rootView;
    this.ivItem1 = ivItem1;
    this.ivItem2 = ivItem2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemScreenshotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the inflated layout root as the returned view, so bind gets the
    // RelativeLayout rather than the parent; a non-null parent still supplies the root's layout
    // params. If attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_screenshot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemScreenshotBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block to one shared error path, with id still
    // holding the id that was not found.
    missingId: {
      id = R.id.iv_item1;
      ImageView ivItem1 = rootView.findViewById(id);
      if (ivItem1 == null) {
        break missingId;
      }

      id = R.id.iv_item2;
      ImageView ivItem2 = rootView.findViewById(id);
      if (ivItem2 == null) {
        break missingId;
      }

      // The cast requires the bound view to be a RelativeLayout; any other root throws
      // ClassCastException.
      return new ItemScreenshotBinding((RelativeLayout) rootView, ivItem1, ivItem2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
