/*
 * Stand-in for the ad SDK, which is not part of this project. No ad network is reachable: interstitials
 * show nothing, videos answer no fill, and exit finishes the activity handed to init.
 */
package a.b.c;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

public class middleClass {
    private static final String TAG = "middleClass";
    private static final middleClass INSTANCE = new middleClass();
    private Activity activity;

    public static middleClass getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, Context context, boolean b1, boolean b2) {
        this.activity = activity;
        Log.d(TAG, "init");
    }

    public void InsertAD(boolean b) {
        Log.d(TAG, "InsertAD: no fill");
    }

    public void Video(boolean b, MiddleADCallBack callBack) {
        Log.d(TAG, "Video: no fill");
        callBack.ADreward(false);
    }

    public void onResume(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onResume");
    }

    public void onPause(Activity activity, MiddleOnCallBack callBack) {
        Log.d(TAG, "onPause");
    }

    public void onDestroy(MiddleOnCallBack callBack) {
        Log.d(TAG, "onDestroy");
    }

    public void otherExit(MiddleOnCallBack callBack) {
        activity.finish();
        callBack.ExitGame(true);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d(TAG, "onActivityResult " + requestCode + " " + resultCode);
    }
}
