/*
 * Declares the contract for a car check detail screen. It loads a detail by job id, and it sends
 * either a remark or an "update more" request, both using one RemarkUpdateReq type. A single data
 * source method serves both actions.
 */
package com.welnora.vehicle.mvp.contract.addcar;

import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.model.carcheck.RemarkUpdateReq;
import com.welnora.vehicle.model.carcheck.RemarkUpdateRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.Map;

public interface CarCheckContract extends AbstractContract {
    interface DataSource extends AbstractContract.DataSource {
        void loadCarCheckDetail(Map<String, String> parmas, HttpResultSubscriber<CarCheckDetailRsp> callback);

        void doRemarkOrUpdateMore(RemarkUpdateReq remarkUpdateReq, HttpResultSubscriber<RemarkUpdateRsp> callback);
    }

    interface ViewRenderer extends AbstractContract.ViewRenderer {
        void refreshCarCheckDetail(CarCheckDetailRsp.DataBean dataBean);

        void remarkSuccess();

        void updateMoreSuccess();
    }

    interface Presenter extends AbstractContract.Presenter {
        void getCarCheckDetail(String job_id);

        /**
         * The int flag chooses between remark and update more, and the view reports the two
         * through separate callbacks, remarkSuccess and updateMoreSuccess. This interface does not
         * fix the flag values.
         */
        void remarkAndUpdateMore(RemarkUpdateReq remarkUpdateReq, int markOrUpdate_flag);

    }
}
