package common.features.news.equities;

/**
 * Model side of the equities news screen, called by EquitiesFragment.
 */
interface IEquitiesModelPresenter {

    /**
     * Requests the stock news categories, one tab each.
     */
    void sendStCategoryRequest();
}
