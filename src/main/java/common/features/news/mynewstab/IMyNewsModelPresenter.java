package common.features.news.mynewstab;

/**
 * Model side of the my news screen, called by MyNewsFragment.
 */
interface IMyNewsModelPresenter {

    /**
     * An empty keyWord asks for the unfiltered list. A reply is shown only while its echo still
     * matches the keyword.
     */
    void sendMyNewsRequest(String keyWord);
}
