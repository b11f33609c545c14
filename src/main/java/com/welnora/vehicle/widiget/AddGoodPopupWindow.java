/*
 * Builds a small popup menu with two ways to add goods, and each option starts its own activity
 * and then closes the popup. The constructor only builds and sizes the window, so the caller must
 * still show it.
 */
package com.welnora.vehicle.widiget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ui.goods.CloudGoodsAddActivity;
import com.welnora.vehicle.ui.goods.GoodsAddActivity;
import com.welnora.vehicle.utils.BaseUtils;

public class AddGoodPopupWindow extends PopupWindow {

    public AddGoodPopupWindow(final Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View view = inflater.inflate(R.layout.popup_add_good, null);
        TextView tvAddGood = (TextView) view.findViewById(R.id.tv_add_good);
        TextView tvAddCloudGood = (TextView) view.findViewById(R.id.tv_add_cloud_good);

        tvAddGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, GoodsAddActivity.class);
                Bundle bundle = new Bundle();
                // opType 0 is the only extra sent. The cloud option below starts its activity with
                // no extras.
                bundle.putInt("opType", 0);
                intent.putExtras(bundle);
                context.startActivity(intent);
                // Dismiss runs after the start request, so the menu closes whichever option is
                // picked.
                dismiss();
            }
        });

        tvAddCloudGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, CloudGoodsAddActivity.class);
                context.startActivity(intent);
                dismiss();
            }
        });

        this.setBackgroundDrawable(null);
        this.setContentView(view);
        // Width is 80 passed through BaseUtils.dp2px and height follows the content. Focusable
        // lets the popup take input focus while shown.
        this.setWidth(BaseUtils.dp2px(context, 80.0F));
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(true);
    }
}
