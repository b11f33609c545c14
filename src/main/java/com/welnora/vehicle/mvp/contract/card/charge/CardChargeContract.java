/*
 * Declares the three MVP roles for charging a card. The presenter asks the data source for a
 * master list and submits a CardChargeReq. Each data source call reports through an
 * HttpResultSubscriber. The view receives the MasterListBean list and a success signal.
 */
package com.welnora.vehicle.mvp.contract.card.charge;

import com.welnora.vehicle.model.CommonRsp;
import com.welnora.vehicle.model.card.charge.CardChargeReq;
import com.welnora.vehicle.model.master.MasterListBean;
import com.welnora.vehicle.model.master.MasterListRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.List;
import java.util.Map;

/**
 * 会员充值
 */
public interface CardChargeContract extends AbstractContract {
  interface ViewRenderer extends AbstractContract.ViewRenderer {
    void showMasterList(List<MasterListBean> masterListBeans);

    void onChargeSuccess();
  }

  interface Presenter extends AbstractContract.Presenter {
    void getMasterList();

    void addCard(CardChargeReq req);
  }

  interface DataSource extends AbstractContract.DataSource {
    void loadMasterList(Map<String, String> params, HttpResultSubscriber<MasterListRsp> subscriber);

    /**
     * Answers with the shared CommonRsp type rather than a charge-specific response, so success
     * carries no charge details back.
     */
    void doCardCharge(CardChargeReq req, HttpResultSubscriber<CommonRsp> subscriber);
  }
}
