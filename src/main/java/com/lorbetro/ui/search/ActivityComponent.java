/*
 * Dagger component built on ApplicationComponent; its inject methods fill the fields of the five
 * search screens, whose presenters Dagger builds through their @Inject constructors.
 */
package com.lorbetro.ui.search;

import com.lorbetro.injector.ApplicationComponent;

/**
 * Injects the search screens' presenters.
 */
@dagger.Component(dependencies = ApplicationComponent.class)
public interface ActivityComponent {

    void inject(SearchFragment fragment);

    void inject(SearchResultActivity activity);

    void inject(ScannerActivity activity);

    void inject(InputBarCodeActivity activity);

    void inject(BarcodeDetailActivity activity);
}
