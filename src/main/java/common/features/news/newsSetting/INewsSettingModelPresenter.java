package common.features.news.newsSetting;

import android.os.Bundle;

/**
 * Model side of the news settings screen, called by NewsSettingFragment.
 */
interface INewsSettingModelPresenter {

    void sendNewsSettingRequest();

    /**
     * The values are auto-detect, assets, country, industry, source, subject and language, in
     * that order.
     */
    void sendNewsSettingUpdateRequest(String autoDetect, String assets, String country, String industry,
                                      String source, String subject, String language);

    /**
     * Takes the comma-joined choices of each group, each starting with a comma, and sends the
     * update.
     */
    void validations(String autoDetect, String assets, String country, String industry,
                     String source, String subject, String language);

    void handleArguments(Bundle bundle);
}
