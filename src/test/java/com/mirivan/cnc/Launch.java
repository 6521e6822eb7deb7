package com.mirivan.cnc;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: starts the app as Android does from the manifest's launcher activity, against the
 * stand-in server, and prints what the first screen shows. Run it alone:
 * mvn -B test -Dtest=Launch -Dsurefire.failIfNoSpecifiedTests=false (pom.xml leaves it out of the test run).
 */
public class Launch extends AppTestBase {

    @Test
    @SuppressWarnings("unchecked")
    public void launch() throws Exception {
        // This is the query Android uses for the launcher: ACTION_MAIN with CATEGORY_LAUNCHER,
        // limited to this package.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(main, 0);
        // The component is set explicitly, so the activity gets an intent that names it, as a real
        // launch gives.
        main.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name);
        // The class is loaded by its manifest name, so the run follows whatever the manifest
        // declares as launcher.
        Activity activity = Robolectric.buildActivity(
                (Class<? extends Activity>) Class.forName(launcher.activityInfo.name), main).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + launcher.activityInfo.name);
        print(activity.getWindow().getDecorView());
        // The list also keeps dismissed dialogs, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (!dialog.isShowing()) continue;
            System.out.println("== dialog " + dialog.getClass().getName());
            print(dialog.getWindow().getDecorView());
        }
    }

    private static void print(View view) {
        // A view that is not visible is skipped with its whole subtree, whatever its children's
        // own visibility.
        if (view.getVisibility() != View.VISIBLE) return;
        // Text views with empty text print nothing.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
