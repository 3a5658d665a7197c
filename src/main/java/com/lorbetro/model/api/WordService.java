package com.lorbetro.model.api;

import com.lorbetro.model.beans.search.Word;
import com.lorbetro.net.NetCallback;

import java.util.List;

import retrofit2.an;

public interface WordService {

    /**
     * Loads one page of hot search words; size is the page size.
     */
    void loadHotWords(int page, int size, NetCallback<an<List<Word>>> cb);
}
