package common.features.base;
public class PoemsApplication extends android.app.Application {}
