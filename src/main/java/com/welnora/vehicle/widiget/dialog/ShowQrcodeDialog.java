/*
 * Shows a QR code bitmap in a dialog sized to 88 percent of the screen width. The layout is
 * inflated and the window is sized once, in the constructor. setQrCode can then be called
 * repeatedly to replace the image.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welnora.vehicle.R;
import com.welnora.vehicle.widiget.image.EqualSidesImageView;

public class ShowQrcodeDialog extends Dialog {

    private Context mContext;
    private View contentView;
    private EqualSidesImageView mIvQrcode;

    public ShowQrcodeDialog(@NonNull Context context) {
        super(context);
        this.mContext = context;
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_qrcode, null);

        mIvQrcode = contentView.findViewById(R.id.iv_qrcode);

        setContentView(contentView);

        setCancelable(true);
        setCanceledOnTouchOutside(true);

        Window dialogWindow = getWindow();
        WindowManager m = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE));
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        Display d = m.getDefaultDisplay();
        // The int cast truncates, so a 1080-pixel-wide display gives (int) 950.4 = 950 pixels. The
        // height wraps the content.
        p.width = (int) (d.getWidth() * 0.88);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
    }

    /**
     * A null bitmap is ignored, and the view keeps whatever image it already shows.
     */
    public void setQrCode(Bitmap qrCodeBitmap) {
        if (qrCodeBitmap != null) {
            mIvQrcode.setImageBitmap(qrCodeBitmap);
        }
    }
}
