/*
 * Holds typed references to the views of the note detail layout, so callers reach each view
 * without repeated id lookups. A caller either inflates the layout through one of the inflate
 * methods or hands an already inflated tree to bind. Both paths end in bind. It finds each
 * required child by id and throws a NullPointerException naming the first id it cannot find;
 * otherwise it calls the private constructor. Every field is final and set once, and getRoot
 * returns the RelativeLayout the whole tree hangs from.
 */
package com.valreno.wordcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.valreno.wordcounter.R;

/**
 * The constructor is private and only bind calls it, so an instance exists only when every
 * looked-up view was found.
 */
public final class ActivityNoteDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; in this layout the same object is also stored as
   * ContentLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat AdvancedLayout;

  @NonNull
  public final TextView AdvancedText;

  @NonNull
  public final TextView AverageCharactersText;

  @NonNull
  public final TextView AverageWordsText;

  @NonNull
  public final LinearLayoutCompat BannerLayout;

  @NonNull
  public final TextView BytesText;

  @NonNull
  public final TextView CharactersText;

  /**
   * Refers to the same object as rootView, because bind takes it from the root cast instead of
   * from a child lookup.
   */
  @NonNull
  public final RelativeLayout ContentLayout;

  @NonNull
  public final ImageView HappyImage;

  @NonNull
  public final AppBarLayout HeaderAppBar;

  @NonNull
  public final Toolbar HeaderToolbar;

  @NonNull
  public final LinearLayout InfoLayout;

  @NonNull
  public final TextView LargestText;

  @NonNull
  public final EditText NoteEdit;

  @NonNull
  public final TextView ParagraphsText;

  @NonNull
  public final TextView PhrasesText;

  @NonNull
  public final LinearLayout RateHappyLayout;

  @NonNull
  public final TextView RateHappyText;

  @NonNull
  public final TextView RepeatedCharText;

  @NonNull
  public final ImageView SadImage;

  @NonNull
  public final LinearLayout SaveButton;

  @NonNull
  public final LinearLayout ShareButton;

  @NonNull
  public final TextView ShortestText;

  @NonNull
  public final TextView TrimText;

  @NonNull
  public final TextView WhiteSpacesText;

  @NonNull
  public final TextView WordsText;

  /**
   * Stores views that bind has already checked; it performs no checks of its own.
   */
  private ActivityNoteDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat AdvancedLayout, @NonNull TextView AdvancedText,
      @NonNull TextView AverageCharactersText, @NonNull TextView AverageWordsText,
      @NonNull LinearLayoutCompat BannerLayout, @NonNull TextView BytesText,
      @NonNull TextView CharactersText, @NonNull RelativeLayout ContentLayout,
      @NonNull ImageView HappyImage, @NonNull AppBarLayout HeaderAppBar,
      @NonNull Toolbar HeaderToolbar, @NonNull LinearLayout InfoLayout,
      @NonNull TextView LargestText, @NonNull EditText NoteEdit, @NonNull TextView ParagraphsText,
      @NonNull TextView PhrasesText, @NonNull LinearLayout RateHappyLayout,
      @NonNull TextView RateHappyText, @NonNull TextView RepeatedCharText,
      @NonNull ImageView SadImage, @NonNull LinearLayout SaveButton,
      @NonNull LinearLayout ShareButton, @NonNull TextView ShortestText, @NonNull TextView TrimText,
      @NonNull TextView WhiteSpacesText, @NonNull TextView WordsText) {
    this.rootView = rootView;
    this.AdvancedLayout = AdvancedLayout;
    this.AdvancedText = AdvancedText;
    this.AverageCharactersText = AverageCharactersText;
    this.AverageWordsText = AverageWordsText;
    this.BannerLayout = BannerLayout;
    this.BytesText = BytesText;
    this.CharactersText = CharactersText;
    this.ContentLayout = ContentLayout;
    this.HappyImage = HappyImage;
    this.HeaderAppBar = HeaderAppBar;
    this.HeaderToolbar = HeaderToolbar;
    this.InfoLayout = InfoLayout;
    this.LargestText = LargestText;
    this.NoteEdit = NoteEdit;
    this.ParagraphsText = ParagraphsText;
    this.PhrasesText = PhrasesText;
    this.RateHappyLayout = RateHappyLayout;
    this.RateHappyText = RateHappyText;
    this.RepeatedCharText = RepeatedCharText;
    this.SadImage = SadImage;
    this.SaveButton = SaveButton;
    this.ShareButton = ShareButton;
    this.ShortestText = ShortestText;
    this.TrimText = TrimText;
    this.WhiteSpacesText = WhiteSpacesText;
    this.WordsText = WordsText;
  }

  /**
   * The return type is narrowed from View to RelativeLayout, so callers get the concrete root type
   * without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent, LayoutInflater builds no layout params for the root, and the root is
   * returned unattached.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is handed to the inflater only so the root gets layout params of the parent's type,
   * and attach is always passed as false. Attaching is done afterwards by addView, because
   * inflating with attach true would return the parent rather than the inflated root.
   */
  @NonNull
  public static ActivityNoteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_note_detail, parent, false);
    // The parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so if a view is missing the root has already been added to the
    // parent when the exception is thrown.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from the note detail layout, whether it came from inflate or from a
   * view already on screen. The root must be a RelativeLayout, since it is cast to one, and each
   * required child must be found under it.
   */
  @NonNull
  public static ActivityNoteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The labeled block gives every lookup a single throw site. Each failed check breaks out with
    // id still holding the id just tried, and success returns from inside the block, so the code
    // after it runs only on failure.
    missingId: {
      // id is set before each lookup rather than after, because it must name the view being
      // searched for at the moment a break happens.
      id = R.id.AdvancedLayout;
      LinearLayoutCompat AdvancedLayout = ViewBindings.findChildViewById(rootView, id);
      if (AdvancedLayout == null) {
        break missingId;
      }

      id = R.id.AdvancedText;
      TextView AdvancedText = ViewBindings.findChildViewById(rootView, id);
      if (AdvancedText == null) {
        break missingId;
      }

      id = R.id.AverageCharactersText;
      TextView AverageCharactersText = ViewBindings.findChildViewById(rootView, id);
      if (AverageCharactersText == null) {
        break missingId;
      }

      id = R.id.AverageWordsText;
      TextView AverageWordsText = ViewBindings.findChildViewById(rootView, id);
      if (AverageWordsText == null) {
        break missingId;
      }

      id = R.id.BannerLayout;
      LinearLayoutCompat BannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (BannerLayout == null) {
        break missingId;
      }

      id = R.id.BytesText;
      TextView BytesText = ViewBindings.findChildViewById(rootView, id);
      if (BytesText == null) {
        break missingId;
      }

      id = R.id.CharactersText;
      TextView CharactersText = ViewBindings.findChildViewById(rootView, id);
      if (CharactersText == null) {
        break missingId;
      }

      // ContentLayout is not looked up: it is the root itself, so it has no missing-id check. For
      // example, a FrameLayout root whose first seven children are all found fails here with a
      // ClassCastException rather than the missing-view NullPointerException.
      RelativeLayout ContentLayout = (RelativeLayout) rootView;

      // Lookups run in the alphabetical order of the field names, so when several views are
      // missing the message names the first of them in that order; a missing HappyImage is
      // reported before a missing SadImage.
      id = R.id.HappyImage;
      ImageView HappyImage = ViewBindings.findChildViewById(rootView, id);
      if (HappyImage == null) {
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

      id = R.id.InfoLayout;
      LinearLayout InfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (InfoLayout == null) {
        break missingId;
      }

      id = R.id.LargestText;
      TextView LargestText = ViewBindings.findChildViewById(rootView, id);
      if (LargestText == null) {
        break missingId;
      }

      // findChildViewById infers its result type from the declared variable. A view with this id
      // that is not an EditText fails with a ClassCastException at this assignment instead of
      // yielding null.
      id = R.id.NoteEdit;
      EditText NoteEdit = ViewBindings.findChildViewById(rootView, id);
      if (NoteEdit == null) {
        break missingId;
      }

      id = R.id.ParagraphsText;
      TextView ParagraphsText = ViewBindings.findChildViewById(rootView, id);
      if (ParagraphsText == null) {
        break missingId;
      }

      id = R.id.PhrasesText;
      TextView PhrasesText = ViewBindings.findChildViewById(rootView, id);
      if (PhrasesText == null) {
        break missingId;
      }

      id = R.id.RateHappyLayout;
      LinearLayout RateHappyLayout = ViewBindings.findChildViewById(rootView, id);
      if (RateHappyLayout == null) {
        break missingId;
      }

      id = R.id.RateHappyText;
      TextView RateHappyText = ViewBindings.findChildViewById(rootView, id);
      if (RateHappyText == null) {
        break missingId;
      }

      id = R.id.RepeatedCharText;
      TextView RepeatedCharText = ViewBindings.findChildViewById(rootView, id);
      if (RepeatedCharText == null) {
        break missingId;
      }

      id = R.id.SadImage;
      ImageView SadImage = ViewBindings.findChildViewById(rootView, id);
      if (SadImage == null) {
        break missingId;
      }

      id = R.id.SaveButton;
      LinearLayout SaveButton = ViewBindings.findChildViewById(rootView, id);
      if (SaveButton == null) {
        break missingId;
      }

      id = R.id.ShareButton;
      LinearLayout ShareButton = ViewBindings.findChildViewById(rootView, id);
      if (ShareButton == null) {
        break missingId;
      }

      id = R.id.ShortestText;
      TextView ShortestText = ViewBindings.findChildViewById(rootView, id);
      if (ShortestText == null) {
        break missingId;
      }

      id = R.id.TrimText;
      TextView TrimText = ViewBindings.findChildViewById(rootView, id);
      if (TrimText == null) {
        break missingId;
      }

      id = R.id.WhiteSpacesText;
      TextView WhiteSpacesText = ViewBindings.findChildViewById(rootView, id);
      if (WhiteSpacesText == null) {
        break missingId;
      }

      // WordsText is the last lookup, so getting past this check means all twenty-five looked-up
      // views were found.
      id = R.id.WordsText;
      TextView WordsText = ViewBindings.findChildViewById(rootView, id);
      if (WordsText == null) {
        break missingId;
      }

      // The same root object is passed both as rootView and as ContentLayout, so getRoot() and
      // ContentLayout compare equal with ==.
      return new ActivityNoteDetailBinding((RelativeLayout) rootView, AdvancedLayout,
          AdvancedText, AverageCharactersText, AverageWordsText, BannerLayout, BytesText,
          CharactersText, ContentLayout, HappyImage, HeaderAppBar, HeaderToolbar, InfoLayout,
          LargestText, NoteEdit, ParagraphsText, PhrasesText, RateHappyLayout, RateHappyText,
          RepeatedCharText, SadImage, SaveButton, ShareButton, ShortestText, TrimText,
          WhiteSpacesText, WordsText);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form, so the message names the view by its resource name instead of a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate methods uncaught.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
