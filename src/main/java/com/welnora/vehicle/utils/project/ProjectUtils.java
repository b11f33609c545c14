/*
 * Helpers over lists of selected items. One joins their item ids into a comma-separated string.
 * Two near-identical methods merge newly chosen items into an existing list in place, adding
 * quantities where the ids match and appending the rest. The merge methods change the first list
 * and the item objects it already holds, so callers see the result through their own reference.
 */
package com.welnora.vehicle.utils.project;

import com.welnora.vehicle.model.order.OrderDetailRsp;
import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.StringUtils;

import java.util.List;

public class ProjectUtils {

    /**
     * 过滤已选择的快捷项目集合
     */
    public static String getProjectExcludeIds(List<ProjectSelectRsp.DataBean.PageDataBean> pDataList) {
        // Empty input returns an empty string; ids 3 and 7 give "3,7", because a comma is only
        // added once something is already in the string.
        String psExcludeIds = "";
        for (ProjectSelectRsp.DataBean.PageDataBean tmp : pDataList) {
            if (!StringUtils.isEmpty(psExcludeIds)) {
                psExcludeIds += ",";
            }
            psExcludeIds += tmp.getItemId();
        }
        return psExcludeIds;
    }

    /**
     * 已选择快捷项目的过滤逻辑
     *
     * @param pProjectList 原有缓存的已选择项目
     * @param pSubList     新增的已选择项目
     */
    public static void projectListFilter(List<ProjectSelectRsp.DataBean.PageDataBean> pProjectList,
                                         List<ProjectSelectRsp.DataBean.PageDataBean> pSubList) {
        // Each new item is looked up by itemId with a linear scan, so the cost is the product of
        // both list sizes. getItemId() must not return null for entries already in pProjectList,
        // since equals is called on those entries.
        for (ProjectSelectRsp.DataBean.PageDataBean tmpSub : pSubList) {
            boolean isAddFlag = false;
            //判断是否已经存在
            for (ProjectSelectRsp.DataBean.PageDataBean tmp : pProjectList) {
                //过滤已选择项目
                if (tmp.getItemId().equals(tmpSub.getItemId())) {
                    //数量处理
                    tmp.setItemQuantity(tmp.getItemQuantity() + tmpSub.getItemQuantity());
                    // The first match absorbs the new quantity, so 2 cached plus 1 new gives 3.
                    // The break keeps a second cached entry with the same id from also being
                    // counted.
                    isAddFlag = true;
                    break;
                }
            }
            if (!isAddFlag) {
                // The new item object itself is appended, not a copy, so a later item in pSubList
                // with the same id adds its quantity into this same object.
                pProjectList.add(tmpSub);
            }
        }
    }

    /**
     * 订单详情过滤逻辑
     *
     * @param pProjectList 原有缓存的已选择项目
     * @param pSubList     新增的已选择项目
     */
    public static void projectOrderListFilter(List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> pProjectList,
                                              List<OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean> pSubList) {
        // Same merge as projectListFilter, applied to order detail items.
        for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean tmpSub : pSubList) {
            boolean isAddFlag = false;
            //判断是否已经存在
            for (OrderDetailRsp.DataBean.OrderDetailDataBean.OrderItemBean tmp : pProjectList) {
                //过滤已选择项目
                if (tmp.getItemId().equals(tmpSub.getItemId())) {
                    //数量处理
                    tmp.setItemQuantity(tmp.getItemQuantity() + tmpSub.getItemQuantity());
                    isAddFlag = true;
                    break;
                }
            }
            if (!isAddFlag) {
                pProjectList.add(tmpSub);
            }
        }
    }
}
