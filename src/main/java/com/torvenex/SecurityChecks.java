/*
 * Detects whether the app runs under a debugger, on a rooted device or on an emulator, and records
 * one token per finding by adding it to the shared collection TelnenorSecurity.mFindHackingTypes.
 * Each of the four report methods runs the same three checks in the same order: debugger, then
 * root, then emulator. A root finding is recorded only when isRooted returns true and
 * isInstalledFromUnofficialStore returns false. Both of those methods read
 * TelnenorSecurity.mAppContext, so that field must be set before any report method is called.
 * Every match string and every token comes from
 * q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7.
 */
package com.torvenex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.telnenor.security.TelnenorSecurity;
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

// Security checks that record detected hacking types in TelnenorSecurity.mFindHackingTypes

public class SecurityChecks {


    /**
     * Appends up to three tokens to TelnenorSecurity.mFindHackingTypes, one for each check that
     * fires. Whether calling it again adds the same tokens twice depends on the collection type
     * behind mFindHackingTypes.
     */
    public static void reportHackingTypes(Context context)
    {
        String reportingDomain = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String applicationName = reportingDomain + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String baseURL = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String normalAccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getAppVersion();
        normalAccessToken = normalAccessToken + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getDeviceID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

        // The debugger check is a single platform query, and a hit here does not stop the root and
        // emulator checks from running.
        if (isDebuggerAttached()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);


        }
        // isRooted runs first and may start shell processes; because && short-circuits, the
        // installer lookup happens only on a device already judged rooted.
        if (isRooted()&& !isInstalledFromUnofficialStore() ) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

            TelnenorSecurity.mFindHackingTypes.add(token);
        }
        // The emulator check reads only static Build fields, so it adds no I/O and runs regardless
        // of the earlier results.
        if (isEmulator()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

            TelnenorSecurity.mFindHackingTypes.add(token);
        }

    }


    /**
     * Runs the same three checks, in the same order and under the same root condition, as
     * reportHackingTypes.
     */
    public static void reportHackingTypesSecondary(Context context)
    {
        String reportingDomain = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String applicationName = reportingDomain + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String baseURL = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String normalAccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getAppVersion();
        normalAccessToken = normalAccessToken + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getDeviceID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

        if (isDebuggerAttached()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);


        }
        if (isRooted()&& !isInstalledFromUnofficialStore()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

            TelnenorSecurity.mFindHackingTypes.add(token);
        }
        if (isEmulator()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

            TelnenorSecurity.mFindHackingTypes.add(token);
        }

    }


    /**
     * Runs the same three checks, in the same order and under the same root condition, as
     * reportHackingTypes.
     */
    public static void reportHackingTypesTertiary(Context context)
    {
        String reportingDomain = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String applicationName = reportingDomain + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String baseURL = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String normalAccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getAppVersion();
        normalAccessToken = normalAccessToken + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getDeviceID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

        if (isDebuggerAttached()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);


        }
        if (isRooted()&& !isInstalledFromUnofficialStore()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);

        }
        if (isEmulator()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);

        }

    }


    /**
     * Runs the same three checks, in the same order and under the same root condition, as
     * reportHackingTypes.
     */
    public static void reportHackingTypesQuaternary(Context context)
    {

        String reportingDomain = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String applicationName = reportingDomain + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String baseURL = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
        String normalAccessToken = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getAppVersion();
        normalAccessToken = normalAccessToken + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getDeviceID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

        if (isDebuggerAttached()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);


        }
        if (isRooted()&& !isInstalledFromUnofficialStore()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);

        }
        if (isEmulator()) {
            String token = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
            TelnenorSecurity.mFindHackingTypes.add(token);

        }

    }

    /**
     * Returns true only when the installer package name recorded for this app contains one of
     * three listed substrings.
     */
    public static boolean isInstalledFromUnofficialStore() {

        if(isPlayStoreCheckNeeded()) {

            // Looks up the installer of this app's own package through
            // TelnenorSecurity.mAppContext, which must already be initialised.
            String installationSource = TelnenorSecurity.mAppContext.getPackageManager().getInstallerPackageName(TelnenorSecurity.mAppContext.getPackageName());
            if (installationSource == null) {
                // No installer recorded for this app
                return false;
            }
            // On API 24 and above, an exact match with one listed installer name returns false
            // before the substring test. That name is therefore never reported as unofficial
            // there, even if it contains one of the substrings.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N
                && installationSource.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
                return false;
            }
            return installationSource.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) || installationSource.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) || installationSource.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));
        }else{
            return false;
        }
    }

    /**
     * Always returns true, so the installer lookup in isInstalledFromUnofficialStore always runs
     * and its else branch is never taken.
     */
    private static boolean isPlayStoreCheckNeeded() {
        return true;
    }

    /**
     * Short-circuit OR over static Build fields that returns true at the first match among
     * fingerprint prefixes, model and manufacturer substrings, and an exact product value. The
     * brand prefix counts only when the device name also starts with its own listed prefix.
     */
    public static boolean isEmulator()
    {
        /*Retrieve information about Build.FINGERPRINT, Build.MODEL, Build.MANUFACTURER, Build.BRAND,
          Build.DEVICE, Build.PRODUCT and see if they match any emulator value.*/

        return Build.FINGERPRINT.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                || Build.FINGERPRINT.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                || Build.MODEL.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                || Build.MODEL.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                || Build.MODEL.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                || Build.MANUFACTURER.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))
                || (Build.BRAND.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")) && Build.DEVICE.startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))
                || q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("").equals(Build.PRODUCT);


    }



    /**
     * Reflects only whether a debugger is connected at the moment of the call; the initial false
     * is always replaced by the platform result.
     */
    public static boolean isDebuggerAttached() {
        boolean sDebuggerAttached = false;

        sDebuggerAttached = android.os.Debug.isDebuggerConnected();

        return sDebuggerAttached;
    }


    /**
     * Runs nine stages in order and returns true at the first hit: build tags, fixed paths,
     * directories from an environment path list, installed packages, file creation, then four
     * shell commands. Later and costlier stages run only when every earlier stage found nothing.
     */
    public static  boolean isRooted() {
        // get from build info
        String buildTags = android.os.Build.TAGS;
        // The null guard lets a missing tag string fall through to the file checks instead of
        // throwing.
        if (buildTags != null && buildTags.contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            return true;
        }
        // check whether any of the listed paths exists
        String[] rootPaths = { q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
            q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
        };
        // A path that does not exist, or that the app cannot see, yields false and the loop moves
        // on to the next entry.
        for (String path : rootPaths) {
            if ((new File(path)).exists()) {
                return true;
            }
        }

        // look for a file in every directory of an environment path list
        for (String pathDir : System.getenv(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).split(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {
            // Joins each directory from the split list with one listed file name; for example,
            // directory entry d and name n test the file d/n.
            File file = new File(pathDir, q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));
            if (file.exists()) {
                return true;
            }
        }


        // check installed package names against the listed names
        List<ApplicationInfo> packages;
        PackageManager pm = TelnenorSecurity.mAppContext .getPackageManager();
        // Fetches every installed application. Each package name is tested by substring, so a
        // listed entry also matches any longer name that contains it. With P packages this makes
        // up to 6·P contains calls.
        packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
        String[] str = new String[]{q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")};
        for (ApplicationInfo packageInfo : packages) {
            for (int i = 0; i < str.length; i++) {
                if (packageInfo.packageName.contains(str[i])) {

                    return true;
                }
            }
        }

        // check whether a file can be created at any of the listed paths
        try {
            // The try wraps the whole loop, so the first path that throws ends this stage and
            // skips the remaining paths.
            String[] rootedFilePaths = { q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
            };
            for (String path : rootedFilePaths) {
                // createNewFile returns true only when it creates a file that did not exist, so a
                // success means the app could write at that location. The created file is left in
                // place.
                if ((new File(path)).createNewFile()) {
                    return true;
                }
            }
        } catch (Exception e) {
        }

        // Now, run shell commands and inspect their output

        // any output from this command counts as a hit
        Process process;
        try {
            // The single-string form of exec splits the text on whitespace into a command and its
            // arguments. Any exception, such as a missing command, is swallowed and the next stage
            // runs.
            process = Runtime.getRuntime().exec(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            // readLine blocks until the process prints its first line or closes its output. One
            // line is enough to return true, and that path returns before waitFor and destroy are
            // called.
            if (in.readLine() != null) {

                return true;
            }
            // Reached only when the command printed nothing; waitFor lets the process finish
            // before destroy releases it.
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
        }

        // any output from this command counts as a hit

        try {
            // The array form passes its three elements as program and arguments without any
            // whitespace splitting.
            process = Runtime.getRuntime().exec(new String[]{q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")});
            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));

            if (in.readLine() != null) {

                return true;
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
        }

        // scan the command output lines for a keyword
        try {
            process = Runtime.getRuntime().exec(new String[]{q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")});

            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            // Reads the output line by line until the end of the stream. Each line is lowercased
            // before the substring test, so upper- or mixed-case output still matches a lowercase
            // keyword.
            while ((line = in.readLine()) != null) {

                if (line!=null && line.toLowerCase().contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

                    return true;
                }
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
        }

        // scan the command output lines for a keyword
        try {
            // Applies the same line-by-line, lowercased keyword scan as the previous stage to this
            // command's output.
            process = Runtime.getRuntime().exec(new String[]{q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""),
                    q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")
                ,q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")});

            BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = in.readLine()) != null) {

                if (line!=null && line.toLowerCase().contains(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

                    return true;
                }
            }
            process.waitFor();
            process.destroy();
        } catch (Exception e) {
        }


        // Reached only when no stage found a hit, including stages that threw and were ignored.
        return false;
    }
    
}
