/*
 * Holds typed references to the splash layout's three views under a FrameLayout root. The inflate
 * methods inflate the layout unattached, attach it on request, and hand the root to bind. bind
 * finds each view by id and throws a NullPointerException naming the first missing one, or else
 * builds the immutable binding.
 */
package com.valreno.wordcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.valreno.wordcounter.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView AppImage;

  /**
   * Declared as AppCompatImageView, so the view with this id must be of that class or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final AppCompatImageView BackgroundImage;

  @NonNull
  public final LottieAnimationView LoadingAnimation;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView AppImage,
      @NonNull AppCompatImageView BackgroundImage,
      @NonNull LottieAnimationView LoadingAnimation) {
    this.rootView = rootView;
    this.AppImage = AppImage;
    this.BackgroundImage = BackgroundImage;
    this.LoadingAnimation = LoadingAnimation;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the return value; the parent only decides which
    // layout params the root gets.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    // attachToParent true with a null parent throws at parent.addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a FrameLayout; the cast happens only after all three lookups succeed.
   */
  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.AppImage;
      ImageView AppImage = ViewBindings.findChildViewById(rootView, id);
      if (AppImage == null) {
        break missingId;
      }

      // id is updated before each lookup, so a break leaves it naming the view that failed.
      id = R.id.BackgroundImage;
      AppCompatImageView BackgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (BackgroundImage == null) {
        break missingId;
      }

      id = R.id.LoadingAnimation;
      LottieAnimationView LoadingAnimation = ViewBindings.findChildViewById(rootView, id);
      if (LoadingAnimation == null) {
        break missingId;
      }

      // Reached only when all three views were found.
      return new ActivitySplashBinding((FrameLayout) rootView, AppImage, BackgroundImage,
          LoadingAnimation);
    }
    // Runs only after a break; getResourceName turns the failing id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
