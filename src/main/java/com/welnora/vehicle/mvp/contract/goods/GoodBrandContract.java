/*
 * Describes the goods brand picker. The Presenter takes a category id. The DataSource returns the
 * brand data as a raw String through an HttpResultSubscriber. The ViewRenderer receives the brand
 * list together with two string lists and a map from a letter string to an Integer position.
 */
package com.welnora.vehicle.mvp.contract.goods;

import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public interface GoodBrandContract extends AbstractContract {

    interface Presenter extends AbstractContract.Presenter {
        void getGoodBrandsList(String cateId);
    }

    interface DataSource extends AbstractContract.DataSource {
        void getGoodBrand(Map<String, String> params, HttpResultSubscriber<String> subscriber);

    }


    interface ViewRenderer extends AbstractContract.ViewRenderer {

        void showBrandList(List<Object> brandList, List<String> letterList, List<String> index, HashMap<String, Integer> letterPositionMap);
    }
}
