/*
 * View contract for PersonalInformationActivity that shows the name, the gender as an int, the
 * birthday, avatar and email. It pairs showLoading6 with hideLoading, which it redeclares from
 * BaseView.
 */
package com.lorbetro.ui.activity.contract;

import com.lorbetro.androidlib.ui.base.BaseView;
import com.lorbetro.ui.activity.impl.PersonalInformationActivity;

public interface PersonalInformationView extends BaseView<PersonalInformationActivity> {
    void showName(String name);

    void showGender(int gender);

    void showBirthday(String birthday);

    void showAvatar(String avatar);

    void showLoading6();

    @Override
    void hideLoading();

    void showEmail(String email);
}
