/*
 * This Dagger component takes its shared bindings from ApplicationComponent and fills the @Inject
 * fields of each listed activity and fragment. Each target has its own inject overload because
 * Dagger resolves members by static type.
 */
package com.lorbetro.ui.article;

import com.lorbetro.injector.ApplicationComponent;

import dagger.Component;

/**
 * Injects the article screens' presenters.
 */
@Component(dependencies = ApplicationComponent.class)
public interface ComponentFactory {
    void inject(ReportDetailActivity activity);

    void inject(NewsDetailActivity activity);

    void inject(ArticleListActivity activity);

    void inject(ImagePreviewActivity activity);

    void inject(TopicActivity activity);

    void inject(ArticlesViewPagerFragment fragment);

    void inject(ReportListFragment fragment);

    void inject(NewsListFragment fragment);
}
