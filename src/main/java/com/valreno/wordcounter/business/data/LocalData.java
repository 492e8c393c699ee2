/*
 * Keeps the app's settings and notes list in the default SharedPreferences, along with simple
 * counters and one-time flags. The configuration and notes are serialized to JSON with Gson and
 * cached in static fields. After the first read or write, later calls are served from memory, and
 * every write replaces the cache and persists the whole object. Callers reach the store through
 * getInstance, which binds one instance to the first Context passed in. Note edits go through
 * addNote and removeNote, which load the list if needed, change it in place and save it back
 * through setNotes.
 */
package com.valreno.wordcounter.business.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valreno.wordcounter.business.model.Note;
import com.valreno.wordcounter.business.model.WordCounterConfiguration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class LocalData {

    /**
     * Preference keys; changing any of these values leaves data already saved under the old key
     * unreachable.
     */
    private final static String WORD_COUNTER_CONFIG_KEY = "word_counter_configuration";
    private final static String WORD_COUNTER_NOTES_KEY = "word_counter_notes";
    private final static String WORD_COUNTER_APP_OPENS_KEY = "app_opens";
    private final static String WORD_COUNTER_RATE_DONE = "rate_done";

    private final static String WORD_COUNTER_RATE_SESSION_DONE = "rate_session_done";
    private final static String WORD_COUNTER_POLICY_AGREE = "policy_agree";
    private final static String WORD_COUNTER_NOTE_NAVIGATIONS = "note_list_navigations";
    private final static String WORD_COUNTER_CONFETTI_SHOWN = "confetti_done";

    /**
     * Public keys for other classes; nothing in this class reads or writes preferences under them.
     */
    public static final String WEB_EXTRA_URL = "web_url";
    public static final String NOTE_CONTENT_EXTRA = "note_content";
    public static final String NOTE_ID_EXTRA = "note_id";

    private static LocalData instance;
    /**
     * Static caches where null means not yet loaded; notes also stays null while nothing is
     * stored, so each getNotes call retries the read.
     */
    private static WordCounterConfiguration configuration;
    private static ArrayList<Note> notes;
    private final SharedPreferences sharedPreferences;

    private LocalData(Context context) {
        // Uses the default preferences of the first Context given; Contexts passed to later
        // getInstance calls are ignored.
        sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static synchronized void createInstance(Context context) {
        // Checked again under the lock so two threads that both pass the unsynchronized check in
        // getInstance still create only one instance.
        if(instance == null) {
            instance = new LocalData(context);
        }
    }

    public static LocalData getInstance(Context context) {
        if(instance == null) {
            createInstance(context);
        }
        return instance;
    }

    public void setConfiguration(WordCounterConfiguration configuration) {
        LocalData.configuration = configuration;
        Gson gson = new Gson();
        String configString = gson.toJson(configuration);
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // no result or error comes back to the caller.
        sharedPreferences.edit().putString(WORD_COUNTER_CONFIG_KEY, configString).apply();
    }

    public WordCounterConfiguration getConfiguration() {
        String configString;
        // Only the first call reads storage; a missing value or unparseable JSON yields a fresh
        // default configuration, which is cached but not saved until setConfiguration is called.
        if(configuration == null) {
            configString = sharedPreferences.getString(WORD_COUNTER_CONFIG_KEY, "");
            if(configString != null && !configString.equals("")) {
                try {
                    Gson gson = new Gson();
                    configuration = gson.fromJson(configString, WordCounterConfiguration.class);
                } catch (Exception e) {
                    configuration = new WordCounterConfiguration();
                }
            } else {
                configuration = new WordCounterConfiguration();
            }
        }
        return configuration;
    }

    public void setNotes(ArrayList<Note> notes) {
        LocalData.notes = notes;
        Gson gson = new Gson();
        // TypeToken captures the generic List<Note> type so Gson can write and read the element
        // type; the whole list is rewritten on each save.
        Type listType = new TypeToken<List<Note>>() {}.getType();
        String notesString = gson.toJson(notes, listType);
        sharedPreferences.edit().putString(WORD_COUNTER_NOTES_KEY, notesString).apply();
    }

    public ArrayList<Note> getNotes() {
        String notesString;
        // Returns null rather than an empty list when nothing is stored or the JSON fails to
        // parse, and leaves the cache null in both cases.
        if(notes == null) {
            notesString = sharedPreferences.getString(WORD_COUNTER_NOTES_KEY, "");
            if(notesString != null && !notesString.equals("")) {
                try {
                    Type listType = new TypeToken<List<Note>>() {}.getType();
                    Gson gson = new Gson();
                    notes = gson.fromJson(notesString, listType);
                } catch (Exception e) {
                    return null;
                }
            } else {
                return null;
            }
        }
        return notes;
    }

    /**
     * Notes are identified by their creation time; returns the first note whose createdAt equals
     * noteId, or null when the list is missing or has no match.
     */
    public Note getNote(Long noteId) {
        if(notes == null) {
            notes = getNotes();
        }
        if(notes != null) {
            for (int i=0; i<notes.size(); i++) {
                Note n = notes.get(i);
                if(noteId == n.getCreatedAt()) {
                    return n;
                }
            }
        }
        return null;
    }

    public void removeNote(Long noteId) {
        if(notes == null) {
            notes = getNotes();
        }
        // The loop does not stop at a match, so with duplicate creation times only the last match
        // is removed; the list is saved even when nothing was removed.
        int indexToRemove = -1;
        for (int i=0; i<notes.size(); i++) {
            Note n = notes.get(i);
            if(noteId == n.getCreatedAt()) {
                 indexToRemove = i;
            }
        }
        if(indexToRemove != -1) {
            notes.remove(indexToRemove);
        }
        setNotes(notes);
    }


    public void addNote(Note note) {
        // An empty cached list is reloaded too, so an empty cache is replaced by any list already
        // in storage before the merge.
        if(notes == null || notes.isEmpty()) {
            notes = getNotes();
        }
        if(notes == null) {
            notes = new ArrayList<>();
        }
        // Every note with the same creation time gets the new content, counts and update time
        // copied in, keeping its position; with no match the given note is appended. For example,
        // saving a note with createdAt 1000 when one already exists replaces its text in place
        // instead of adding a second entry.
        boolean update = false;
        for (int i =0; i < notes.size(); i++) {
            Note n = notes.get(i);
            if(note.getCreatedAt() == n.getCreatedAt()) {
                n.setUpdatedAt(note.getUpdatedAt());
                n.setNoteContent(note.getNoteContent());
                n.setCharactersCount(note.getCharactersCount());
                n.setWordsCount(note.getWordsCount());
                n.setPhrasesCount(note.getPhrasesCount());
                n.setParagraphsCount(note.getParagraphsCount());
                update = true;
            }
        }
        if(!update) {
            notes.add(note);
        }
        setNotes(notes);
    }

    public int getAppOpens() {
        return sharedPreferences.getInt(WORD_COUNTER_APP_OPENS_KEY, 0);
    }

    public void incrementAppOpens() {
        // Read-then-write without locking, so two concurrent increments can read the same value
        // and store only one increment.
        int opens = getAppOpens();
        opens++;
        sharedPreferences.edit().putInt(WORD_COUNTER_APP_OPENS_KEY, opens).apply();
    }

    public boolean getRateDone() {
        return sharedPreferences.getBoolean(WORD_COUNTER_RATE_DONE, false);
    }

    public void setRateDone(boolean rateDone) {
        sharedPreferences.edit().putBoolean(WORD_COUNTER_RATE_DONE, rateDone).apply();
    }

    public boolean getRateSessionDone() {
        return sharedPreferences.getBoolean(WORD_COUNTER_RATE_SESSION_DONE, false);
    }

    public void setRateSessionDone(boolean rateSessionDone) {
        sharedPreferences.edit().putBoolean(WORD_COUNTER_RATE_SESSION_DONE, rateSessionDone).apply();
    }

    public boolean getPolicyAgree() {
        return sharedPreferences.getBoolean(WORD_COUNTER_POLICY_AGREE, false);
    }

    public void setPolicyAgree(boolean policyAgree) {
        sharedPreferences.edit().putBoolean(WORD_COUNTER_POLICY_AGREE, policyAgree).apply();
    }

    public int getNoteListNavigations() {
        return sharedPreferences.getInt(WORD_COUNTER_NOTE_NAVIGATIONS, 0);
    }

    /**
     * Sets the count to any value, such as zero, unlike incrementNoteListNavigations which only
     * adds one.
     */
    public void setNoteListNavigations(int value) {
        sharedPreferences.edit().putInt(WORD_COUNTER_NOTE_NAVIGATIONS, value).apply();
    }

    public void incrementNoteListNavigations() {
        int navigations = getNoteListNavigations();
        navigations++;
        sharedPreferences.edit().putInt(WORD_COUNTER_NOTE_NAVIGATIONS, navigations).apply();
    }

    public boolean getConfettiDone() {
        return sharedPreferences.getBoolean(WORD_COUNTER_CONFETTI_SHOWN, false);
    }

    public void setConfettiDone(boolean confettiDone) {
        sharedPreferences.edit().putBoolean(WORD_COUNTER_CONFETTI_SHOWN, confettiDone).apply();
    }
}
