/*
 * Callbacks the menu model makes on its view: filling the header and list, forwarding trade, edit,
 * delete and chart actions, and two-factor checks.
 */
package common.features.alerts.pricealerts.pricealerts.alertcontextmenu;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.brivibex.poems.orderalertlist.OrderAlert;

import common.features.alerts.pricealerts.pricealerts.PriceListCustomModel;
import common.features.base.IBasePresenter;

public interface IAlertContextMenuViewPresenter extends IBasePresenter
{
   /**
    * The model passes exactly one of the two alerts and null for the other.
    */
   void updateMenuAdapter(ArrayAdapter<String> menuAdapter, PriceListCustomModel mPriceListCustomModel, OrderAlert mOrderAlert);
   void moveToTrade(String counterId, String product,String counterName,Bundle mBundle);
   void moveToDelete(Bundle mBundle);
   void moveToEdit(Bundle mBundle);
   void moveChart(String counterId, String product,String counterName,String market,String delayIndicator,String productIcon);
   boolean checkTwoFaDoneOrNot(Bundle mBundle);
   boolean openTwoFaDialog(Bundle mBundle);
}
