/*
 * Contract the message screen uses to ask for a file download by URL.
 */
package common.features.regularsavingsplan.dialogmsg;

public interface IRspMessageModelPresenter {
    void sendDownloadFileRequest(String downloadUrl);
}
