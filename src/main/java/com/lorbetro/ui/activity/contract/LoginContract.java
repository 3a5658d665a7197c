/*
 * Declares an empty interface with no members to implement.
 */
package com.lorbetro.ui.activity.contract;

public interface LoginContract {
}
