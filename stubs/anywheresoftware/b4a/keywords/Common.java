// Stand-in for the B4A runtime's Common keywords, written from the calls of main.java and of the
// app's own modules, over Android's classes.
package anywheresoftware.b4a.keywords;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.Message;
import android.os.MessageQueue;
import android.os.Process;
import android.util.Log;
import android.widget.Toast;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.DialogResponse;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;
import anywheresoftware.b4a.objects.streams.File;

import java.io.InputStream;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.Random;

public class Common {
    public static float Density = 1;
    public static final Object Null = null;
    private static final Random random = new Random();

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Sqrt(double value) {
        return Math.sqrt(value);
    }

    // a random number from min to max - 1
    public static int Rnd(int min, int max) {
        return min + random.nextInt(max - min);
    }

    public static int DipToCurrent(int dips) {
        return (int) (dips * Density);
    }

    public static int PerXToCurrent(float percent, BA ba) {
        return (int) (percent / 100 * ba.vg.getWidth());
    }

    public static CanvasWrapper.BitmapWrapper LoadBitmap(String dir, String fileName) throws Exception {
        CanvasWrapper.BitmapWrapper bitmap = new CanvasWrapper.BitmapWrapper();
        try (InputStream in = File.OpenInput(dir, fileName).getObject()) {
            bitmap.setObject(BitmapFactory.decodeStream(in));
        }
        return bitmap;
    }

    public static void Log(String message) {
        Log.i("B4A", message);
    }

    public static void ToastMessageShow(String message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    public static void StartActivity(BA ba, Object intent) {
        ba.context.startActivity((Intent) intent);
    }

    public static Object Sender(BA ba) {
        return ba.sharedProcessBA.sender;
    }

    // Calls the sub of a module (its class) or of a class instance once the current event is over.
    public static void CallSubDelayed2(BA ba, Object component, String sub, Object argument) {
        // Only posts to the main handler; B4A also starts a stopped service or waits for a paused
        // activity to resume.
        BA.handler.post(() -> callSub(component, sub, argument));
    }

    public static Object CallSubNew2(BA ba, Object component, String sub, Object argument) {
        return callSub(component, sub, argument);
    }

    public static Object CallSubNew3(BA ba, Object component, String sub, Object argument1, Object argument2) {
        return callSub(component, sub, argument1, argument2);
    }

    private static Object callSub(Object component, String sub, Object... arguments) {
        Class<?> module = component instanceof Class ? (Class<?>) component : component.getClass();
        for (Method m : module.getMethods()) {
            if (m.getName().equals("_" + sub.toLowerCase(BA.cul)) && m.getParameterCount() == arguments.length) {
                return BA.invokeSub(m, Modifier.isStatic(m.getModifiers()) ? null : component, arguments);
            }
        }
        return null;
    }

    public static void ExitApplication() {
        Process.killProcess(Process.myPid());
    }

    /**
     * Returns at once, while B4A's Msgbox blocks until the box is closed.
     */
    public static void Msgbox(String message, String title, BA ba) {
        Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
                .setPositiveButton("OK", null).create());
    }

    // Shows the dialog and handles the main looper's messages until it is closed; returns the button pressed.
    public static int Msgbox2(String message, String title, String positive, String cancel, String negative,
            Bitmap icon, BA ba) throws Exception {
        int[] result = {DialogResponse.CANCEL};
        boolean[] closed = {false};
        DialogInterface.OnClickListener onClick = (dialog, which) -> result[0] = which;
        AlertDialog.Builder builder = new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message);
        if (!positive.isEmpty()) {
            builder.setPositiveButton(positive, onClick);
        }
        if (!cancel.isEmpty()) {
            builder.setNeutralButton(cancel, onClick);
        }
        if (!negative.isEmpty()) {
            builder.setNegativeButton(negative, onClick);
        }
        if (icon != null) {
            builder.setIcon(new BitmapDrawable(ba.context.getResources(), icon));
        }
        AlertDialog dialog = builder.setOnDismissListener(d -> closed[0] = true).create();
        Msgbox.show(dialog);
        while (!closed[0]) {
            dispatch(nextMessage());
        }
        return result[0];
    }

    // Handles the messages of the main looper that are already due.
    public static void DoEvents() throws Exception {
        while (!Looper.myQueue().isIdle()) {
            dispatch(nextMessage());
        }
    }

    private static Message nextMessage() throws Exception {
        Method next = MessageQueue.class.getDeclaredMethod("next");
        next.setAccessible(true);
        return (Message) next.invoke(Looper.myQueue());
    }

    private static void dispatch(Message message) {
        message.getTarget().dispatchMessage(message);
    }
}
