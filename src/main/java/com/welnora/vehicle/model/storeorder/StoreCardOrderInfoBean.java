/*
 * Carries the header of a card order, meaning the store name, coupon amount and creation time,
 * together with the payment methods offered for it as SelectPayTypeBean entries.
 */
package com.welnora.vehicle.model.storeorder;

import java.io.Serializable;
import java.util.List;

public class StoreCardOrderInfoBean implements Serializable {

    /**
     * companyName : 样例门店A
     * couponsAmount : 0.00
     * createAt : 2018-12-15 12:17
     * payList : [{"payKey":"offlinePay","payName":"线下支付","payType":1},{"payKey":"wxPubPay","payName":"微信支付","payType":2}]
     */

    private String companyName;
    /**
     * Money is kept as text such as "0.00", so compare it numerically: as strings, "10.00" sorts
     * before "9.00".
     */
    private String couponsAmount;
    private String createAt;
    /**
     * Java serialization of this object also writes this list, which succeeds only if the list
     * implementation and every element are Serializable.
     */
    private List<SelectPayTypeBean> payList;

    public String getCompanyName() {
        return companyName;
    }

    public String getCouponsAmount() {
        return couponsAmount;
    }

    public String getCreateAt() {
        return createAt;
    }

    public List<SelectPayTypeBean> getPayList() {
        return payList;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public void setCouponsAmount(String couponsAmount) {
        this.couponsAmount = couponsAmount;
    }

    public void setCreateAt(String createAt) {
        this.createAt = createAt;
    }

    public void setPayList(List<SelectPayTypeBean> payList) {
        this.payList = payList;
    }
}
