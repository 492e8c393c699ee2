/*
 * Holds typed references to the rating fragment's two button texts, its animation and a divider
 * under a RelativeLayout root. The inflate methods inflate the layout unattached, add it to the
 * parent only when asked, and then call bind. bind finds the four views by id in a fixed order and
 * throws a NullPointerException naming the first missing one. Otherwise it returns the immutable
 * binding.
 */
package com.valreno.wordcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valreno.wordcounter.R;

public final class FragmentRateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView AgreeButton;

  /**
   * Declared as LottieAnimationView, so a view with this id of another class makes the assignment
   * in bind throw a ClassCastException.
   */
  @NonNull
  public final LottieAnimationView RateAnimation;

  @NonNull
  public final TextView ViewButton;

  @NonNull
  public final View separadorVertical1;

  private FragmentRateBinding(@NonNull RelativeLayout rootView, @NonNull TextView AgreeButton,
      @NonNull LottieAnimationView RateAnimation, @NonNull TextView ViewButton,
      @NonNull View separadorVertical1) {
    this.rootView = rootView;
    this.AgreeButton = AgreeButton;
    this.RateAnimation = RateAnimation;
    this.ViewButton = ViewButton;
    this.separadorVertical1 = separadorVertical1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so the inflated root is returned; the parent only supplies the layout params
    // type.
    View root = inflater.inflate(R.layout.fragment_rate, parent, false);
    // A true attachToParent with a null parent throws at addView, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since it is cast once all four lookups succeed.
   */
  @NonNull
  public static FragmentRateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.AgreeButton;
      TextView AgreeButton = ViewBindings.findChildViewById(rootView, id);
      if (AgreeButton == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, so if both the animation and a
      // button are missing, AgreeButton is the one reported.
      id = R.id.RateAnimation;
      LottieAnimationView RateAnimation = ViewBindings.findChildViewById(rootView, id);
      if (RateAnimation == null) {
        break missingId;
      }

      id = R.id.ViewButton;
      TextView ViewButton = ViewBindings.findChildViewById(rootView, id);
      if (ViewButton == null) {
        break missingId;
      }

      // Typed as plain View, so any view class with this id is accepted.
      id = R.id.separador_vertical1;
      View separadorVertical1 = ViewBindings.findChildViewById(rootView, id);
      if (separadorVertical1 == null) {
        break missingId;
      }

      // Reached only when all four views were found, so the constructor never receives null.
      return new FragmentRateBinding((RelativeLayout) rootView, AgreeButton, RateAnimation,
          ViewButton, separadorVertical1);
    }
    // Runs only after a break; getResourceName renders the failing id as package:type/name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
