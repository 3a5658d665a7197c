/*
 * Screen side of the profile editor; the presenter casts getViewHost to a Context and pushes each
 * profile field through the show methods.
 */
package com.lorbetro.ui.me;

/**
 * What the profile presenter calls back on its screen.
 */
public interface PersonalInformationView {
    Object getViewHost();

    void showUpdateFailure();

    void showUserIcon(String pic);

    void showUsername(String username);

    void showSex(int sex);

    void showBirthday(String date);

    void showDescription(String desc);
}
