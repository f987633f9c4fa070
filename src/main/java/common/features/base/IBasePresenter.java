package common.features.base;
public interface IBasePresenter {}
