package com.evmevex.buin.activity;

import static org.junit.Assert.*;
import static org.mockito.Mockito.*;

import a.b.c.middleClass;
import android.view.ViewGroup;
import celb.work.AdManager;
import celb.work.IAdcallback;
import gamelib.GameApi;
import org.junit.*;
import org.junit.runner.RunWith;
import org.mockito.MockedStatic;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GDMainActivityTest {
    private final middleClass sdk = mock(middleClass.class);
    private MockedStatic<middleClass> sdkStatic;
    private MockedStatic<GameApi> game;

    @Before
    public void mockSdkAndGame() {
        sdkStatic = mockStatic(middleClass.class);
        sdkStatic.when(middleClass::getInstance).thenReturn(sdk);
        game = mockStatic(GameApi.class);
    }

    @After
    public void close() {
        sdkStatic.close();
        game.close();
    }

    private static GDMainActivity launch() {
        return Robolectric.buildActivity(GDMainActivity.class).setup().get();
    }

    @Test
    public void startInitialisesGameAndSdkAndRegistersAdCallback() {
        AdManager ads = mock(AdManager.class);
        try (MockedStatic<AdManager> adsStatic = mockStatic(AdManager.class)) {
            adsStatic.when(AdManager::instance).thenReturn(ads);
            GDMainActivity activity = launch();
            game.verify(() -> GameApi.initAdApp(activity.getApplication()));
            verify(sdk).init(activity, activity, true, false);
            verify(sdk).onResume(activity, activity.onCallBack);
            verify(ads).setAdCallback(any(IAdcallback.class));
            assertEquals(0, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        }
    }
}
