/*
 * Reads and writes values in the private SharedPreferences file named park, fetched from
 * App.appContext on each call. putValue stores basic types natively and anything else as Gson
 * JSON, which getObject parses back into a given class.
 */
package app.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import app.core.App;

import com.google.gson.Gson;

import java.util.Set;

public class SpUtils {
    public static <T> T getObject(String key, Class<T> classOfT) {
        String objectStyle = getPreferences().getString(key, null);
        // Returns null both when the key is absent and when Gson fails to parse, after printing
        // the stack trace.
        if (objectStyle != null) {
            try {
                return new Gson().fromJson(objectStyle, classOfT);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static String getString(String key, String defValue) {
        return getPreferences().getString(key, defValue);
    }

    public static SharedPreferences getPreferences() {
        return App.appContext.getSharedPreferences("park", Context.MODE_PRIVATE);
    }

    public static boolean putValue(String key, Object object) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }
        final SharedPreferences.Editor editor = getPreferences().edit();
        if (object == null) {
            // Writing a null value with putString removes the key.
            editor.putString(key, null);
        } else if (object.getClass() == Integer.class || object.getClass() == Integer.TYPE) {
            editor.putInt(key, (int) object);
        } else if (object.getClass() == Float.class || object.getClass() == Float.TYPE) {
            editor.putFloat(key, (float) object);
        } else if (object.getClass() == Long.class || object.getClass() == Long.TYPE) {
            editor.putLong(key, (long) object);
        } else if (object.getClass() == String.class) {
            editor.putString(key, (String) object);
        } else if (object.getClass() == Boolean.class || object.getClass() == Boolean.TYPE) {
            editor.putBoolean(key, (boolean) object);
        } else if (object instanceof Set) {
            editor.putStringSet(key, (Set<String>) object);
        } else {
            // Types not matched above, such as Double, are stored as JSON strings; 1.5 becomes the
            // text 1.5, which getObject can read back.
            editor.putString(key, new Gson().toJson(object, object.getClass()));
        }
        // apply writes asynchronously, so true means the edit was queued, not that it reached
        // disk.
        editor.apply();
        return true;
    }
}
