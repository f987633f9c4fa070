package com.brivibex.poems.globalmenu;

/**
 * One item of the main menu. index is null for items without a badge.
 */
public class Menu {

    private String id;
    private String displayName;
    private String groupName;
    private Integer index;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public Integer getIndex() {
        return index;
    }
}
