package com.lorbetro.ui.fragment.contract;

import com.lorbetro.androidlib.ui.fragment.FragmentHost;
import com.lorbetro.model.beans.g.UserInfo2;

/**
 * View contract for a product screen: loading toggles, binding a UserInfo2, setters for
 * description, price, model, brand name and image URL, a tab index, and logged-in or logged-out
 * states.
 */
public interface ProductView extends FragmentHost {

    void hideLoading();

    void showLoading();

    void bindProduct(UserInfo2 product);

    void setDescription(String desc);

    void setPrice(String price);

    void setModel(String model);

    void setBrandName(String name);

    void setImageUrl(String url);

    void setTabIndex(int index);

    void showLoggedIn();

    void showLoggedOut();
}
