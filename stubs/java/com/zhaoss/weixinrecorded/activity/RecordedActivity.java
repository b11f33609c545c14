// Plain stand-in for the WeiXinRecorded video recorder's RecordedActivity (not the recorder
// itself): there is no camera recorder here, so it records nothing and at once returns
// RESULT_CANCELED to the screen that started it.
package com.zhaoss.weixinrecorded.activity;

import android.app.Activity;
import android.os.Bundle;

public class RecordedActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
