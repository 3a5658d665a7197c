/*
 * Loads one page of hot search words; the callback receives the retrofit Response wrapping the
 * Word list.
 */
package com.lorbetro.model.api;

import com.lorbetro.model.beans.search.Word;
import com.lorbetro.net.DefaultSubscriber;

import java.util.List;

import retrofit2.Response;

public interface WordService {

    void loadHotWords(int page, int size, DefaultSubscriber<Response<List<Word>>> cb);
}
