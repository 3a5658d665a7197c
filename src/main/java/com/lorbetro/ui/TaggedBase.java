/*
 * Gives every subclass a tag equal to its own runtime simple class name, not TaggedBase.
 */
package com.lorbetro.ui;

public abstract class TaggedBase {

    protected final String tag = getClass().getSimpleName();

}
