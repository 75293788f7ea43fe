package com.minezo.yyfc3d;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.KeyEvent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Method;
import java.util.List;

/**
 * Plays Unity's part: launches MainActivity as Android does, then makes the calls in the system
 * property unity.calls by name, as Unity does, and prints what each call returned, what Unity
 * received and which toasts and dialogs showed. Calls are split by ';', a method's arguments by
 * spaces. Two steps stand for the device: "key 4" delivers a key, "press Quit" presses a dialog
 * button.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {

    @Test
    public void run() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Counting starts after the launch messages, so each step prints only what is new.
        int messages = MainActivityTest.unity().size(), toasts = 0;
        AlertDialog dialog = null;
        // Without the property, the run makes the single call initPolicy.
        for (String call : System.getProperty("unity.calls", "initPolicy").split(";")) {
            // Words are split on single spaces, so two spaces in a row give an empty argument.
            String[] words = call.trim().split(" ");
            String name = words[0];
            Object result = null;
            System.out.println("> " + call.trim());
            if (name.equals("key")) {
                result = activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, Integer.parseInt(words[1])));
            } else if (name.equals("press")) {
                // A press needs a dialog from an earlier step; it clicks whichever button has that
                // text, such as Quit.
                for (int which : new int[] {DialogInterface.BUTTON_POSITIVE, DialogInterface.BUTTON_NEGATIVE})
                    if (dialog.getButton(which).getText().toString().equals(words[1]))
                        dialog.getButton(which).performClick();
            } else {
                result = invoke(activity, name, words);
            }
            List<String> received = MainActivityTest.unity();
            List<String> shown = MainActivityTest.toasts();
            if (result != null)
                System.out.println("  returned " + result);
            for (String message : received.subList(messages, received.size()))
                System.out.println("  Unity: " + message);
            for (String text : shown.subList(toasts, shown.size()))
                System.out.println("  toast: " + text);
            messages = received.size();
            toasts = shown.size();
            AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
            // Only a dialog newly shown by this step is printed; a dialog already open is not
            // printed again.
            if (latest != dialog && latest != null && latest.isShowing())
                System.out.println("  dialog: " + shadowOf(latest).getMessage() + " ["
                        + latest.getButton(DialogInterface.BUTTON_POSITIVE).getText() + "] ["
                        + latest.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
            dialog = latest;
        }
    }

    /** Calls the activity's public method of that name and argument count, as Unity does. */
    private static Object invoke(MainActivity activity, String name, String[] words) throws Exception {
        for (Method method : MainActivity.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            // The first method with that name and argument count is called; with two such
            // overloads, which one is picked depends on getMethods order.
            if (!method.getName().equals(name) || types.length != words.length - 1)
                continue;
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                String word = words[i + 1];
                // int and float parameters are parsed from the word; any other type gets the word
                // as a String.
                args[i] = types[i] == int.class ? Integer.valueOf(word)
                        : types[i] == float.class ? Float.valueOf(word) : word;
            }
            return method.invoke(activity, args);
        }
        throw new NoSuchMethodException(name + " with " + (words.length - 1) + " arguments");
    }
}
