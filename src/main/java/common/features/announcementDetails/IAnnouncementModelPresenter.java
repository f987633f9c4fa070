/*
 * Requests the detail screen asks its model to send: a pre-login announcement, a logged-in
 * announcement, or an inbox message.
 */
package common.features.announcementDetails;

interface IAnnouncementModelPresenter {
    void sendAnnouncementDetailRequest(int annoucementTimeStamp);
    void sendAnnouncementDetailRequest(int productId, String alertId);
    void sendMessageDetailRequest(String timeStamp);
}
