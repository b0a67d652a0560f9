package com.torvenex;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.provider.Settings;

import com.telnenor.security.TelnenorSecurity;
import com.telnenor.security.StringDecryptor;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Collects device and crash details for an uncaught exception, posts them in the background,
 * waits up to five seconds for the post and then hands the exception on to the previous handler.
 */
public class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    private Context context;
    private Thread.UncaughtExceptionHandler excHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler excHandler) {
        this.excHandler = excHandler;
    }

    @Override
    public void uncaughtException(final Thread thread, final Throwable throwableException) {
        try {
            context = TelnenorSecurity.mAppContext;

            String exceptionMSG;

            if (throwableException.getMessage() != null && !throwableException.getMessage().isEmpty())
                exceptionMSG = throwableException.getMessage().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
            else
                exceptionMSG = StringDecryptor.decrypt("");

            String errorPayload = (StringDecryptor.decrypt("") + getPayloadHeader()
                    + StringDecryptor.decrypt("") + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode
                    + StringDecryptor.decrypt("") + context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName
                    + StringDecryptor.decrypt("") + context.getPackageName()
                    + StringDecryptor.decrypt("") + context.getFilesDir().getAbsolutePath()
                    + StringDecryptor.decrypt("") + deviceModel(context)
                    + StringDecryptor.decrypt("") + Build.MANUFACTURER.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + Build.PRODUCT
                    + StringDecryptor.decrypt("") + Build.MANUFACTURER.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + getTotalInternalMemory()
                    + StringDecryptor.decrypt("") + getAvailableInternalMemory()
                    + StringDecryptor.decrypt("") + URLEncoder.encode(getStackTraceString(throwableException), StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + getTimestamp()
                    + StringDecryptor.decrypt("") + URLEncoder.encode(getLogcat(null), StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + URLEncoder.encode(getLogcat(StringDecryptor.decrypt("")), StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + Settings.Secure.getString(context.getContentResolver(), StringDecryptor.decrypt(""))
                    + StringDecryptor.decrypt("") + new JSONObject()
                    + StringDecryptor.decrypt("") + getThreadInfo(thread)
                    + StringDecryptor.decrypt("") + exceptionMSG + StringDecryptor.decrypt(""))
                    + getDensityName(context) + StringDecryptor.decrypt("");

            final String mHackingPreventionURL = getHackingPreventionUrl() + StringDecryptor.decrypt("");
            final String mErrorPayload = errorPayload;

            Thread localThread = new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        TelnenorSecurity.sendHttpsPostRequest(mHackingPreventionURL, mErrorPayload);
                    } catch (Exception ignored) {
                    }
                }
            });
            localThread.start();
            localThread.join(5000);
            excHandler.uncaughtException(thread, throwableException);
        } catch (Exception ignored) {
            excHandler.uncaughtException(thread, throwableException);
        }
    }

    public static String getTotalInternalMemory() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            double bytesAvailable = stat.getBlockSizeLong() * stat.getBlockCountLong();
            double totalInternalMemorySize = bytesAvailable / (1024d * 1024d);
            return (new DecimalFormat(StringDecryptor.decrypt("")).format(totalInternalMemorySize)) + StringDecryptor.decrypt("");
        } else {
            double bytesAvailable = (double) stat.getBlockSize() * (double) stat.getBlockCount();
            double totalInternalMemorySize = bytesAvailable / (1024d * 1024d);
            return (new DecimalFormat(StringDecryptor.decrypt("")).format(totalInternalMemorySize)) + StringDecryptor.decrypt("");
        }
    }

    public static String getAvailableInternalMemory() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            double bytesAvailable = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            double availableMemorySize = bytesAvailable / (1024d * 1024d);
            return (new DecimalFormat(StringDecryptor.decrypt("")).format(availableMemorySize)) + StringDecryptor.decrypt("");
        } else {
            double bytesAvailable = (double) stat.getBlockSize() * (double) stat.getAvailableBlocks();
            double availableMemorySize = bytesAvailable / (1024d * 1024d);
            return (new DecimalFormat(StringDecryptor.decrypt("")).format(availableMemorySize)) + StringDecryptor.decrypt("");
        }
    }

    public static String getStackTraceString(Throwable ex) {
        String stackString = StringDecryptor.decrypt("");
        if (null != ex) {
            for (StackTraceElement ste : ex.getStackTrace())
                stackString += (ste.toString() + StringDecryptor.decrypt(""));
        }
        return stackString;
    }

    public static String getTimestamp() {
        final String TIMESTAMP_FMT = (StringDecryptor.decrypt(""));
        final SimpleDateFormat dateFormatter = new SimpleDateFormat(TIMESTAMP_FMT, Locale.ENGLISH);
        dateFormatter.setTimeZone(TimeZone.getTimeZone(StringDecryptor.decrypt("")));
        return dateFormatter.format(new Date());
    }

    public static String getDensityName(Context context) {
        int density = context.getResources().getDisplayMetrics().densityDpi;
        String sdpi;
        switch (density) {
            case 120:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 160:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 213:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 240:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 280:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 320:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 360:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 400:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 420:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 480:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 560:
                sdpi = StringDecryptor.decrypt("");
                break;
            case 640:
                sdpi = StringDecryptor.decrypt("");
                break;
            default:
                sdpi = StringDecryptor.decrypt("");
        }
        return sdpi;
    }

    public static JSONObject getSystemSettings(Context context) {
        JSONObject systemSettingsJson = new JSONObject();
        String value = null;
        for (Field f : Settings.System.class.getFields()) {
            if (f.isAnnotationPresent(Deprecated.class)) {
                continue;
            }
            if (f.getType() == String.class) {
                try {
                    value = Settings.System.getString(context.getContentResolver(), (String) f.get(null));
                    if (value != null) {
                        systemSettingsJson.put(f.getName(), value);
                    }
                } catch (Exception ignored) { }
            }
        }
        return systemSettingsJson;
    }

    public static String getSecureSettings(Context context) {
        JSONObject systemSettingsJson = new JSONObject();
        String value = null;
        for (Field f : Settings.Secure.class.getFields()) {
            if (f.isAnnotationPresent(Deprecated.class) || !isAuthorized(f)) {
                continue;
            }
            if (f.getType() == String.class) {
                try {
                    value = Settings.Secure.getString(context.getContentResolver(), (String) f.get(null));
                    if (value != null) {
                        systemSettingsJson.put(f.getName(), value);
                    }
                } catch (Exception ignored) {
                }
            }
        }
        return systemSettingsJson.toString();
    }

    private static boolean isAuthorized(Field f) {
        return f != null && !f.getName().startsWith(StringDecryptor.decrypt(""));
    }

    public static String getSharedPreferencesJson(Context context) {
        Map<String, SharedPreferences> sharedPrefs = new TreeMap<String, SharedPreferences>();
        sharedPrefs.put(StringDecryptor.decrypt(""), PreferenceManager.getDefaultSharedPreferences(context));
        for (String str : (null != null) ? null : new String[0])
            sharedPrefs.put(str, context.getSharedPreferences(str, Context.MODE_PRIVATE));
        JSONObject preferenceJson = new JSONObject();
        for (String id : sharedPrefs.keySet()) {
            SharedPreferences pref = sharedPrefs.get(id);
            if (pref != null) {
                Map<String, ?> kv = pref.getAll();
                if (kv != null && kv.size() > 0)
                    for (String key : kv.keySet()) {
                        if (kv.get(key) != null) {
                            try {
                                preferenceJson.put(key, kv.get(key).toString());
                            } catch (JSONException e) {
                                return null;
                            }
                        }
                    }
            }
        }
        return preferenceJson.toString();
    }

    public static String getThreadInfo(Thread thread) {
        StringBuilder result = new StringBuilder();
        if (thread != null) {
            result.append(StringDecryptor.decrypt("")).append(thread.getId()).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""));
            result.append(thread.getName()).append(StringDecryptor.decrypt("")).append(StringDecryptor.decrypt(""));
            result.append(thread.getPriority()).append(StringDecryptor.decrypt(""));
            if (thread.getThreadGroup() != null) {
                result.append(StringDecryptor.decrypt("")).append(thread.getThreadGroup().getName()).append(StringDecryptor.decrypt(""));
            }
        } else {
            result.append(StringDecryptor.decrypt(""));
        }
        return result.toString();
    }

    public static String deviceModel(Context context) {
        String manufacturer_name = Build.MANUFACTURER.toLowerCase();
        String model_number = Build.MODEL.toLowerCase();
        StringDecryptor.decrypt("");
        if (model_number.contains(manufacturer_name))
            return model_number.replace(manufacturer_name, StringDecryptor.decrypt("")).trim();
        else
            return (Build.MODEL.replaceAll(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
    }

    public static String getLogcat(String bufferName) {
        int myPid = android.os.Process.myPid();
        String myPidStr = Integer.toString(myPid) + StringDecryptor.decrypt("");

        final List<String> commandLine = new ArrayList<String>();
        commandLine.add(StringDecryptor.decrypt(""));
        if (bufferName != null) {
            commandLine.add(StringDecryptor.decrypt(""));
            commandLine.add(bufferName);
        }

        int tailCount = -1;
        List<String> logcatArgumentsList = new ArrayList<String>(Arrays.asList(logcatArguments()));
        int tailIndex = logcatArgumentsList.indexOf(StringDecryptor.decrypt(""));
        if (tailIndex > -1 && tailIndex < logcatArgumentsList.size()) {
            tailCount = Integer.parseInt(logcatArgumentsList.get(tailIndex + 1));
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                logcatArgumentsList.remove(tailIndex + 1);
                logcatArgumentsList.remove(tailIndex);
                logcatArgumentsList.add(StringDecryptor.decrypt(""));
            }
        }
        List<String> logcatBuf = new ArrayList<String>(tailCount > 0 ? tailCount : DEFAULT_TAIL_COUNT);

        commandLine.addAll(logcatArgumentsList);

        try {
            Process process = Runtime.getRuntime().exec(commandLine.toArray(new String[commandLine.size()]));

            final BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(process.getInputStream()), DEFAULT_BUFFER_SIZE_IN_BYTES);
            // Drain stderr so the process cannot block on a full pipe
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        InputStream stderr = process.getErrorStream();
                        byte[] dummy = new byte[DEFAULT_BUFFER_SIZE_IN_BYTES];
                        while (stderr.read(dummy) >= 0) {
                        }
                    } catch (IOException ignored) {
                    }
                }
            }).start();

            String line = null;
            while ((line = bufferedReader.readLine()) != null) {
                if (myPidStr == null || line.contains(myPidStr)) {
                    logcatBuf.add(line + StringDecryptor.decrypt(""));
                }
            }
        } catch (IOException ignored) {
        }
        return logcatBuf.toString();
    }

    private static String[] logcatArguments() {
        return new String[]{StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt(""),
                StringDecryptor.decrypt("")};
    }

    public static String getHackingPreventionUrl() {
        String HACKING_PREVENTION = StringDecryptor.decrypt("");
        return HACKING_PREVENTION;
    }

    public static String getPayloadHeader() {
        String CUSTOM_PAYLOAD_HEADER = StringDecryptor.decrypt("");
        return CUSTOM_PAYLOAD_HEADER;
    }

    private static final int DEFAULT_BUFFER_SIZE_IN_BYTES = 8192;
    private static final int DEFAULT_TAIL_COUNT = 100;
}
