/*
 * Main game activity that wires a native ad/SDK layer (middleClass) to the game: at creation it
 * initialises GameApi and middleClass, then registers an AdManager callback that turns named ad
 * positions into interstitial or rewarded-video requests and reports the outcome back through
 * GameApi. The same onCallBack instance is handed to middleClass on resume, pause, destroy and
 * back-press exit. Outside packages ending in "mi" or "mig", it also overlays a support button
 * that opens a contact dialog.
 */
package com.evmevex.buin.activity;

import a.b.c.MiddleADCallBack;
import a.b.c.MiddleOnCallBack;
import a.b.c.middleClass;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.Toast;

import celb.work.AdManager;
import celb.work.IAdcallback;

import com.mili.kxxtc.mi.R;

import gamelib.GameApi;

public class GDMainActivity extends MyMainActivity{
    /**
     * Static, so the debounce window is shared by every instance of this activity.
     */
    private static long mLastClickTime;
    private static final long CLICK_INTERVAL = 500;
    /**
     * Shared with middleClass for every lifecycle and exit call; both handlers are empty, so
     * nothing here reacts to exit results.
     */
    MiddleOnCallBack onCallBack = new MiddleOnCallBack() {
        @Override
        public void ExitGame(boolean b) {
        }

        @Override
        public void FiveOnSet(String s, boolean b) {

        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        String appchanel;
        try {
            ApplicationInfo appInfo = GDMainActivity.this.getPackageManager()
                    .getApplicationInfo(GDMainActivity.this.getPackageName(),
                            PackageManager.GET_META_DATA);
            String umeng_apikey=appInfo.metaData.getString("UMENG_APPKEY");
            String mosAdsAppId = String.valueOf(appInfo.metaData.getInt("MosAdsAppId"));
            String umeng_chanel=appInfo.metaData.getString("UMENG_CHANNEL");
            appchanel=umeng_chanel+"_"+mosAdsAppId;

            // Runs only if the meta-data lookup succeeds; a NameNotFoundException skips ad
            // initialisation but middleClass is still initialised below.
            GameApi.initAdApp(GDMainActivity.this.getApplication());
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        middleClass.getInstance().init(this, this, true, false);
        AdManager.instance().setAdCallback(new IAdcallback() {
            @Override
            public void act(String adPosition, String msg) {
                Log.d("unityShowAd", "show广告位：" + adPosition);
                // Interstitial position: success is reported to the game right after the show
                // request, without waiting for any ad result.
                if (adPosition.equals("intervalmainmenu")) {
                    Log.d("unityShowAd", "Interstitial ok");
                    middleClass.getInstance().InsertAD(false);

                    GameApi.onRewardAdsSuccess("");
                }

                if (adPosition.equals("videofreecoin")) {
                    Log.d("unityShowAd", "videofreecoin ok");
                    // Rapid repeat requests within CLICK_INTERVAL are dropped silently, with
                    // neither success nor failure sent to the game.
                    if (!isFastClick()) {
                        middleClass.getInstance().Video(true, new MiddleADCallBack() {
                            @Override
                            public void ADreward(boolean b) {
                                if (b) {
                                    Log.d("unityShowAd", "videofreecoin callback");
                                    GameApi.onRewardAdsSuccess("");

                                } else {
                                    // The game is told the reward failed, and a short toast
                                    // shows that no ad is available.
                                    GameApi.onRewardAdsFailed("");

                                    Toast.makeText(GDMainActivity.this, "暂时无广告", Toast.LENGTH_SHORT).show();


                                }
                            }
                        });
                    }
                }
            }
        });

        // The support button is added only when the package name ends with neither "mi" nor "mig".
        if(!(this.getPackageName().endsWith("mi") || this.getPackageName().endsWith("mig"))) {
            this.addBtn();
        }

    }

    /**
     * Returns true if called within 500 ms of the last accepted call; only accepted calls move the
     * timestamp. Example: calls at 1000, 1300 and 1600 ms return false, true and false, because
     * 1600 − 1000 = 600.
     */
    protected static boolean isFastClick() {
        long time = System.currentTimeMillis();
        if (time - mLastClickTime < CLICK_INTERVAL) {
            return true;
        }
        mLastClickTime = time;
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();

        middleClass.getInstance().onResume(this, onCallBack);
    }

    @Override
    public void onPause() {
        super.onPause();
        middleClass.getInstance().onPause(this, onCallBack);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        middleClass.getInstance().onDestroy(onCallBack);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        Log.d("unityShowAd", "onKeyDown");

        // Back is consumed here and never reaches the superclass; middleClass decides how exit is
        // handled.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Log.d("unityShowAd", "keyCode==4");
            middleClass.getInstance().otherExit(onCallBack);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void addBtn()//添加客服按钮
    {
        Button b=new Button(this);
        b.setText("客服");
        // Sizes and margins below are in raw pixels, so the 80×80 button at 20 px from the
        // bottom-left varies in physical size across screen densities.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        b.setBackgroundResource(R.drawable.kefu);
        params.gravity = Gravity.BOTTOM|Gravity.LEFT;
        params.leftMargin=20;
        params.bottomMargin=20;

        params.height=80;
        params.width=80;
        // addContentView layers the button over the existing content instead of replacing it.
        addContentView(b, params);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setDialog();
            }
        });

    }
    void setDialog() {
        // Not cancelable, so only the OK button, whose listener is null, dismisses it.
        new AlertDialog.Builder(this)
                .setTitle("客服联系")
                .setCancelable(false)
                .setPositiveButton("OK", null)
                .setMessage("尊敬的玩家，您好，如果您有任何疑问或者投诉，请致电联系我们，我们将竭诚为您解答和服务。\n 客服QQ：123456789\n 办公时间：08:00-19:00 (全年)")
                .create()
                .show();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to middleClass, whatever the request code.
        middleClass.getInstance().onActivityResult(requestCode,resultCode,data);


    }
}
