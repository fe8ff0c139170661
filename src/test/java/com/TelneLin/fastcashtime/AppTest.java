/*
 * Robolectric tests that start MainActivity from the package's launcher intent and check it
 * through shadows. Each cube tap lowers the shown count from 10000000, raises point, plays a
 * one-second sound and briefly swaps the cube drawable. The "more" button allows an ad at most
 * once every three minutes. Ads are counted as log lines, and counts saved to SharedPreferences
 * must be seeded before launch to take effect.
 */
package com.TelneLin.fastcashtime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.ViewGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    Context context = RuntimeEnvironment.getApplication();

    @Before
    public void soundPlaysForOneSecond() {
        // Every media source reports 1000 ms duration and no prepare delay, so playback ends after
        // one second of looper time.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
    }

    ActivityController<MainActivity> launch() {
        // Resolving the launcher intent also checks that the manifest makes MainActivity the
        // launch entry.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    int ads() {
        // Each shown ad adds one line under this tag, so the size is the number of ads so far in
        // this test.
        return ShadowLog.getLogsForTag("StartAppAd").size();
    }

    @Test
    public void launchShowsTheStartCount() {
        MainActivity activity = launch().get();
        assertEquals("init YOUR_STARTAPP_APP_ID", ShadowLog.getLogsForTag("StartAppSDK").get(0).msg);
        assertEquals("10000000", activity.number.getText().toString());
        assertFalse(activity.getSupportActionBar().isShowing());
    }

    @Test
    public void cubeTapPlaysCountsAndFlashes() {
        MainActivity activity = launch().get();
        activity.cube.performClick();
        MediaPlayer player = activity.mediaPlayer;
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        assertEquals("9999999", activity.number.getText().toString());
        assertEquals(1, activity.point);
        assertEquals(R.drawable.cube2, shadowOf(activity.cube.getDrawable()).getCreatedFromResId());
        // The cube1 drawable must be back within 90 ms.
        ShadowLooper.idleMainLooper(90, TimeUnit.MILLISECONDS);
        assertEquals(R.drawable.cube1, shadowOf(activity.cube.getDrawable()).getCreatedFromResId());
        // This passes the 1000 ms duration set before each test, so the player must have reached
        // END.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void every6000thTapShowsTheAdAndResetsTheCount() {
        // With 5998 stored, the first tap makes 5999 and shows no ad, and the second makes 6000,
        // which shows an ad and resets point to 0.
        context.getSharedPreferences("test", Context.MODE_PRIVATE).edit().putInt("points", 5998).commit();
        MainActivity activity = launch().get();
        activity.cube.performClick();
        assertEquals(0, ads());
        activity.cube.performClick();
        assertEquals(1, ads());
        assertEquals(0, activity.point);
    }

    @Test
    public void moreShowsTheAdAtMostOnceIn3Minutes() {
        MainActivity activity = launch().get();
        activity.more.performClick();
        // Timeline: ad 1 at 0 min; at 2 min, too soon, so a toast and no ad; ad 2 at 3 min; at 5
        // min, only 2 minutes after ad 2, no ad.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        activity.more.performClick();
        assertEquals(1, ads());
        assertEquals("Wait Few Momont too fast.....", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(1, TimeUnit.MINUTES);
        activity.more.performClick();
        assertEquals(2, ads());
        // The toast tap at 2 minutes must not end the wait that the second ad began.
        ShadowLooper.idleMainLooper(2, TimeUnit.MINUTES);
        activity.more.performClick();
        assertEquals(2, ads());
    }

    @Test
    public void stopSavesTheCountsForTheNextLaunch() {
        ActivityController<MainActivity> first = launch();
        first.get().cube.performClick();
        first.pause().stop();
        // The shown number goes to "label"/"num" and point to "test"/"points".
        assertEquals(9999999, context.getSharedPreferences("label", Context.MODE_PRIVATE).getInt("num", 0));
        assertEquals(1, context.getSharedPreferences("test", Context.MODE_PRIVATE).getInt("points", 0));
        MainActivity next = launch().get();
        assertEquals("9999999", next.number.getText().toString());
        assertEquals(1, next.point);
    }

    @Test
    public void rewardShowsItsLayout() throws Exception {
        // This throws if Reward is not declared in the manifest, which fails the test.
        context.getPackageManager().getActivityInfo(new ComponentName(context, Reward.class), 0);
        Reward reward = Robolectric.buildActivity(Reward.class).setup().get();
        ViewGroup content = reward.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
    }
}
