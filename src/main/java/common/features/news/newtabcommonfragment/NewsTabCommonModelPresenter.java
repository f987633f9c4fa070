/*
 * Contract the view uses to start a headline fetch by feed.
 */
package common.features.news.newtabcommonfragment;

interface NewsTabCommonModelPresenter {
    void sendHeadlinesRequest(String echo, String newsCode, String fragment);

}
