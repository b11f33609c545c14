/*
 * Walks the app's first run as one test: it launches the manifest's launcher screen, handles the
 * privacy dialog if one shows, logs in with the seeded account and opens the screen that login
 * starts. Each step goes through launch, which builds the activity, waits with settle for its
 * requests to finish and then records it through show. The server, the app's settings and the
 * closing of every screen come from ShopTestBase.
 */
package com.welnora.vehicle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.welnora.vehicle.standin.ShopStore;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (README): Robolectric is the host. It starts the stand-in shop server, points the app
 * at it, launches the manifest's launcher activity and goes on as a user does: agrees to the
 * privacy guidance, logs in with the seeded account and lands on the main screen. Each screen's
 * texts are printed and a screenshot of it is written to target/start/.
 * Run: mvn -B test -Dtest=AppStart
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class AppStart extends ShopTestBase {

    /**
     * Counts screenshots across the run so that file names sort in the order the screens appeared.
     */
    private int mShot;

    @Test
    public void start() throws Exception {
        // The same intent the launcher would send, so the test starts wherever the manifest
        // points.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity welcome = launch(launch);
        // Only a dialog that is still showing is handled; with none, the flow goes straight on.
        Dialog privacy = ShadowDialog.getLatestDialog();
        if (privacy != null && privacy.isShowing()) {
            show("privacy guidance", privacy.getWindow().getDecorView());
            privacy.findViewById(R.id.tv_agree_agreement).performClick();
        }
        // The welcome screen must finish before the intent it started can be read.
        waitFor(welcome::isFinishing);

        Activity login = launch(shadowOf(welcome).getNextStartedActivity());
        ((EditText) login.findViewById(R.id.et_phone)).setText(ShopStore.SEED_PHONE);
        ((EditText) login.findViewById(R.id.et_pwd)).setText(ShopStore.SEED_PASSWORD);
        // settle runs the main looper between the two clicks; ButterKnife's debounced clicks
        // accept the next click only after the looper has run again.
        login.findViewById(R.id.ll_agreement).performClick();
        settle();
        login.findViewById(R.id.tv_login).performClick();
        // Login finishing marks a successful login, and only then does it start the main screen.
        waitFor(login::isFinishing);

        // The main screen is left open; ShopTestBase closes it after the test.
        launch(shadowOf(login).getNextStartedActivity());
    }

    private Activity launch(Intent intent) throws Exception {
        // The intent must name an explicit component, because the class is loaded from that
        // component's name.
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start and resume, so the screen is visible
        // before settle waits on its requests.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        show(type.getSimpleName(), activity.getWindow().getDecorView());
        return activity;
    }

    private void show(String screen, View root) throws Exception {
        StringBuilder texts = new StringBuilder();
        collect(root, texts);
        System.out.println("== screen: " + screen);
        System.out.println(texts);
        // Bitmap.createBitmap rejects a width or height of zero, so a view that has not been laid
        // out still gets a 1 × 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/start");
        dir.mkdirs();
        // The privacy dialog is the second screen recorded, so its file is
        // "2-privacy-guidance.png".
        File png = new File(dir, (++mShot) + "-" + screen.replace(' ', '-') + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("   screenshot: " + png.getPath());
    }

    private static void collect(View view, StringBuilder texts) {
        // A view that is invisible or gone is skipped along with everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are left out; the rest are trimmed and indented, and any line breaks
            // become spaces so that each text takes one output line.
            if (text != null && text.toString().trim().length() > 0) {
                texts.append("   ").append(text.toString().trim().replace('\n', ' ')).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are visited depth first in child order, so texts print in the order of the
            // view tree.
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }
}
