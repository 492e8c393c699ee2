/*
 * Adds one fixed pixel margin, read once from list_margin in the constructor, around every
 * RecyclerView item.
 */
package com.valreno.wordcounter.ui.note.list;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.valreno.wordcounter.R;

public class NoteListDecorator extends RecyclerView.ItemDecoration {

    private int listMargin;

    public NoteListDecorator(Context context) {
        this.listMargin = context.getResources().getDimensionPixelSize(R.dimen.list_margin);
    }

    @Override
    public void getItemOffsets(Rect outRect, @NonNull View view,
                               RecyclerView parent, RecyclerView.State state) {
        // Every side gets the margin, so neighbouring items sit two margins apart. With an 8px
        // margin, items are 16px apart, while items at the list edges are inset 8px.
        outRect.set(listMargin, listMargin, listMargin, listMargin);
    }
}
