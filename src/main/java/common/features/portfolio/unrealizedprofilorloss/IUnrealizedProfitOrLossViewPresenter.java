package common.features.portfolio.unrealizedprofilorloss;

import common.features.base.IBasePresenter;

/**
 * View side of the unrealized profit or loss screen; it needs no more than IBasePresenter.
 */
public interface IUnrealizedProfitOrLossViewPresenter extends IBasePresenter {
}
