/*
 * Holds typed references to the six views of the note list layout and its RelativeLayout root.
 * Both inflate methods inflate the layout unattached, attach it by hand if asked, and pass it to
 * bind. bind looks up each child by id in a fixed order, fails with a NullPointerException naming
 * the first missing id, and otherwise builds the immutable binding. Unlike the detail binding,
 * ContentLayout here is looked up as a child rather than taken from the root.
 */
package com.valreno.wordcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.valreno.wordcounter.R;

/**
 * Instances come only from bind, so every field is known to be non-null once one exists.
 */
public final class ActivityNoteListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat BannerLayout;

  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final FloatingActionButton CreateFab;

  @NonNull
  public final AppBarLayout HeaderAppBar;

  @NonNull
  public final Toolbar HeaderToolbar;

  /**
   * The RecyclerView found under the root; it is exposed directly, and the binding adds no adapter
   * or layout manager.
   */
  @NonNull
  public final RecyclerView NoteListRecycler;

  private ActivityNoteListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat BannerLayout, @NonNull RelativeLayout ContentLayout,
      @NonNull FloatingActionButton CreateFab, @NonNull AppBarLayout HeaderAppBar,
      @NonNull Toolbar HeaderToolbar, @NonNull RecyclerView NoteListRecycler) {
    this.rootView = rootView;
    this.BannerLayout = BannerLayout;
    this.ContentLayout = ContentLayout;
    this.CreateFab = CreateFab;
    this.HeaderAppBar = HeaderAppBar;
    this.HeaderToolbar = HeaderToolbar;
    this.NoteListRecycler = NoteListRecycler;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach is always passed to the inflater as false so that the inflated root, not the parent, is
   * returned. The parent still supplies the layout params type.
   */
  @NonNull
  public static ActivityNoteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_list, parent, false);
    // parent must be non-null here, since addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, since the successful path casts it to one after all lookups
   * pass.
   */
  @NonNull
  public static ActivityNoteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each check breaks with id still set to the id just tried, and the success path returns from
    // inside the block, so the lines after it run only for a missing view.
    missingId: {
      id = R.id.BannerLayout;
      LinearLayoutCompat BannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (BannerLayout == null) {
        break missingId;
      }

      // ContentLayout is a looked-up child in this layout, so a root whose own id is ContentLayout
      // would not satisfy this check.
      id = R.id.ContentLayout;
      RelativeLayout ContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (ContentLayout == null) {
        break missingId;
      }

      id = R.id.CreateFab;
      FloatingActionButton CreateFab = ViewBindings.findChildViewById(rootView, id);
      if (CreateFab == null) {
        break missingId;
      }

      id = R.id.HeaderAppBar;
      AppBarLayout HeaderAppBar = ViewBindings.findChildViewById(rootView, id);
      if (HeaderAppBar == null) {
        break missingId;
      }

      id = R.id.HeaderToolbar;
      Toolbar HeaderToolbar = ViewBindings.findChildViewById(rootView, id);
      if (HeaderToolbar == null) {
        break missingId;
      }

      id = R.id.NoteListRecycler;
      RecyclerView NoteListRecycler = ViewBindings.findChildViewById(rootView, id);
      if (NoteListRecycler == null) {
        break missingId;
      }

      // The root cast comes only after every lookup, so a missing view is reported before a wrong
      // root type.
      return new ActivityNoteListBinding((RelativeLayout) rootView, BannerLayout, ContentLayout,
          CreateFab, HeaderAppBar, HeaderToolbar, NoteListRecycler);
    }
    // getResourceName gives the package:type/name form of the failing id, so the message names the
    // view instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
