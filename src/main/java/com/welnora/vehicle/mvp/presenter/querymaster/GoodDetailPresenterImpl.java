/*
 * Loads one product's details for a detail screen and feeds the view in three parts: the data
 * object itself, the product image file names, and an HTML page built around the detail content.
 * The request carries the user and store ids from shared preferences and the product id. A spinner
 * covers the call and errors show as a toast. A response without data shows a fixed not-found
 * message instead.
 */
package com.welnora.vehicle.mvp.presenter.querymaster;

import com.welnora.vehicle.model.querymaster.good.GoodDetailReq;
import com.welnora.vehicle.model.querymaster.good.GoodDetailRsp;
import com.welnora.vehicle.mvp.contract.querymaster.GoodDetailContract;
import com.welnora.vehicle.rrh.network.retrofitlibrary.callback.HttpResultSubscriber;
import com.welnora.vehicle.rrh.network.retrofitlibrary.errorhandlecomponent.RetrofitException;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;

import java.util.ArrayList;
import java.util.List;

public class GoodDetailPresenterImpl implements GoodDetailContract.Presenter {
    private GoodDetailContract.ViewRenderer viewRenderer;
    private GoodDetailContract.DataSource dataSource;

    public GoodDetailPresenterImpl(GoodDetailContract.ViewRenderer viewRenderer, GoodDetailContract.DataSource dataSource) {
        this.viewRenderer = viewRenderer;
        this.dataSource = dataSource;
    }

    @Override
    public void start() {

    }

    @Override
    public void detach() {

    }

    @Override
    public void getGoodDetail(int goodId, String brandName, String priceText) {
        final GoodDetailReq postBean = new GoodDetailReq(SharedPreferencesUtils.getUserId(), SharedPreferencesUtils.getStoreId(),
                goodId);
        viewRenderer.showSpinner();

        dataSource.loadGoodDetail(postBean, new HttpResultSubscriber<GoodDetailRsp>() {
            @Override
            protected void onError(RetrofitException e) {
                super.onError(e);
                viewRenderer.showToast(e.getMessage());
            }

            @Override
            public void onFinal() {
                super.onFinal();
                viewRenderer.hideSpinner();
            }

            @Override
            public void onSuccess(GoodDetailRsp response) {
                GoodDetailRsp.DataBean data = response.getData();
                if (data != null) {
                    // The data object is shown before the images and the HTML, so the view already
                    // has the basic fields when those arrive.
                    viewRenderer.showGoodDetail(data);

                    // With no images, onGoodsImageEmpty is called; otherwise only the file_name of
                    // each image, in response order, goes to showGoodsImage.
                    List<GoodDetailRsp.DataBean.GoodsImagesBean> imageList = data.getGoods_images();
                    if (ListUtils.isEmpty(imageList)) {
                        viewRenderer.onGoodsImageEmpty();
                    } else {
                        ArrayList<String> fileNames = new ArrayList<>();
                        for (int i = 0; i < imageList.size(); i++) {
                            fileNames.add(imageList.get(i).getFile_name());
                        }

                        viewRenderer.showGoodsImage(fileNames);
                    }

                    // Wraps the detail HTML from the server in a page whose CSS stretches images
                    // to full width with automatic height, narrows tables to 95 percent and hides
                    // line breaks. The content is placed as-is inside the body tag.
                    String webExtras = "<html> \n"
                            + "<head> \n"
                            + "<style type='text/css'>"
                            + "body{ font-size:10pt} "
                            + "img{width: 100% !important;height: auto;}"
                            + "table{width:95%!important}"
                            + "p{margin:0;padding;0}"
                            + "br{height:0;display:none;}"
                            + "</style>\n"
                            + "<script>"
                            + "function ResizeImages(){"
                            + "var myimg,oldwidth;"
                            + "var maxwidth=320;"
                            + "for(i=0;i <document.images.length;i++){"
                            + "myimg = document.images[i];"
                            + "if(myimg.width > maxwidth){"
                            + "oldwidth = myimg.width;"
                            + "myimg.width = maxwidth;"
                            + "myimg.height = myimg.height * (maxwidth/oldwidth);"
                            + "}}</script>"
                            + "<meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\">" + "<body>" + data.getDetail_images() + "</body> \n </html>";

                    // The string passed is full HTML markup, not a URL.
                    viewRenderer.showWebViewContent(webExtras);

                } else {
                    // Reached only when data is null; the toast text is a fixed message.
                    viewRenderer.showToast("未获取到商品详情");
                }
            }
        });
    }
}
