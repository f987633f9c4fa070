package common.utils;
public class DownloadFileUtil {}
