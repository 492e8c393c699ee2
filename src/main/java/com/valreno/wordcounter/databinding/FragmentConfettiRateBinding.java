/*
 * Holds typed references to the confetti rating fragment's views under a RelativeLayout root. Both
 * inflate methods inflate the layout unattached, add it to the parent only when asked, and then
 * call bind. bind looks up the button row, the two images and the animation by id in order and
 * throws a NullPointerException naming the first one missing. Otherwise it returns the immutable
 * binding.
 */
package com.valreno.wordcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valreno.wordcounter.R;

public final class FragmentConfettiRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout ButtonsLayout;

  @NonNull
  public final ImageView HappyImage;

  /**
   * A LottieAnimationView; a view with this id of another class makes the assignment in bind throw
   * a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView RateAnimation;

  @NonNull
  public final ImageView SadImage;

  private FragmentConfettiRateBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout ButtonsLayout, @NonNull ImageView HappyImage,
      @NonNull LottieAnimationView RateAnimation, @NonNull ImageView SadImage) {
    this.rootView = rootView;
    this.ButtonsLayout = ButtonsLayout;
    this.HappyImage = HappyImage;
    this.RateAnimation = RateAnimation;
    this.SadImage = SadImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConfettiRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConfettiRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflated root is returned; a true attachToParent then
    // requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_confetti_rate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast to one once every lookup has passed.
   */
  @NonNull
  public static FragmentConfettiRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.ButtonsLayout;
      LinearLayout ButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (ButtonsLayout == null) {
        break missingId;
      }

      id = R.id.HappyImage;
      ImageView HappyImage = ViewBindings.findChildViewById(rootView, id);
      if (HappyImage == null) {
        break missingId;
      }

      // The same id constants appear in other bindings, but findChildViewById searches only under
      // this root, so matches from other layouts cannot be picked up.
      id = R.id.RateAnimation;
      LottieAnimationView RateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (RateAnimation == null) {
        break missingId;
      }

      id = R.id.SadImage;
      ImageView SadImage = ViewBindings.findChildViewById(rootView, id);
      if (SadImage == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded, so the constructor never receives a null
      // view.
      return new FragmentConfettiRateBinding((RelativeLayout) rootView, ButtonsLayout, HappyImage,
          RateAnimation, SadImage);
    }
    // Runs only after a break, with id naming the first missing view; getResourceName renders it
    // as package:type/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
