/*
 * View contract the demo model calls back into; all its methods come from IBasePresenter.
 */
package common.features.demo;

import common.features.base.IBasePresenter;

public interface IDemoEmptyPresenter extends IBasePresenter {
}
