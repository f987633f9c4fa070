package common.features.portfolio.preview;

import android.os.Bundle;

import androidx.fragment.app.FragmentManager;

import common.features.base.IBasePresenter;
import common.features.portfolio.tablet.preview.PreviewAdapter;

/**
 * View side of the preview of one holding or position. isFragmentAvailable and the progress
 * calls come from IBasePresenter.
 */
public interface IPortfolioPreViewPresenter extends IBasePresenter {

    void insertHeaderFragment(Bundle headerBundle);

    FragmentManager getChildFragmentManagerFromFragment();

    void setHeadersToToolBar(String companyID, String Alias);

    void setBottomValues(String timeInSeconds);

    /**
     * Adds one title/value row; handleColor colours the value by its sign.
     */
    void createDynamicRow(String name, String value, boolean handleColor);

    void createDynamicRowWithLine();

    void changeTheTradeKey(String changeableKey);

    void changeTheHeaderName(String key);

    void changeDetailButtonName(String value);

    void setShowCounterDetail(boolean showCounterDetail);

    void setGridAdapter(PreviewAdapter previewAdapter);

    void manageDisclaimer(boolean show);

    void hideTrade();
}
