/*
 * Keeps the goods lists used when picking and editing goods in step. The helpers build a comma id
 * string from a picked list, merge newly picked goods into an existing list, and reprice picked
 * goods from their list price. They also mark brand filter rows checked, start the goods edit
 * screen with the item in its extras, and turn vehicle check recommendations into goods and
 * project list rows. Most methods change the passed lists or beans in place rather than returning
 * copies, so callers see the result through their own references.
 */
package com.welnora.vehicle.utils.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.welnora.vehicle.model.brand.BrandListBean;
import com.welnora.vehicle.model.carcheck.CarCheckDetailRsp;
import com.welnora.vehicle.model.goods.GoodListFilterBean;
import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.ui.goods.GoodEditActivity;
import com.welnora.vehicle.utils.ListUtils;
import com.welnora.vehicle.utils.StringUtils;
import com.welnora.vehicle.utils.project.FloatUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品管理Utils
 */
public class GoodsUtils {

    /**
     * 可选商品中排除已选商品id
     *
     * @param goodBeans
     * @return
     */
    public static String getGoodExcludeIds(List<GoodSelectRsp.DataBean.PageDataBean> goodBeans) {
        String excludeIds = "";
        for (GoodSelectRsp.DataBean.PageDataBean goodsBean : goodBeans) {
            // A comma goes in before each id except the first, so ids 12 and 15 give "12,15" and
            // an empty list gives an empty string.
            if (!StringUtils.isEmpty(excludeIds)) {
                excludeIds += ",";
            }
            excludeIds += goodsBean.getGoodsId();
        }
        return excludeIds;
    }

    /**
     * 商品列表筛选
     *
     * @param cardGoodBeans
     * @param goodBeans
     */
    public static void goodListFilter(List<GoodSelectRsp.DataBean.PageDataBean> cardGoodBeans, List<GoodSelectRsp.DataBean.PageDataBean> goodBeans) {
        //cardGoodBeans 原商品列表，goodBeans 新增商品列表；相同商品合并数量
        for (GoodSelectRsp.DataBean.PageDataBean newGoodBean : goodBeans) {
            boolean isAdd = false;
            for (GoodSelectRsp.DataBean.PageDataBean oldGoodBean : cardGoodBeans) {
                String newGoodId = newGoodBean.getGoodsId();
                String oldGoodId = oldGoodBean.getGoodsId();
                // Matching is by goods id. A new item whose id already exists adds its quantity to
                // the existing bean; otherwise the new bean itself is appended. Existing [A×2]
                // with new [A×1, B×3] gives [A×3, B×3].
                if (oldGoodId.equals(newGoodId)) {
                    oldGoodBean.setQuantity(oldGoodBean.getQuantity() + newGoodBean.getQuantity());
                    isAdd = true;
                    break;
                }
            }
            if (!isAdd) {
                // The same object is appended, not a copy. A later duplicate id in goodBeans
                // therefore merges into this bean, which also changes the bean held in goodBeans.
                cardGoodBeans.add(newGoodBean);
            }
        }
    }

    /**
     * 商品单价
     *
     * @param goodsBeans
     * @param isChecked
     */
    public static void setGoodPrice(List<GoodSelectRsp.DataBean.PageDataBean> goodsBeans, boolean isChecked) {
        for (GoodSelectRsp.DataBean.PageDataBean goodBean : goodsBeans) {
            // With isChecked false nothing changes. Otherwise the pay unit price is reset to the
            // list price, and both totals become price × quantity; 25.5 × 2 gives 51 for
            // goodsAmount and goodsPayAmount.
            if (isChecked) {
                goodBean.setPayUnitPrice(goodBean.getGoodsPrice());
                float payMoney = goodBean.getPayUnitPrice() * goodBean.getQuantity();
                goodBean.setGoodsAmount(payMoney);
                goodBean.setGoodsPayAmount(payMoney);
            }
        }
    }

    /**
     * 处理品牌筛选状态
     */
    public static void setSelectBrandStatus(GoodListFilterBean filterBean, List<Object> brandBeans) {
        // A null filter leaves every brand untouched. Otherwise it is wrapped in a one-item list
        // so the list overload does the work.
        if (null != filterBean) {
            List<GoodListFilterBean> mFilterList = new ArrayList<>();
            mFilterList.add(filterBean);
            setSelectBrandStatus(mFilterList, brandBeans);
        }
    }

    /**
     * 处理品牌筛选状态
     *
     * @param brandBeans
     */
    public static void setSelectBrandStatus(List<GoodListFilterBean> mFilterList, List<Object> brandBeans) {
        if (ListUtils.isEmpty(mFilterList)) {
            return;
        }
        if (ListUtils.isEmpty(brandBeans)) {
            return;
        }

        String selectBrandIds = null;
        for (int i = 0; i < mFilterList.size(); i++) {
            GoodListFilterBean bean = mFilterList.get(i);
            // Filter type 1 carries the brand ids; when several type 1 filters are present, the
            // last one wins.
            if (bean.getFilterType() == 1) {
                selectBrandIds = bean.getFilterId();
            }
        }

        if (StringUtils.isEmpty(selectBrandIds)) {
            return;
        }

        String brandIdArr[] = selectBrandIds.split(",");
        if (null == brandIdArr) {
            return;
        }
        // A lone separator such as "," splits to a zero-length array, so this exit still has a
        // case to catch.
        if (brandIdArr.length <= 0) {
            return;
        }

        // Only BrandListBean rows are touched; other rows in the mixed list are skipped. Each
        // brand ends checked exactly when its id is among the selected ids. A match sets true and
        // stops the inner loop, and a brand with no match is left false by its last comparison.
        // With ids "3,7", brands 3 and 7 are checked and every other brand is cleared.
        for (int i = 0; i < brandBeans.size(); i++) {
            if (brandBeans.get(i) instanceof BrandListBean) {
                for (int j = 0; j < brandIdArr.length; j++) {
                    BrandListBean bean = (BrandListBean) brandBeans.get(i);
                    String id = brandIdArr[j];
                    if (id.equals(bean.getGoodsBrandId())) {
                        bean.setIs_check(true);
                        break;
                    } else {
                        bean.setIs_check(false);
                    }
                }
            }
        }
    }

    /**
     * 卡包商品项编辑
     *
     * @param operateType           操作类型
     * @param cardCategoryPosition  卡包分类项
     * @param goodsBean             商品
     * @param cardGoodType          卡包商品类型
     */
    public static void showCardCategoryGoodEdit(Context context, int operateType, int cardCategoryPosition, GoodSelectRsp.DataBean.PageDataBean goodsBean, int cardGoodType) {
        // The extras keys are the only link to the started screen, so renaming one means changing
        // it wherever these extras are read. Only this variant also sends cardGoodType. No
        // new-task flag is added, so the context is expected to be an Activity.
        Intent intent = new Intent(context, GoodEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", operateType);
        bundle.putInt("cardGoodType", cardGoodType);
        bundle.putInt("position", cardCategoryPosition);
        bundle.putSerializable("goodBean", goodsBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 商品项编辑
     *
     * @param position 商品项索引
     * @param goodBean 商品
     */
    public static void showCheckItemGoodEdit(Context context, int operateType, int position, GoodSelectRsp.DataBean.PageDataBean goodBean) {
        Intent intent = new Intent(context, GoodEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", operateType);
        bundle.putInt("position", position);
        // Bundle extras are marshalled when the screen starts, so the edit screen works on its own
        // copy and changes there do not reach this bean.
        bundle.putSerializable("goodBean", goodBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 订单详情
     *
     * @param position 商品项索引
     * @param goodBean 商品
     */
    public static void showOrderDetailGoodEdit(Context context, int operateType, int position, OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean goodBean) {
        Intent intent = new Intent(context, GoodEditActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("opType", operateType);
        bundle.putInt("position", position);
        // An order detail goods bean goes under the same goodBean key, so the receiving screen
        // gets a different bean type depending on which helper started it.
        bundle.putSerializable("goodBean", goodBean);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    /**
     * 车检单推荐商品转换为商品列表
     * @return
     */
    public static List<GoodSelectRsp.DataBean.PageDataBean> switchGoodList(List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.RecommendGoodsBean> mGoodsBeans){
        List<GoodSelectRsp.DataBean.PageDataBean> goodBeans = new ArrayList<>();
        // Input that ListUtils reports as empty yields a new empty list, never the input itself.
        if (ListUtils.isEmpty(mGoodsBeans)){
            return goodBeans;
        }
        for (CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.RecommendGoodsBean bean : mGoodsBeans) {
            GoodSelectRsp.DataBean.PageDataBean pageDataBean = new GoodSelectRsp.DataBean.PageDataBean();
            // The id becomes a string by concatenation and the goods code is set blank. The four
            // price fields are parsed with FloatUtils.parseFloat into the float fields of the
            // select bean.
            pageDataBean.setGoodsId(bean.getGoodsId() + "");
            pageDataBean.setGoodsCode("");
            pageDataBean.setQuantity(bean.getGoodsQuantity());
            pageDataBean.setGoodsTitle(bean.getGoodsName());
            pageDataBean.setPayUnitPrice(FloatUtils.parseFloat(bean.getPayUnitPrice()));
            pageDataBean.setGoodsPayAmount(FloatUtils.parseFloat(bean.getGoodsPayAmount()));
            pageDataBean.setGoodsAmount(FloatUtils.parseFloat(bean.getGoodsAmount()));
            pageDataBean.setGoodsPrice(FloatUtils.parseFloat(bean.getGoodsUnitPrice()));
            goodBeans.add(pageDataBean);
        }
        return goodBeans;
    }

    /**
     * 车检单推荐项目转换为项目列表
     * @return
     */
    public static List<ProjectSelectRsp.DataBean.PageDataBean> switchProjectList(List<CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.RecommendItemsBean> mProjectBeans){
        List<ProjectSelectRsp.DataBean.PageDataBean> projectBeans = new ArrayList<>();
        if (ListUtils.isEmpty(mProjectBeans)){
            return projectBeans;
        }
        for (CarCheckDetailRsp.DataBean.DetectDataBean.DetectItemsBean.RecommendItemsBean bean: mProjectBeans) {
            ProjectSelectRsp.DataBean.PageDataBean pageDataBean = new ProjectSelectRsp.DataBean.PageDataBean();
            pageDataBean.setItemId(bean.getItemId());
            pageDataBean.setItemName(bean.getItemName());
            // The recommendation's total amount fills workAmount; any project field not set here
            // keeps the new bean's default.
            pageDataBean.setWorkAmount(bean.getTotalAmount());
            pageDataBean.setItemQuantity(bean.getItemQuantity());
            projectBeans.add(pageDataBean);
        }
        return projectBeans;
    }
}
