/*
 * Contract for a goods detail screen. getGoodDetail takes a page number, a goods id and a brand
 * id, and the DataSource answers with a GoodDetailRsp through the subscriber. The ViewRenderer has
 * separate entry points for the image list, the DataBean fields and a content string for a web
 * view. onGoodsImageEmpty is the path taken when no image list can be shown, in place of
 * showGoodsImage.
 */
package com.welnora.vehicle.mvp.contract.querymaster;

import com.welnora.vehicle.model.querymaster.good.GoodDetailReq;
import com.welnora.vehicle.model.querymaster.good.GoodDetailRsp;
import com.welnora.vehicle.rrh.contract.AbstractContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;

import java.util.ArrayList;

public interface GoodDetailContract extends AbstractContract
{
    interface DataSource extends AbstractContract.DataSource
    {
        /**
         * The data source sees only GoodDetailReq, so anything the Presenter's three arguments
         * contribute must travel inside it.
         */
        void loadGoodDetail(GoodDetailReq req, HttpResultSubscriber<GoodDetailRsp> subscriber);
    }

    /**
     * view renderer 像activity,fragemtn,viewgroup等实现这个接口，用于把Presenter的逻辑UI和UI逻辑分开
     * 即：用户交互到界面响应由View Renderer进行，UI需求由Presenter传递给View Renderer
     */
    interface ViewRenderer extends AbstractContract.ViewRenderer
    {
        /**
         * 加载不到图片信息
         */
        void onGoodsImageEmpty();

        /**
         * 显示商品图片
         * @param imgList
         */
        void showGoodsImage(ArrayList<String> imgList);

        /**
         * 显示商品详情
         * @param data
         */
        void showGoodDetail(GoodDetailRsp.DataBean data);

        /**
         * 显示webview内容
         * @param content
         */
        void showWebViewContent(String content);
    }

    /**
     * One call feeds all four view methods, so a single response has to supply images, detail
     * fields and web content.
     */
    interface Presenter extends AbstractContract.Presenter
    {
        /**
         * 获取商品详情
         * @param pageNo
         * @param goodsId：商品id
         * @param brandId：品牌id
         */
        void getGoodDetail(int pageNo, String goodsId, String brandId);
    }
}
