/*
 * A view binding for fragment_me. Both inflate overloads create the layout and hand its root to
 * bind, which looks up each required child by id and builds a holder of final references. bind
 * checks the ids in a fixed order and stops at the first one it can't find, throwing with that
 * id's resource name, so a returned binding has every field set. The root must be a LinearLayout,
 * or the cast in bind fails.
 */
package com.ralbebex.nakud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.ralbebex.nakud.R;

/**
 * Binds the six entries and the two banner containers of fragment_me.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * The inflated root that getRoot returns.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aboutUs;

  @NonNull
  public final FrameLayout bannerView7;

  @NonNull
  public final FrameLayout bannerView9;

  @NonNull
  public final TextView feedBack;

  @NonNull
  public final TextView gotoScore;

  @NonNull
  public final TextView privacy;

  @NonNull
  public final TextView shareApp;

  @NonNull
  public final TextView userProtocal;

  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull TextView aboutUs,
      @NonNull FrameLayout bannerView7, @NonNull FrameLayout bannerView9,
      @NonNull TextView feedBack, @NonNull TextView gotoScore, @NonNull TextView privacy,
      @NonNull TextView shareApp, @NonNull TextView userProtocal) {
    this.rootView = rootView;
    this.aboutUs = aboutUs;
    this.bannerView7 = bannerView7;
    this.bannerView9 = bannerView9;
    this.feedBack = feedBack;
    this.gotoScore = gotoScore;
    this.privacy = privacy;
    this.shareApp = shareApp;
    this.userProtocal = userProtocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the root gets no layout params from a parent and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but without attaching lets the parent supply layout params while
    // the binding still receives the root itself; addView then attaches it only when asked.
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before the null check, so a break leaves id holding the missing
    // view's id for the message below.
    missingId: {
      id = R.id.about_us;
      TextView aboutUs = rootView.findViewById(id);
      if (aboutUs == null) {
        break missingId;
      }

      id = R.id.banner_view7;
      FrameLayout bannerView7 = rootView.findViewById(id);
      if (bannerView7 == null) {
        break missingId;
      }

      id = R.id.banner_view9;
      FrameLayout bannerView9 = rootView.findViewById(id);
      if (bannerView9 == null) {
        break missingId;
      }

      id = R.id.feed_back;
      TextView feedBack = rootView.findViewById(id);
      if (feedBack == null) {
        break missingId;
      }

      id = R.id.goto_score;
      TextView gotoScore = rootView.findViewById(id);
      if (gotoScore == null) {
        break missingId;
      }

      id = R.id.privacy;
      TextView privacy = rootView.findViewById(id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.share_app;
      TextView shareApp = rootView.findViewById(id);
      if (shareApp == null) {
        break missingId;
      }

      id = R.id.user_protocal;
      TextView userProtocal = rootView.findViewById(id);
      if (userProtocal == null) {
        break missingId;
      }

      // Reached only when all eight lookups have found their views.
      return new FragmentMeBinding((LinearLayout) rootView, aboutUs, bannerView7, bannerView9,
          feedBack, gotoScore, privacy, shareApp, userProtocal);
    }
    // Turns the failing id into its full resource name, e.g. one ending in id/about_us.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
