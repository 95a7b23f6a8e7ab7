package app.articleselect

import app.session.BaseView

/**
 * The size-select view: ArticleSelectDialog implements it and SchedulerPresenter drives it; it
 * adds nothing to BaseView.
 */
interface SdkCore : BaseView
