/*
 * Callbacks for the particulars screen: show the fetched particular info, and move on to code
 * entry with the sent-code message and the auth token.
 */
package common.features.poemstoken.updateparticulars;

import com.brivibex.poems.poemstokenparticularinfo.PoemsTokenParticularInfoResponse;

import common.features.base.IBasePresenter;

public interface IUpdateParticularsViewPresenter extends IBasePresenter {
    void updateUI(PoemsTokenParticularInfoResponse poemsTokenParticularInfoResponse);

    void moveToCodeSubmitScreen(String sendCodeMsg, String authToken);
}
