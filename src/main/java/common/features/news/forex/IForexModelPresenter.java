package common.features.news.forex;

/**
 * Single entry point the forex fragment uses to ask its model for categories.
 */
interface IForexModelPresenter {
    void sendFxCategoryRequest();
}
