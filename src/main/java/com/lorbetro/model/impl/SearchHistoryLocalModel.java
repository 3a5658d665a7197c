/*
 * Keeps up to five recent search keywords, newest first, as one JSON array string under the key
 * search in the private history preferences. Every method reads the whole list, changes it in
 * memory and writes it back whole.
 */
package com.lorbetro.model.impl;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lorbetro.model.api.SearchHistory;

import java.util.ArrayList;
import java.util.List;

public class SearchHistoryLocalModel implements SearchHistory {

    private SharedPreferences preferences;
    private Gson gson;

    public SearchHistoryLocalModel(Context context) {
        preferences = context.getSharedPreferences("history", Context.MODE_PRIVATE);
        gson = new Gson();
    }

    @Override
    @Nullable
    public List<String> loadSearchHistory() {
        // Never returns null: with nothing stored the list is empty, and the parsed entries are
        // copied into a fresh ArrayList that callers may modify.
        List<String> result = new ArrayList<>();
        String history = preferences.getString("search", null);
        if (history != null) {
            List<String> list = gson.fromJson(history, new TypeToken<List<String>>() {
            }.getType());
            result.addAll(list);
        }
        return result;
    }

    @Override
    public void saveSearchHistory(String keyword) {
        List<String> result = loadSearchHistory();
        // Removes the keyword if it is present and rewrites the list; when it is absent, nothing
        // is written.
        if (result != null && result.contains(keyword)) {
            result.remove(keyword);
            preferences.edit().putString("search", gson.toJson(result)).apply();
        }
    }

    @Override
    public List<String> filterSearchHistory(String keyword) {
        List<String> result = loadSearchHistory();
        if (result == null) {
            result = new ArrayList<>();
        }
        if (result.contains(keyword)) {
            result.remove(keyword);
        }
        // The keyword moves to the front; for example, adding c to [a, b, c] gives [c, a, b].
        result.add(0, keyword);
        // At most one entry is added per call, so dropping the last is enough: [a, b, c, d, e]
        // plus f gives six entries, and e is removed.
        if (result.size() > 5) {
            result.remove(result.size() - 1);
        }
        preferences.edit().putString("search", gson.toJson(result)).apply();
        return result;
    }

    @Override
    public void clearSearchHistory() {
        // Removing the key makes the next load return an empty list.
        preferences.edit().remove("search").apply();
    }
}
