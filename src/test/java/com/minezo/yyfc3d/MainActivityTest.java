/*
 * Launches MainActivity under Robolectric and checks what it sends to Unity and shows the player
 * for policy, ads, toasts, quitting and keys. UnityPlayer.UnitySendMessage logs each message under
 * tag Unity, so unity() runs the main looper and then reads that log in order. Several tests call
 * initPolicy first, and the same ad call gives a different result with and without it.
 */
package com.minezo.yyfc3d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.Toast;

import com.belsavo.xqtools.UnityMessage;
import com.minezo.initial.yydmx.MyApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void launch() {
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        // Clearing after launch means each test's lists hold only what its own calls produce.
        ShadowLog.clear();
    }

    @After
    public void close() {
        // onDestroy makes the SDK forget this activity, so the next test starts without one.
        controller.pause().stop().destroy();
    }

    /** What Unity received, in order, once the main thread has run what was posted. */
    static List<String> unity() {
        // Posted work, such as a take-number reply, reaches Unity only once the main looper runs
        // it, so the looper is idled before the log is read.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity"))
            messages.add(item.msg);
        return messages;
    }

    /** The texts of the toasts shown, in order. */
    static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts())
            texts.add(ReflectionHelpers.getField(shadowOf(toast), "text"));
        return texts;
    }

    @Test
    public void startsAsAndroidStartsItAndSendsThePolicy() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        assertEquals(R.style.UnityThemeSelector, (int) shadowOf(activity).callGetThemeResId());
        activity.initPolicy();
        assertEquals(List.of("XQSystem.setPolicy(1)"), unity());
    }

    @Test
    public void interstitialClosesForUnityWhetherItShowsOrFails() {
        assertTrue(activity.AD_initInsert() && activity.AD_haveInsert());
        // With or without initPolicy, Unity hears callback_close; the log is never cleared in this
        // test, so the second list repeats the first message.
        activity.AD_showInsert();
        assertEquals(List.of("XQInsert.callback_close()"), unity());
        activity.initPolicy();
        activity.AD_showInsert();
        assertEquals(List.of("XQInsert.callback_close()", "XQSystem.setPolicy(1)", "XQInsert.callback_close()"),
                unity());
    }

    @Test
    public void videoRewardsWhenWatchedAndFailsWithoutAnAd() {
        activity.AD_playVedio(1);
        assertEquals(List.of("XQVedio.callback_FailOfRelive()"), unity());
        assertEquals(List.of("视频加载失败"), toasts());

        activity.initPolicy();
        // Only the Unity log is cleared; toasts accumulate, so the second list still begins with
        // the first failure toast.
        ShadowLog.clear();
        activity.AD_playVedio(1);
        assertEquals(List.of("XQVedio.callback_Success()"), unity());
        assertEquals(List.of("视频加载失败", "观看完整视频即可解锁车辆", "已成功解锁车辆"), toasts());
    }

    @Test
    public void destroyingTheActivityTellsTheSdk() {
        activity.initPolicy();
        // A second activity launched without initPolicy still fails the video, so the first
        // activity's policy does not carry over.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().AD_playVedio(0);
        assertEquals(List.of("XQSystem.setPolicy(1)", "XQVedio.callback_FailOfRelive()"), unity());
    }

    @Test
    public void showsALongToast() {
        activity.Other_showToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }

    @Test
    public void quitAsksAndBothAnswersReachGameQuit() {
        activity.initPolicy();
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The quit answers show up only as lines printed to System.out, so output is captured with
        // autoflush and restored in finally even when an assertion fails.
        System.setOut(new PrintStream(printed, true));
        try {
            activity.Sys_QuitAPP();
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            activity.Sys_QuitAPP();
            ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            // Runs anything the cancel answer posted before the printed text is compared.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            System.setOut(out);
        }
        assertEquals("exit====\ncancel====\n", printed.toString());
    }

    @Test
    public void backKeyGoesToUnityAndOtherKeysToTheActivity() {
        // Back is consumed and reaches Unity as onAndroidReturn(1); other keys return false and
        // send nothing.
        assertTrue(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        assertEquals(List.of("XQSystem.onAndroidReturn(1)"), unity());
    }

    @Test
    public void sendsTwoValuesAsOneText() {
        // The int and the text are joined with '#' into the single text argument a Unity message
        // carries.
        UnityMessage.SendMessage("Shop", "onBuy", 3, "ok");
        assertEquals(List.of("Shop.onBuy(3#ok)"), unity());
    }
}
