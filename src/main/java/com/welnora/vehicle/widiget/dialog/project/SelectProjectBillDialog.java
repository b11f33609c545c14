/*
 * Turns a list of selected projects into the bill dialog's title and lines. The title counts the
 * entries, and each entry becomes one line with its name, quantity and labour fee.
 */
package com.welnora.vehicle.widiget.dialog.project;

import android.content.Context;

import com.welnora.vehicle.model.project.ProjectSelectRsp;
import com.welnora.vehicle.utils.project.FloatUtils;
import com.welnora.vehicle.widiget.dialog.SelectBillDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 已选项目清单: one line per selected project with its quantity and labour fee.
 */
public class SelectProjectBillDialog extends SelectBillDialog {

    public SelectProjectBillDialog(Context context, List<ProjectSelectRsp.DataBean.PageDataBean> list) {
        // The count is the number of list entries regardless of each item's quantity; the list
        // must not be null.
        super(context, "已选项目：" + list.size() + "项", lines(list));
    }

    private static List<String> lines(List<ProjectSelectRsp.DataBean.PageDataBean> list) {
        List<String> lines = new ArrayList<>();
        for (ProjectSelectRsp.DataBean.PageDataBean bean : list) {
            // The fee shown is the bean's work amount as FloatUtils formats it, preceded by the
            // "工时费：¥" label.
            lines.add(bean.getItemName() + "  x" + bean.getItemQuantity()
                    + "  工时费：¥" + FloatUtils.formatFloat(bean.getWorkAmount()));
        }
        return lines;
    }
}
