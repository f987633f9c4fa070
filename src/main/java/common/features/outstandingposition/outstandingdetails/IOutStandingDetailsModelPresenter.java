package common.features.outstandingposition.outstandingdetails;

import android.os.Bundle;

/**
 * Model side of the outstanding-position details screen. It reads the position handed over in
 * the arguments and answers what the view needs to know about its counter.
 */
public interface IOutStandingDetailsModelPresenter {

    void handleArguments(Bundle args);

    String getProductIcon();

    String getCounterID();

    void setCounterID(String counterID);

    String getCounterName();

    String getProductType();

    boolean getIsTradable();
}
