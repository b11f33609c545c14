/*
 * Turns a list of selected goods into the bill dialog's title and lines. The title counts the
 * entries in the list, and each entry becomes one line holding its title, quantity and price.
 */
package com.welnora.vehicle.widiget.dialog.good;

import android.content.Context;

import com.welnora.vehicle.model.goods.select.GoodSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.dialog.SelectBillDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选商品清单: one line per selected good with its quantity and price.
 */
public class SelectGoodBillDialog extends SelectBillDialog {

    public SelectGoodBillDialog(Context context, List<GoodSelectRsp.DataBean.PageDataBean> list) {
        // The count is the number of list entries, not the sum of their quantities: two goods, one
        // of them taken three times, still read "2项".
        super(context, "已选商品：" + list.size() + "项", lines(list));
    }

    private static List<String> lines(List<GoodSelectRsp.DataBean.PageDataBean> list) {
        List<String> lines = new ArrayList<>();
        for (GoodSelectRsp.DataBean.PageDataBean bean : list) {
            // Parts are separated by two spaces, and the price is shown as FloatUtils formats it;
            // a null title or quantity shows as "null".
            lines.add(bean.getGoodsTitle() + "  x" + bean.getQuantity()
                    + "  ¥" + FloatUtils.formatFloat(bean.getGoodsPrice()));
        }
        return lines;
    }
}
