/*
 * Empty interface, with no constants or methods of its own.
 */
package com.lorbetro.ui.login;

public interface LoginContract {
}
