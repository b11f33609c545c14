/*
 * Prepares order-detail data when projects or goods are added to an order. It joins the ids
 * already on an order into comma-separated strings, converts selected project and goods rows into
 * order beans with their amounts worked out, and merges converted goods into an existing goods
 * list. The converters build new lists, while the merge changes the old list and its beans in
 * place.
 */
package com.welnora.vehicle.utils.order;

import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单详情中项目和商品的处理
 */
public class OrderUtils {

    /**
     * 订单已有项目的id，以逗号连接，如 "3,7"
     */
    public static String getProjectExcludeIds(List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> itemBeans) {
        String excludeIds = "";
        for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean itemBean : itemBeans) {
            // A comma goes in only after the first id, so items with ids 3 and 7 give "3,7" with
            // no leading or trailing comma.
            if (!StringUtils.isEmpty(excludeIds)) {
                excludeIds += ",";
            }
            excludeIds += itemBean.getItemId();
        }
        return excludeIds;
    }

    /**
     * 项目下已有商品的id，以逗号连接
     */
    public static String getGoodExcludeIds(List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> goodBeans) {
        String excludeIds = "";
        for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean goodBean : goodBeans) {
            // Same joining rule as for project ids: goods 5 then 9 give "5,9".
            if (!StringUtils.isEmpty(excludeIds)) {
                excludeIds += ",";
            }
            excludeIds += goodBean.getGoodsId();
        }
        return excludeIds;
    }

    /**
     * 商品列表合并：oldGoods 原商品列表，newGoods 新增商品列表；相同商品合并数量并按单价重算金额，
     * 其余追加
     */
    public static void goodListFilter(List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> oldGoods,
                                      List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> newGoods) {
        for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean newGood : newGoods) {
            boolean isAdd = false;
            // Goods are matched by id, and because of the break only the first old bean with that
            // id takes the new quantity.
            for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean oldGood : oldGoods) {
                if (oldGood.getGoodsId().equals(newGood.getGoodsId())) {
                    // For example, old quantity 2 plus new quantity 3 at unit price 15 gives
                    // quantity 5 and amount 75; the pay amount is rebuilt the same way from the
                    // pay unit price.
                    int quantity = oldGood.getGoodsQuantity() + newGood.getGoodsQuantity();
                    oldGood.setGoodsQuantity(quantity);
                    oldGood.setGoodsAmount(oldGood.getGoodsUnitPrice() * quantity);
                    oldGood.setGoodsPayAmount(oldGood.getPayUnitPrice() * quantity);
                    isAdd = true;
                    break;
                }
            }
            // An unmatched bean is appended itself, not a copy, and only after the inner loop has
            // finished, so oldGoods is not changed while it is being iterated. A later duplicate
            // in newGoods then merges into that appended bean.
            if (!isAdd) {
                oldGoods.add(newGood);
            }
        }
    }

    /**
     * 所选商品转换为订单商品：单价和支付单价取商品价格，金额为 价格 × 数量
     */
    public static List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> switchGoodList(
            List<GoodSelectRsp.DataBean.PageDataBean> goodBeans) {
        List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean> orderGoods = new ArrayList<>();
        // A null selection gives an empty ArrayList rather than null.
        if (goodBeans == null) {
            return orderGoods;
        }
        for (GoodSelectRsp.DataBean.PageDataBean bean : goodBeans) {
            OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean goodBean =
                    new OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean.OrderGoodsBean();
            goodBean.setGoodsId(bean.getGoodsId());
            goodBean.setGoodsCode(StringUtils.isEmptyInit(bean.getGoodsCode()));
            goodBean.setGoodsTitle(bean.getGoodsTitle());
            goodBean.setGoodsQuantity(bean.getQuantity());
            goodBean.setGoodsUnitPrice(bean.getGoodsPrice());
            goodBean.setPayUnitPrice(bean.getGoodsPrice());
            // For example, price 12.5 and quantity 2 give 25.0 for both the amount and the pay
            // amount.
            float amount = bean.getGoodsPrice() * bean.getQuantity();
            goodBean.setGoodsAmount(amount);
            goodBean.setGoodsPayAmount(amount);
            orderGoods.add(goodBean);
        }
        return orderGoods;
    }

    /**
     * 所选项目转换为订单项目
     */
    public static List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> switchProjectList(
            List<ProjectSelectRsp.DataBean.PageDataBean> projectBeans) {
        List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> itemBeans = new ArrayList<>();
        for (ProjectSelectRsp.DataBean.PageDataBean bean : projectBeans) {
            OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean itemBean =
                    new OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean();
            itemBean.setItemId(bean.getItemId());
            itemBean.setItemTitle(bean.getItemName());
            itemBean.setItemQuantity(bean.getItemQuantity());
            itemBean.setWorkAmount(bean.getWorkAmount());
            // Total is the work amount times the quantity, e.g. 50 × 2 gives 100.
            itemBean.setTotalAmount(bean.getWorkAmount() * bean.getItemQuantity());
            itemBeans.add(itemBean);
        }
        return itemBeans;
    }
}
