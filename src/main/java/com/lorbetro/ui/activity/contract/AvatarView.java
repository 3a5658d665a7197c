/*
 * Contract for a photo view that takes photos, holds a path, name, request code and count, and
 * maps Uris through processUri.
 */
package com.lorbetro.ui.activity.contract;

import android.net.Uri;

public interface AvatarView {

    void takePhoto();

    void setPath(String path);

    String getPath();

    void setName(String name);

    void setRequestCode(int requestCode);

    boolean isEnabled();

    Uri processUri(Uri target);

    void setCount(int count);

    int getCount();
}
