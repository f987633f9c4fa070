package common.features.prelogin.watchlist;

/**
 * One row of the pre-login watchlist group picker. Only the group's title is kept; the model keeps
 * the group paths in a list of the same order.
 */
public class PreLoginDataList {

    private String groupName;

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
