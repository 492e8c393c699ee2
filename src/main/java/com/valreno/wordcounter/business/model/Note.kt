package com.valreno.wordcounter.business.model

/**
 * A stored note. createdAt, in epoch milliseconds, is its key; the counts are those of
 * noteContent.
 */
class Note(
    var createdAt: Long,
    var updatedAt: Long,
    var noteContent: String,
    var charactersCount: Int,
    var wordsCount: Int,
    var phrasesCount: Int,
    var paragraphsCount: Int
)
