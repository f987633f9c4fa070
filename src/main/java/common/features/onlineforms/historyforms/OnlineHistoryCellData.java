package common.features.onlineforms.historyforms;

/**
 * One cell of the online forms history grid. Besides its text, a cell of an entry row carries the
 * entry's status, status date and form type (see OnlineFromUtils), and the first cell of a row
 * remembers whether the row's check box is ticked for cancelling.
 */
public class OnlineHistoryCellData {

    private String mValue;
    private String mStatus;
    private String mStatusDate;
    private String mFormType;
    private boolean mIsChecked;

    public String getValue() {
        return mValue;
    }

    public void setValue(String value) {
        this.mValue = value;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setStatus(String status) {
        this.mStatus = status;
    }

    public String getStatusDate() {
        return mStatusDate;
    }

    public void setStatusDate(String statusDate) {
        this.mStatusDate = statusDate;
    }

    /**
     * @return the form type, set on column 2 of an entry row
     */
    public String getFormType() {
        return mFormType;
    }

    public void setFormType(String formType) {
        this.mFormType = formType;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.mIsChecked = isChecked;
    }
}
