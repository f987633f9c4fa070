package common.features.fxinvest;

/**
 * FXInvestModel implements this; the view calls it once from initVariables.
 */
public interface IFXInvestModelPresenter {
    /**
     * To setup the view pager.
     */
    void setUpViewPager();
}
