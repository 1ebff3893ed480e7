// Stand-in for the B4A runtime's Msgbox: keeps the message box that is open, so that it can be closed.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    static Dialog open;

    public static void show(Dialog dialog) {
        open = dialog;
        dialog.show();
    }

    public static void dismiss(boolean closeAll) {
        if (open != null && open.isShowing()) {
            isDismissing = true;
            open.dismiss();
        }
        open = null;
    }
}
