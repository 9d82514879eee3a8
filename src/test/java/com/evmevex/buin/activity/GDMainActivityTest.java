/*
 * Checks under Robolectric how GDMainActivity passes the game's ad requests, lifecycle events and
 * keys to the ad SDK and reports results back to the game. Before each test,
 * middleClass.getInstance is made to return one mock and GameApi's static methods are mocked, so
 * every call the activity makes can be verified. After each test both static mocks are closed.
 * Tests launch the activity, then drive showAd positions, lifecycle steps, key presses or the
 * support button, and check the SDK and GameApi calls that follow.
 */
package com.evmevex.buin.activity;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;
import static org.robolectric.Shadows.shadowOf;

import a.b.c.MiddleADCallBack;
import a.b.c.middleClass;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import celb.work.AdManager;
import celb.work.IAdcallback;
import com.mili.kxxtc.mi.R;
import gamelib.GameApi;
import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.InOrder;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GDMainActivityTest {
    /**
     * JUnit builds a new test object per test, so each test gets its own SDK mock.
     */
    private final middleClass sdk = mock(middleClass.class);
    private MockedStatic<middleClass> sdkStatic;
    private MockedStatic<GameApi> game;

    @Before
    public void mockSdkAndGame() {
        // Registered before any launch so the instance the activity obtains while starting is this
        // mock.
        sdkStatic = mockStatic(middleClass.class);
        sdkStatic.when(middleClass::getInstance).thenReturn(sdk);
        game = mockStatic(GameApi.class);
    }

    @After
    public void close() {
        // Static mocks stay bound to the thread; leaving one open makes the next test's mockStatic
        // call fail.
        sdkStatic.close();
        game.close();
    }

    private static GDMainActivity launch() {
        // setup() runs create, start and resume, so onResume calls are already made when this
        // returns.
        return Robolectric.buildActivity(GDMainActivity.class).setup().get();
    }

    /**
     * Video(true, callback) answers synchronously by calling argument 1's ADreward with the given
     * flag; a Video call whose first argument is false is not scripted and does nothing.
     */
    private void videoAnswers(boolean reward) {
        doAnswer(call -> {
            ((MiddleADCallBack) call.getArgument(1)).ADreward(reward);
            return null;
        }).when(sdk).Video(eq(true), any());
    }

    @Test
    public void startInitialisesGameAndSdkAndRegistersAdCallback() {
        AdManager ads = mock(AdManager.class);
        // AdManager.instance is mocked only inside this try and before launch, so the registration
        // made during start is captured.
        try (MockedStatic<AdManager> adsStatic = mockStatic(AdManager.class)) {
            adsStatic.when(AdManager::instance).thenReturn(ads);
            GDMainActivity activity = launch();
            game.verify(() -> GameApi.initAdApp(activity.getApplication()));
            verify(sdk).init(activity, activity, true, false);
            verify(sdk).onResume(activity, activity.onCallBack);
            verify(ads).setAdCallback(any(IAdcallback.class));
            // The content view is empty after start, so the support button appears only once
            // addBtn is called.
            assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }

    @Test
    public void interstitialShowsThenReportsSuccess() {
        launch();
        AdManager.instance().showAd("intervalmainmenu", "");
        // Checks that success is reported to the game after InsertAD(false), not before.
        InOrder order = inOrder(sdk, GameApi.class);
        order.verify(sdk).InsertAD(false);
        order.verify(game, () -> GameApi.onRewardAdsSuccess(""));
    }

    @Test
    public void videoReportsRewardOrNoFillAndDropsFastRepeat() throws InterruptedException {
        launch();
        // After a 500 ms wait, two back-to-back requests give one Video call; the next 500 ms wait
        // lets the third request through.
        Thread.sleep(500);
        videoAnswers(true);
        AdManager.instance().showAd("videofreecoin", "");
        AdManager.instance().showAd("videofreecoin", "");
        verify(sdk, times(1)).Video(eq(true), any());
        game.verify(() -> GameApi.onRewardAdsSuccess(""));

        Thread.sleep(500);
        videoAnswers(false);
        AdManager.instance().showAd("videofreecoin", "");
        game.verify(() -> GameApi.onRewardAdsFailed(""));
        // The no-fill round must not report success again, so the count stays at the one from the
        // first round.
        game.verify(() -> GameApi.onRewardAdsSuccess(""), times(1));
        assertEquals("暂时无广告", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void otherPositionsReachNeitherSdkNorGame() {
        launch();
        // Drops calls made during launch, so only the two showAd calls are checked.
        clearInvocations(sdk);
        game.clearInvocations();
        AdManager.instance().showAd("banner", "");
        AdManager.instance().showAd("", "");
        verifyNoInteractions(sdk);
        game.verifyNoInteractions();
    }

    @Test
    public void lifecycleAndResultsReachSdkWithTheOneCallback() {
        ActivityController<GDMainActivity> controller = Robolectric.buildActivity(GDMainActivity.class).setup();
        GDMainActivity activity = controller.get();
        Intent data = new Intent();
        activity.onActivityResult(7, 3, data);
        // onPause and onDestroy must receive the same onCallBack that onResume got.
        controller.pause().stop().destroy();
        verify(sdk).onResume(activity, activity.onCallBack);
        verify(sdk).onPause(activity, activity.onCallBack);
        verify(sdk).onDestroy(activity.onCallBack);
        verify(sdk).onActivityResult(7, 3, data);
    }

    @Test
    public void backKeyExitsThroughSdkAndOtherKeysGoToActivity() {
        GDMainActivity activity = launch();
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        verify(sdk, never()).otherExit(any());
        // The back key is consumed, returning true.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        verify(sdk).otherExit(activity.onCallBack);
    }

    @Test
    public void supportButtonOpensContactDialogThatOkDismisses() {
        GDMainActivity activity = launch();
        activity.addBtn();
        Button button = (Button) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) button.getLayoutParams();
        // Expected width 80, height 80, bottom-left gravity, then left and bottom margins of 20.
        assertArrayEquals(new int[] {80, 80, Gravity.BOTTOM | Gravity.LEFT, 20, 20},
                new int[] {params.width, params.height, params.gravity, params.leftMargin, params.bottomMargin});
        assertEquals("客服", button.getText().toString());
        assertEquals(R.drawable.kefu, shadowOf(button.getBackground()).getCreatedFromResId());

        button.performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("客服联系", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("客服QQ"));
        // The dialog cannot be cancelled, so only the positive button closes it.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs pending main-thread work so the dismiss has taken effect before isShowing is read.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
    }
}
