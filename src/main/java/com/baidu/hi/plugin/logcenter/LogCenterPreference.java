/*
 * Persists log-center settings as key/value pairs in one Android SharedPreferences file, keyed by
 * the names of the PreferenceKey constants. initialize must succeed before any other call has
 * effect. Until then every save, remove and clear does nothing, and every getter returns its
 * default without touching storage. The store handle is static and shared by all instances, but
 * the initialized flag belongs to each instance, so each instance needs its own successful
 * initialize call. Each write builds an editor, applies one change and commits it synchronously.
 */
package com.baidu.hi.plugin.logcenter;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

public class LogCenterPreference {
    /**
     * Static, so a later initialize on any instance replaces the store that every instance reads
     * and writes.
     */
    private static SharedPreferences logCenterPreference;
    /**
     * Gate checked by every accessor; it stays false after a failed or skipped initialize.
     */
    private boolean initialized = false;

    /**
     * Returns early on success. A null or empty name, or a failed package lookup, falls through to
     * set initialized false, so a later failing call turns off an instance that had succeeded
     * before.
     */
    public void initialize(Context context, String preferenceName) {
        // The do/while(false) block lets break jump straight to the failure path below.
        do {
            if (preferenceName == null || preferenceName.length() <= 0) {
                break;
            }

            try {
                DebugLogUtil.i("LogPreference initializing. " + preferenceName);
                // Builds a context for the app's own package; the NameNotFoundException it
                // declares is logged and treated as failure.
                Context logCenterContext = context.getApplicationContext()
                        .createPackageContext(context.getPackageName(), Context.CONTEXT_IGNORE_SECURITY);
                // MODE_MULTI_PROCESS asks the platform to reload the file when another process
                // changes it.
                logCenterPreference = logCenterContext.getSharedPreferences(preferenceName, Context.MODE_MULTI_PROCESS);
                initialized = true;
                return;
            } catch (PackageManager.NameNotFoundException e) {
                DebugLogUtil.e("", e);
            }
        } while (false);

        initialized = false;
    }

    /**
     * Fallbacks returned by the one-argument getters when the key is missing or the instance is
     * not initialized.
     */
    static final boolean DEFAULT_BOOLEAN = false;
    static final String DEFAULT_STRING = "";
    static final long DEFAULT_LONG = 0;
    static final int DEFAULT_INT = 0;

    /**
     * Each constant's name() is used verbatim as the stored key, so renaming a constant leaves any
     * value already saved under the old name unreachable.
     */
    public enum PreferenceKey {
        DEFAULT_FILELOG_LEVEL,
        DEFAULT_LOGCAT_LEVEL,
        LOGCAT_LEVEL_RESCHEDULE_ALARM_DURATION,
        LOGCAT_LEVEL_RESCHEDULE_ALARM_COUNT,
        FILELOG_LEVEL_RESCHEDULE_ALARM_DURATION,
        FILELOG_LEVEL_RESCHEDULE_ALARM_COUNT,
        FILELOG_LEVEL_RESCHEDULE_ALARM_URL,
        FILELOG_LEVEL_RESCHEDULE_ALARM_START,
        FILELOG_LEVEL_RESCHEDULE_ALARM_END,
        FILELOG_PERIODIC_UPLOAD_ALARM_COUNT,
        FILELOG_PERIODIC_UPLOAD_DURATION,
        FILELOG_PERIODIC_UPLOAD_URL,
        FILELOG_PERIODIC_UPLOAD_START,
        FILELOG_SPECIFIC_UPLOAD_START,
        FILELOG_SPECIFIC_UPLOAD_END,
        FILELOG_SPECIFIC_UPLOAD_URL,
        FILELOG_SPECIFIC_UPLOAD_KEY,
        FILELOG_CLEAR_ALARM_COUNT
    }

    /**
     * The overloads differ only in the typed put call. Reading a key with a getter of another type
     * than it was saved with makes SharedPreferences throw ClassCastException.
     */
    public void save(LogCenterPreference.PreferenceKey key, String value) {
        if (initialized) {
            DebugLogUtil.i("LogPreference save "+ key.name() + " as " + value);
            SharedPreferences.Editor editor = logCenterPreference.edit();
            editor.putString(key.name(), value);
            // commit writes to disk before returning; its success flag is ignored.
            editor.commit();
        }
    }

    public void save(LogCenterPreference.PreferenceKey key, long value) {
        if (initialized) {
            DebugLogUtil.i("LogPreference save "+ key.name() + " as " + value);
            SharedPreferences.Editor editor = logCenterPreference.edit();
            editor.putLong(key.name(), value);
            editor.commit();
        }
    }

    public void save(LogCenterPreference.PreferenceKey key, int value) {
        if (initialized) {
            DebugLogUtil.i("LogPreference save "+ key.name() + " as " + value);
            SharedPreferences.Editor editor = logCenterPreference.edit();
            editor.putInt(key.name(), value);
            editor.commit();
        }
    }

    public void save(LogCenterPreference.PreferenceKey key, boolean value) {
        if (initialized) {
            DebugLogUtil.i("LogPreference save "+ key.name() + " as " + value);
            SharedPreferences.Editor editor = logCenterPreference.edit();
            editor.putBoolean(key.name(), value);
            editor.commit();
        }
    }

    /**
     * A missing key and an uninitialized instance both yield the empty string, which callers that
     * parse numbers must handle.
     */
    public String getString(LogCenterPreference.PreferenceKey key) {
        String value = DEFAULT_STRING;
        if (initialized) {
            value = logCenterPreference.getString(key.name(), DEFAULT_STRING);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    /**
     * Like the one-argument form, but the caller's default is returned in both fallback cases,
     * including when the instance is not initialized.
     */
    public String getString(LogCenterPreference.PreferenceKey key, String defaultValue) {
        String value = defaultValue;
        if (initialized) {
            value = logCenterPreference.getString(key.name(), defaultValue);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    public long getLong(LogCenterPreference.PreferenceKey key) {
        long value = DEFAULT_LONG;
        if (initialized) {
            value = logCenterPreference.getLong(key.name(), DEFAULT_LONG);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    public long getLong(LogCenterPreference.PreferenceKey key, long defaultValue) {
        long value = defaultValue;
        if (initialized) {
            value = logCenterPreference.getLong(key.name(), defaultValue);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    public boolean getBoolean(LogCenterPreference.PreferenceKey key) {
        boolean value = DEFAULT_BOOLEAN;
        if (initialized) {
            value = logCenterPreference.getBoolean(key.name(), DEFAULT_BOOLEAN);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    public boolean getBoolean(LogCenterPreference.PreferenceKey key, boolean defaultValue) {
        boolean value = defaultValue;
        if (initialized) {
            value = logCenterPreference.getBoolean(key.name(), defaultValue);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    public int getInt(LogCenterPreference.PreferenceKey key) {
        int value = DEFAULT_INT;
        if (initialized) {
            value = logCenterPreference.getInt(key.name(), DEFAULT_INT);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    public int getInt(LogCenterPreference.PreferenceKey key, int defaultValue) {
        int value = defaultValue;
        if (initialized) {
            value = logCenterPreference.getInt(key.name(), defaultValue);
            DebugLogUtil.i("LogPreference get "+ key.name() + " value " + value);
        }
        return value;
    }

    /**
     * Removes every key in the shared file, not only PreferenceKey entries.
     */
    public void clear() {
        if (initialized) {
            SharedPreferences.Editor editor = logCenterPreference.edit();
            editor.clear();
            editor.commit();
            DebugLogUtil.i("LogPreference cleared.");
        }
    }

    /**
     * After removal, getters return their defaults for this key.
     */
    public void remove(LogCenterPreference.PreferenceKey key) {
        if (initialized) {
            DebugLogUtil.i("LogPreference remove "+ key.name());
            SharedPreferences.Editor editor = logCenterPreference.edit();
            editor.remove(key.name());
            editor.commit();
        }
    }
}
