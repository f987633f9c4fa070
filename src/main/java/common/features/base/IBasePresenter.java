package common.features.base;

import android.os.Bundle;

import common.features.commonviews.CommonFragment;
import network.IBaseResponseCallBack;
import ui.MSFCommonAdapter;

/**
 * What every view presenter offers its model: the progress loader, whether the screen is still
 * there to take a result, and the reply handlers the network callbacks pass results and errors up
 * to. Models check isFragmentAvailable before they touch the view, because a reply may arrive
 * after the screen has gone.
 */
public interface IBasePresenter extends IBaseResponseCallBack {

    void showProgress();

    void hideProgress();

    boolean isFragmentAvailable();

    /**
     * Whether prices of the given kind may be subscribed on the streaming server now. Each
     * presenter names and checks its three values in its own way.
     */
    boolean isStreamingCanBeAdded(String first, String second, String third);

    /**
     * Whether the user sees the screen now. Fragments answer through Fragment.getUserVisibleHint;
     * presenters that are not fragments are always in view.
     */
    default boolean getUserVisibleHint() {
        return true;
    }

    /**
     * Name of the screen, used as its key for values it keeps in AppCache; fragments answer with
     * their class name.
     */
    default String getName() {
        return getClass().getSimpleName();
    }

    /**
     * Opens the given screen from this one. Fragments and dialog fragments open it in their host
     * activity; a presenter that is not a screen has nowhere to open it and does nothing.
     */
    default void moveToScreen(Bundle bundle, CommonFragment fragment, boolean needToAddToBackStack, boolean needToAllowStateLoss) {
    }

    /**
     * Called when a list screen's reply holds no rows; list screens show their empty view.
     */
    default void handleEmptyData() {
    }

    /**
     * Prepares the view shown when a list is empty.
     */
    default void setUpEmptyView() {
    }

    /**
     * Hands a list screen the adapter its model filled.
     */
    default void setupAdapter(MSFCommonAdapter adapter) {
    }
}
