/*
 * Describes one repair-plan case in a list: its id, index and name, a float total, the project
 * content as a fastjson JSONObject, confirmation fields, the recommended item list and two boolean
 * flags. It implements Serializable, so caseProjectJson and recommendItems are written along with
 * the rest whenever an instance goes through Java serialization.
 */
package com.welnora.vehicle.model.project;

import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.List;

public class CaseListBean implements Serializable {
    private int caseId;
    private int caseIndex;          //方案序号
    private String caseName;          //方案名字，如：方案一
    /**
     * A float keeps about seven significant digits: 123456.78 is stored as 123456.78125, so sums
     * of large amounts can drift in the last cent.
     */
    private float caseTotalAmount;        //方案总额
    private JSONObject caseProjectJson;      //方案，商家给此维修订单的推荐维修项目(项目json)
    private int confirmStatus;      //商家给此维修订单的推荐维修项目的确认状态
    private int isConfirmed;          //商家给此维修订单的推荐维修项目是否已确认
    private int confirmType;        //确认的方案类型
    private List<ProjectSelectRsp.DataBean.PageDataBean> recommendItems;
    /**
     * Under JavaBeans naming, isDefaultCase() and setDefaultCase(boolean) expose this as property
     * defaultCase, and isCheck() with setCheck(boolean) expose property check, not isDefaultCase
     * or isCheck.
     */
    private boolean isDefaultCase;
    private boolean isCheck;        //case列表中确认项目的条件是否选中

    public int getCaseId() {
        return caseId;
    }

    public int getCaseIndex() {
        return caseIndex;
    }

    public String getCaseName() {
        return caseName;
    }

    public JSONObject getCaseProjectJson() {
        return caseProjectJson;
    }

    public float getCaseTotalAmount() {
        return caseTotalAmount;
    }

    public int getConfirmStatus() {
        return confirmStatus;
    }

    public int getConfirmType() {
        return confirmType;
    }

    public int getIsConfirmed() {
        return isConfirmed;
    }

    public List<ProjectSelectRsp.DataBean.PageDataBean> getRecommendItems() {
        return recommendItems;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public boolean isDefaultCase() {
        return isDefaultCase;
    }

    public void setCaseId(int caseId) {
        this.caseId = caseId;
    }

    public void setCaseIndex(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    public void setCaseName(String caseName) {
        this.caseName = caseName;
    }

    public void setCaseProjectJson(JSONObject caseProjectJson) {
        this.caseProjectJson = caseProjectJson;
    }

    public void setCaseTotalAmount(float caseTotalAmount) {
        this.caseTotalAmount = caseTotalAmount;
    }

    /**
     * Assigns without this. because the parameter is named check, which does not shadow the field
     * isCheck.
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setConfirmStatus(int confirmStatus) {
        this.confirmStatus = confirmStatus;
    }

    public void setConfirmType(int confirmType) {
        this.confirmType = confirmType;
    }

    public void setDefaultCase(boolean defaultCase) {
        isDefaultCase = defaultCase;
    }

    public void setIsConfirmed(int isConfirmed) {
        this.isConfirmed = isConfirmed;
    }

    public void setRecommendItems(List<ProjectSelectRsp.DataBean.PageDataBean> recommendItems) {
        this.recommendItems = recommendItems;
    }
}
