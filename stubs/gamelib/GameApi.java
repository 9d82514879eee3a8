/*
 * Stand-in for the game engine's side, which is not part of this project: logs what the game would receive.
 */
package gamelib;

import android.app.Application;
import android.util.Log;

public class GameApi {
    private static final String TAG = "GameApi";

    public static void initAdApp(Application application) {
        Log.d(TAG, "initAdApp " + application.getPackageName());
    }

    public static void onRewardAdsSuccess(String msg) {
        Log.d(TAG, "onRewardAdsSuccess " + msg);
    }

    public static void onRewardAdsFailed(String msg) {
        Log.d(TAG, "onRewardAdsFailed " + msg);
    }
}
