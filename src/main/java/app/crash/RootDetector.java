/*
 * Reports whether the device looks rooted by trying three checks in turn: a test-keys build tag, a
 * Superuser.apk file under /system/app, and whether running which for su prints anything. Errors
 * in the file and process checks count as not rooted and are logged only when debug is enabled.
 */
package app.crash;

import android.os.Build;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import util.Utility;

public abstract class RootDetector {

    private static final String tag = Config.tagPrefix + "RootDetector";

    private static final String[] whichCommand = new String[]{"/system/xbin/which", "su"};

    private static final File superuserApk = new File("/system/app/Superuser.apk");

    private static boolean hasTestKeys() {
        String buildTags = Build.TAGS;
        return buildTags != null && buildTags.contains("test-keys");
    }

    private static boolean hasSuperuserApk() {
        try {
            return superuserApk.exists();
        } catch (Exception e) {
            if (Config.debugEnabled) {
                Utility.logException(tag, superuserApk.toString(), e);
            }
            return false;
        }

    }

    private static boolean hasSuBinary() {
        Process process;
        try {
            // If exec throws, for example because the which binary is absent, the check reports
            // false without logging.
            process = Runtime.getRuntime().exec(whichCommand);
        } catch (Exception e) {
            return false;
        }

        BufferedReader reader = null;
        try {
            List<String> output = new ArrayList<String>();
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while ((line = reader.readLine()) != null) {
                output.add(line);
            }
            // Any output counts: a single printed path gives true, while empty output gives false.
            return output.size() > 0;
        } catch (Exception e) {
            if (Config.debugEnabled) {
                Utility.logException(tag, "unable to read response from 'which' command", e);
            }
            return false;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeError) {
                    if (Config.debugEnabled) {
                        Utility.logException(tag, "unable to close stream", closeError);
                    }
                }
            }
            // Runs on every path once the process has started, including read failures, so the
            // child process is always destroyed.
            process.destroy();
        }
    }

    /**
     * @return true if one of the root-checks returns true.
     */
    public static boolean isRooted() {
        // Ordered cheapest first; short-circuiting skips spawning a process when an earlier check
        // already matched.
        return hasTestKeys() || hasSuperuserApk() || hasSuBinary();
    }
}
