package com.valreno.wordcounter.util.listeners

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

fun View.setExtendedClickListener(block: () -> Unit) {
    setOnClickListener { block() }
}

/**
 * Calls block with the whole new text on each change.
 */
fun EditText.onTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            block(s.toString())
        }
        override fun afterTextChanged(s: Editable?) {}
    })
}

/**
 * The character that occurs most often, white space left out, with its count; a tie goes to the
 * one that comes first. Null when there is none.
 */
fun String.findMostRepeatedCharacter(): Pair<Char, Int>? {
    return filterNot { it.isWhitespace() }
        .groupingBy { it }
        .eachCount()
        .maxByOrNull { it.value }
        ?.toPair()
}
