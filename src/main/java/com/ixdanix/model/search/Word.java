package com.ixdanix.model.search;

/** A hot search word: the current version's Word under the name this code gives it. */
public class Word extends com.lorbetro.model.beans.search.Word {
}
