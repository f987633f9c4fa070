/*
 * Declares the single request call that a unit trust category model offers.
 */
package common.features.news.unittrust;

interface IUTModelPresenter {

    void sendUTCategoryRequest();
}
