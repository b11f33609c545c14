/*
 * Presents the privacy agreement text in a dialog that cannot be cancelled, and turns the terms
 * 用户协议 (user agreement) and 隐私政策 (privacy policy) into tappable links. The caller supplies the
 * text and URLs through showContent. Tapping a link opens PrivacyAgreementActivity with the
 * matching title and URL. Agreeing saves the agreement flag, dismisses the dialog and notifies
 * OnAgreeClickListener, while refusing takes two taps before onNotAgreeClick is reported.
 */
package com.welnora.vehicle.widiget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ui.privacy.PrivacyAgreementActivity;
import com.welnora.vehicle.utils.BaseUtils;
import com.welnora.vehicle.utils.SharedPreferencesUtils;
import com.welnora.vehicle.utils.StringUtils;

public class PrivacyAgreementDialog extends Dialog implements View.OnClickListener {

    private Context mContext;

    private TextView mTvAgree;
    private TextView mTvClose;
    private TextView mTvAgreement;

    /**
     * Link targets kept for TextClick. An empty value makes the matching link do nothing.
     */
    private String mProtocolURL;
    private String mPrivacyPolicyURL;

    /**
     * Counts refusal taps. The first tap only restyles the close button, and later taps report
     * refusal.
     */
    private int mNotAgreeCount;

    private OnAgreeClickListener mOnAgreeClickListener;

    public interface OnAgreeClickListener {
        void onAgreeClick();

        void onNotAgreeClick();
    }

    public PrivacyAgreementDialog(Context context) {
        super(context, R.style.dialog);

        mContext = context;
        this.getWindow().setGravity(Gravity.CENTER);
        initView();
    }

    protected void initView() {
        this.setContentView(R.layout.dlg_privacy_agreement);
        int height = BaseUtils.getScreenHeight(mContext);
        // Integer math: a 2000-pixel screen gives 2000 / 5 * 4 = 1600 pixels of height.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, height / 5 * 4);

        mTvAgree = findViewById(R.id.tv_agree_agreement);
        mTvClose = findViewById(R.id.tv_close_agreement);
        mTvAgreement = findViewById(R.id.tv_privacy_agreement);

        mTvClose.setOnClickListener(this);
        mTvAgree.setOnClickListener(this);

        // The back key and outside taps cannot close the dialog. Only agreeing ends it from here,
        // and closing after a refusal is left to the listener.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_agree_agreement:
                SharedPreferencesUtils.saveNewPrivacyAgreement(false);
                // The dialog is dismissed before onAgreeClick runs, so the callback sees it
                // already closed.
                this.dismiss();
                if (mOnAgreeClickListener != null) {
                    mOnAgreeClickListener.onAgreeClick();
                }
                break;
            case R.id.tv_close_agreement:
                // The first tap relabels the close button 残忍拒绝 and greys it. This class never
                // dismisses itself on refusal.
                if (mNotAgreeCount <= 0) {
                    mTvClose.setText("残忍拒绝");
                    mTvClose.setBackgroundColor(getContext().getResources().getColor(R.color.gray_cc));
                    mNotAgreeCount++;
                } else {
                    if (mOnAgreeClickListener != null) {
                        mOnAgreeClickListener.onNotAgreeClick();
                    }
                }
                break;
        }
    }

    public void setOnAgreeClickListener(PrivacyAgreementDialog.OnAgreeClickListener onAgreeClickListener) {
        this.mOnAgreeClickListener = onAgreeClickListener;
    }

    /**
     * 指定用户协议和隐私政策中的文字添加点击事件
     */
    public void showContent(String text, String protocolURL, String privacyPolicyURL) {
        mProtocolURL = protocolURL;
        mPrivacyPolicyURL = privacyPolicyURL;

        Spanned spanned = Html.fromHtml(text);

        SpannableStringBuilder spannable = new SpannableStringBuilder(spanned);

        // The indexes come from the plain text of the parsed HTML, which matches the builder's
        // content, so they are valid span positions. Only the first occurrence of each term is
        // linked, and each span covers the term's 4 characters.
        String string = spanned.toString();
        int indexProtocol = string.indexOf("用户协议");
        int indexPrivacyPolicy = string.indexOf("隐私政策");

        // LinkMovementMethod makes the TextView deliver taps to ClickableSpan objects.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        if (indexProtocol != -1) {
            spannable.setSpan(new TextClick(1), indexProtocol, indexProtocol + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        if (indexPrivacyPolicy != -1) {
            spannable.setSpan(new TextClick(2), indexPrivacyPolicy, indexPrivacyPolicy + 4, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTvAgreement.setText(spannable);
    }

    private class TextClick extends ClickableSpan {
        /**
         * A value of 1 opens the user agreement URL, and 2 opens the privacy policy URL.
         */
        private int mOpType;

        public TextClick(int opType) {
            mOpType = opType;
        }

        @Override
        public void onClick(View widget) {
            if (mOpType == 1) {
                if (StringUtils.isEmpty(mProtocolURL)) {
                    return;
                }
                showUi("用户协议", mProtocolURL);
            } else if (mOpType == 2) {
                if (StringUtils.isEmpty(mPrivacyPolicyURL)) {
                    return;
                }
                showUi("隐私政策", mPrivacyPolicyURL);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(android.graphics.Color.RED);
            ds.setUnderlineText(true);
        }
    }

    private void showUi(String title, String url) {
        Intent intent = new Intent(mContext, PrivacyAgreementActivity.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        mContext.startActivity(intent);
    }

}
