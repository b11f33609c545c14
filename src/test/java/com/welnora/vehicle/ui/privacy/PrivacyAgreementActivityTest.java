/*
 * Checks where each agreement link leads. The paths start from the login screen's protocol link,
 * the settings' privacy policy entry and the first link of the consent dialog WelcomeActivity
 * shows. Each path follows the started intent into a real PrivacyAgreementActivity, then checks
 * its title bar text and the URL its WebView loaded.
 */
package com.welnora.vehicle.ui.privacy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.welnora.vehicle.R;
import com.welnora.vehicle.ShopTestBase;
import com.welnora.vehicle.ui.LoggedIn;
import com.welnora.vehicle.ui.WelcomeActivity;
import com.welnora.vehicle.ui.login.LoginActivity;
import com.welnora.vehicle.ui.setting.SettingActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class PrivacyAgreementActivityTest extends ShopTestBase {

    /** Follows the screen that the activity started and returns the agreement page it opened. */
    private static PrivacyAgreementActivity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(PrivacyAgreementActivity.class.getName(), intent.getComponent().getClassName());
        // Building the page from the started intent gives it the extras that the calling screen
        // put in.
        return Robolectric.buildActivity(PrivacyAgreementActivity.class, intent).setup().get();
    }

    private static void assertShows(PrivacyAgreementActivity page, String title, String urlStart) {
        assertEquals(title, ((TextView) page.findViewById(R.id.titlebar).findViewById(R.id.tv_title)).getText().toString());
        String loaded = shadowOf((WebView) page.findViewById(R.id.webview)).getLastLoadedUrl();
        // Only the start of the URL is compared, so anything appended after it still passes, and a
        // failure prints the full URL.
        assertTrue(loaded, loaded.startsWith(urlStart));
    }

    @Test
    public void theLoginScreensAgreementLinkOpensTheUserAgreement() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.findViewById(R.id.tv_user_protocol).performClick();
        settle();

        PrivacyAgreementActivity page = follow(login);
        assertShows(page, "用户协议", "https://www.member-portal.example/member/protocol");
    }

    @Test
    public void theSettingsAndTheConsentDialogOpenTheirPages() {
        // The settings screen is opened with a logged-in mechanic.
        LoggedIn.asSeed(mStore);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        setting.findViewById(R.id.ll_user_privacy_policy).performClick();
        settle();
        assertShows(follow(setting), "隐私政策", "https://www.shop.example/member/privacypolicy");

        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The consent dialog is already up after WelcomeActivity's setup, and its text must hold
        // exactly two links.
        TextView text = ShadowDialog.getLatestDialog().findViewById(R.id.tv_privacy_agreement);
        Spanned spanned = (Spanned) text.getText();
        ClickableSpan[] links = spanned.getSpans(0, spanned.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        // The first link is fired through its span's onClick with the text view.
        links[0].onClick(text);
        assertShows(follow(welcome), "用户协议", "https://www.shop.example/member/protocol");
    }
}
