/*
 * A plain id and title pair, held in public fields that any code can write directly.
 */
package com.lorbetro.model.beans;

public class NamedItem {
    public String id;
    public String title;
}
