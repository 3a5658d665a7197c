/*
 * Dagger component that injects the collection, liked-product, notification and
 * personal-information activities using bindings from ApplicationComponent.
 */
package com.lorbetro.ui.me;

import com.lorbetro.injector.ApplicationComponent;

@dagger.Component(dependencies = ApplicationComponent.class)
public interface ActivityComponent {
    void inject(CollectionActivity activity);

    void inject(LikedProductActivity activity);

    void inject(NotificationActivity activity);

    void inject(PersonalInformationActivity activity);
}
