/*
 * Stores and reads values in the application's private SharedPreferences file named "park".
 * putValue picks the typed editor method from the value's runtime class. Any other object is
 * turned into JSON with Gson, and getObject parses that JSON back into a given class. Writes go
 * through apply, so they are queued rather than written before the method returns.
 */
package app.bridge;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;

import java.util.Set;

public class SpUtils {
    /**
     * Returns false only for a null or empty key. Otherwise it queues the write and returns true
     * without waiting for it to reach disk.
     */
    public static boolean putValue(String key, Object value) {
        if (TextUtils.isEmpty(key)) {
            return false;
        }

        SharedPreferences.Editor preferences = getPreferences().edit();
        // SharedPreferences treats putString with a null value as removing the key.
        if (value == null) {
            preferences.putString(key, null);
        } else if (value.getClass() == Integer.class || value.getClass() == Integer.TYPE) {
            preferences.putInt(key, (Integer) value);
        } else if (value.getClass() == Float.class || value.getClass() == Float.TYPE) {
            preferences.putFloat(key, (Float) value);
        } else if (value.getClass() == Long.class || value.getClass() == Long.TYPE) {
            preferences.putLong(key, (Long) value);
        } else if (value.getClass() == String.class) {
            preferences.putString(key, (String) value);
        } else if (value.getClass() == Boolean.class || value.getClass() == Boolean.TYPE) {
            preferences.putBoolean(key, (Boolean) value);
        } else if (value instanceof Set) {
            preferences.putStringSet(key, (Set<String>) value);
        } else {
            // Objects that match no branch are saved as JSON text. For example, an object whose
            // only field is a = 1 is stored as {"a":1}.
            Gson gson = new Gson();
            String    object   = gson.toJson(value, value.getClass());
            preferences.putString(key, object);
        }
        preferences.apply();
        return true;
    }

    /**
     * 获取存储信息
     *
     * @param key           键名
     * @param defaultObject 获取不到的,默认的信息
     * @return 存储的信息
     */
    public static String getString(String key, String defaultObject) {
        return getPreferences().getString(key, defaultObject);
    }

    public static boolean getBoolean(String key, boolean defaultObject) {
        return getPreferences().getBoolean(key, defaultObject);
    }

    public static int getInt2(String key, int defaultObject) {
        return getPreferences().getInt(key, defaultObject);
    }

    /**
     * Returns null when the key is missing or the stored text cannot be parsed into clazz. It only
     * reads keys that putValue stored as strings.
     */
    public static <T> T getObject(String key, Class<T> clazz) {
        String string = getPreferences().getString(key, null);
        T      object = null;
        if (string != null) {
            try {
                Gson gson = new Gson();
                object = gson.fromJson(string, clazz);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return object;
    }

    /**
     * The framework caches the SharedPreferences instance per file name, so repeated lookups
     * return the same object.
     */
    public static SharedPreferences getPreferences() {
        return AppUtils.getApplication().getSharedPreferences("park", Context.MODE_PRIVATE);
    }
}
