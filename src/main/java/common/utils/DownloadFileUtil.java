package common.utils;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.util.Log;
import android.webkit.URLUtil;

import utils.MSFLog;

/**
 * Downloads a file (the GIRO forms of the savings plans, PDF) through the system download
 * manager into the app's Downloads folder, with a notification that stays when it is done.
 */
public class DownloadFileUtil {

    /**
     * Queues the download; a URL the download manager does not take is only logged.
     */
    public static void downloadFile(Context context, String url) {
        try {
            String fileName = URLUtil.guessFileName(url, null, "application/pdf");
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url)).setMimeType("application/pdf")
                    .setTitle(fileName)
                    .setDescription("Downloading")
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setDestinationInExternalFilesDir(context, Environment.DIRECTORY_DOWNLOADS, fileName);
            DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            if (downloadManager != null) {
                downloadManager.enqueue(request);
            }
        } catch (Exception e) {
            MSFLog.error(Log.getStackTraceString(e));
        }
    }
}
