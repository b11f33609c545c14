/*
 * Holds one selectable part-type entry: an int type with its display name, a checked flag and an
 * int position, each stored and returned as is.
 */
package com.welnora.vehicle.model.carcheck;

public class CheckCommonPartBean {

    private String partTypeName;
    private boolean isCheck;
    private int partType;
    private int subItemPosition;

    public int getPartType() {
        return partType;
    }

    public String getPartTypeName() {
        return partTypeName;
    }

    public int getSubItemPosition() {
        return subItemPosition;
    }

    /**
     * Because the accessors are isCheck and setCheck, JavaBeans rules name this property check,
     * not isCheck.
     */
    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setPartType(int partType) {
        this.partType = partType;
    }

    public void setPartTypeName(String partTypeName) {
        this.partTypeName = partTypeName;
    }

    public void setSubItemPosition(int subItemPosition) {
        this.subItemPosition = subItemPosition;
    }
}
