package common.features.regularsavingsplan.sbp;

/**
 * A message for the savings plan message pop-up (RSPMessageFragment) and the reactivation screen
 * (SavingActivateFragment): title, description, an optional download URL (the GIRO form) and, for
 * reactivation, the status "SBP_REACTIVATE_STATUS" with the token to submit. It travels between
 * the screens as JSON.
 */
public class AccountMsgType {

    private String title;
    private String description;
    private String urlDownload;
    private String reactivateStatus;
    private String encryptPIN;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrlDownload() {
        return urlDownload;
    }

    public void setUrlDownload(String urlDownload) {
        this.urlDownload = urlDownload;
    }

    public String getReactivateStatus() {
        return reactivateStatus;
    }

    public void setReactivateStatus(String reactivateStatus) {
        this.reactivateStatus = reactivateStatus;
    }

    /**
     * @return the token sent with the reactivation submit
     */
    public String getEncryptPIN() {
        return encryptPIN;
    }

    public void setEncryptPIN(String encryptPIN) {
        this.encryptPIN = encryptPIN;
    }
}
