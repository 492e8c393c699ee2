/*
 * Wraps the views of the layout_note_item layout: a RelativeLayout root holding seven TextViews, a
 * nested RelativeLayout, a LinearLayout, an ImageView and two plain Views, all found by resource
 * id. inflate builds the view tree and passes its root to bind. bind looks up the twelve children
 * in a fixed order and fails on the first one that is absent, so every public field of a returned
 * binding is non-null. The children are fetched once, so a caller holding the binding can update
 * these views repeatedly without searching the tree again.
 */
package com.valreno.wordcounter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valreno.wordcounter.R;

public final class LayoutNoteItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView CharactersCount;

  @NonNull
  public final TextView CreatedText;

  /**
   * The lookups in bind search the views below the root, so a child is found by id at any depth,
   * including inside this container.
   */
  @NonNull
  public final RelativeLayout DatesLayout;

  @NonNull
  public final LinearLayout InfoLayout;

  @NonNull
  public final View NoteSeparator1;

  @NonNull
  public final View NoteSeparator2;

  @NonNull
  public final TextView NoteText;

  @NonNull
  public final TextView ParagraphsCount;

  @NonNull
  public final TextView PhrasesCount;

  @NonNull
  public final ImageView RemoveButton;

  @NonNull
  public final TextView UpdatedText;

  @NonNull
  public final TextView WordsCount;

  private LayoutNoteItemBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView CharactersCount, @NonNull TextView CreatedText,
      @NonNull RelativeLayout DatesLayout, @NonNull LinearLayout InfoLayout,
      @NonNull View NoteSeparator1, @NonNull View NoteSeparator2, @NonNull TextView NoteText,
      @NonNull TextView ParagraphsCount, @NonNull TextView PhrasesCount,
      @NonNull ImageView RemoveButton, @NonNull TextView UpdatedText,
      @NonNull TextView WordsCount) {
    this.rootView = rootView;
    this.CharactersCount = CharactersCount;
    this.CreatedText = CreatedText;
    this.DatesLayout = DatesLayout;
    this.InfoLayout = InfoLayout;
    this.NoteSeparator1 = NoteSeparator1;
    this.NoteSeparator2 = NoteSeparator2;
    this.NoteText = NoteText;
    this.ParagraphsCount = ParagraphsCount;
    this.PhrasesCount = PhrasesCount;
    this.RemoveButton = RemoveButton;
    this.UpdatedText = UpdatedText;
    this.WordsCount = WordsCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutNoteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_ attributes have no container to be resolved against.
    // Use the three-argument form when the target container is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutNoteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters are generated for it. Attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.layout_note_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutNoteItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The twelve lookups run in declaration order, and each first stores its id, so a break leaves
    // id on the earliest missing child. For example, with both NoteSeparator1 and WordsCount
    // absent, the error names only NoteSeparator1.
    missingId: {
      id = R.id.CharactersCount;
      // findChildViewById returns whatever type the variable asks for. A view with this id of an
      // incompatible class fails with ClassCastException instead of reaching the missing-id path.
      TextView CharactersCount = ViewBindings.findChildViewById(rootView, id);
      if (CharactersCount == null) {
        break missingId;
      }

      id = R.id.CreatedText;
      TextView CreatedText = ViewBindings.findChildViewById(rootView, id);
      if (CreatedText == null) {
        break missingId;
      }

      id = R.id.DatesLayout;
      RelativeLayout DatesLayout = ViewBindings.findChildViewById(rootView, id);
      if (DatesLayout == null) {
        break missingId;
      }

      id = R.id.InfoLayout;
      LinearLayout InfoLayout = ViewBindings.findChildViewById(rootView, id);
      if (InfoLayout == null) {
        break missingId;
      }

      id = R.id.NoteSeparator1;
      View NoteSeparator1 = ViewBindings.findChildViewById(rootView, id);
      if (NoteSeparator1 == null) {
        break missingId;
      }

      id = R.id.NoteSeparator2;
      View NoteSeparator2 = ViewBindings.findChildViewById(rootView, id);
      if (NoteSeparator2 == null) {
        break missingId;
      }

      id = R.id.NoteText;
      TextView NoteText = ViewBindings.findChildViewById(rootView, id);
      if (NoteText == null) {
        break missingId;
      }

      id = R.id.ParagraphsCount;
      TextView ParagraphsCount = ViewBindings.findChildViewById(rootView, id);
      if (ParagraphsCount == null) {
        break missingId;
      }

      id = R.id.PhrasesCount;
      TextView PhrasesCount = ViewBindings.findChildViewById(rootView, id);
      if (PhrasesCount == null) {
        break missingId;
      }

      id = R.id.RemoveButton;
      ImageView RemoveButton = ViewBindings.findChildViewById(rootView, id);
      if (RemoveButton == null) {
        break missingId;
      }

      id = R.id.UpdatedText;
      TextView UpdatedText = ViewBindings.findChildViewById(rootView, id);
      if (UpdatedText == null) {
        break missingId;
      }

      id = R.id.WordsCount;
      TextView WordsCount = ViewBindings.findChildViewById(rootView, id);
      if (WordsCount == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view; the cast also requires the layout root to
      // be a RelativeLayout.
      return new LayoutNoteItemBinding((RelativeLayout) rootView, CharactersCount, CreatedText,
          DatesLayout, InfoLayout, NoteSeparator1, NoteSeparator2, NoteText, ParagraphsCount,
          PhrasesCount, RemoveButton, UpdatedText, WordsCount);
    }
    // getResourceName turns the numeric id into a package:type/name string for the message.
    // Falling through here always ends in the throw below, never in a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
