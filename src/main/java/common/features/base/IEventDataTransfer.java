package common.features.base;
public interface IEventDataTransfer { void onDataReceived(String key, Object object); }
