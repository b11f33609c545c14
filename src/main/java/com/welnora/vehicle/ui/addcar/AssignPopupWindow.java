/*
 * Builds a popup window whose content is the popup_assign layout. The constructor inflates that
 * layout, binds annotated views from it and then applies the shared setup from PopWindowUtils.
 */
package com.welnora.vehicle.ui.addcar;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.welnora.vehicle.R;
import com.welnora.vehicle.utils.PopWindowUtils;

public class AssignPopupWindow extends PopupWindow {
  private Context mContext;

  private View contentView;

  Unbinder unbinder;

  public AssignPopupWindow(Context context) {
    super();
    mContext = context;
    contentView = View.inflate(context, R.layout.popup_assign, null);
    setContentView(contentView);
    // The unbinder is kept on the instance so the bindings can be released when the popup is
    // discarded.
    unbinder = ButterKnife.bind(this, contentView);
    PopWindowUtils.initPopopWindow(mContext, this, false);
  }
}
