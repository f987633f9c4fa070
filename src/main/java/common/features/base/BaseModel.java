package common.features.base;
public class BaseModel {}
