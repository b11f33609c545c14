/*
 * Describes one home-screen entry: a key, a name, an icon, a count, and an enabled flag with the
 * message to show when the entry is off.
 */
package com.welnora.vehicle.model.home.cate;

/**
 * 首页功能入口：isEnabled 为 0 时只提示 openMsg；number 大于 0 时显示角标。
 */
public class HomeCateBean {
    private String key;
    private String name;
    private String icon;
    /**
     * Defaults to 0 when the reply carries no count.
     */
    private int number;
    /**
     * Kept as an int flag rather than a boolean, so it defaults to 0 when unset, which is the
     * disabled value.
     */
    private int isEnabled;
    /**
     * Null when unset.
     */
    private String openMsg;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        this.number = number;
    }

    public int getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(int isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getOpenMsg() {
        return openMsg;
    }

    public void setOpenMsg(String openMsg) {
        this.openMsg = openMsg;
    }
}
