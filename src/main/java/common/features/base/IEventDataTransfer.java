package common.features.base;

/**
 * Hands a value from one screen to another. The key tells the receiver what the object is, for
 * example a counter picked on the search screen that the watchlist should add.
 */
public interface IEventDataTransfer {

    void onDataReceived(String key, Object object);
}
