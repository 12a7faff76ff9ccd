// Stand-in for the outside library com.hjq.toast (ToastUtils), which no registry serves here:
// it keeps the application and hands each toast on to the framework's android.widget.Toast.
package com.hjq.toast;

import android.app.Application;
import android.widget.Toast;

public final class ToastUtils {

    private static Application sApplication;

    private ToastUtils() {
    }

    /** Keeps the application whose context shows the toasts. */
    public static void init(Application application) {
        sApplication = application;
    }

    public static void show(int id) {
        Toast.makeText(sApplication, id, Toast.LENGTH_SHORT).show();
    }
}
