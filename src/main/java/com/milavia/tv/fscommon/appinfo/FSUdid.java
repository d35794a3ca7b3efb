/*
 * Produces one device identifier per process and keeps copies in three stores: a system setting, a
 * shared-preferences file and a properties file under the work root. init loads an existing value,
 * trying the system setting first and then reconciling the preference and file copies. Only when
 * none is found does it generate a new id and write it to all three. The value stays in memory, so
 * later init calls do nothing and get returns it, or an empty string if init never produced one.
 * Each storage step swallows its own exceptions, so an unavailable store just drops out of the
 * chain.
 */
package com.milavia.tv.fscommon.appinfo;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.text.TextUtils;

import com.milavia.tv.fscommon.config.FSDirManager;
import com.milavia.tv.fscommon.util.FSDigest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.Properties;

public class FSUdid {

    private final String PERSIST_UDID_FILE = ".fudid";

    private final String PERSIST_UDID_KEY  = "fudid";

    private String                strUDID    = null;

    private SharedPreferences     sp         = null;

    private static final String   PREF_FUDID = "fudid";

    private static FSUdid instance;

    public static FSUdid getInstance() {
        if (instance == null) {
            instance = new FSUdid();
        }
        return instance;
    }

    public FSUdid() {
    }

    @SuppressLint("InlinedApi")
    public void init(Context context, String MAC, String androidId) {
        // Once an id is held, repeated init calls return at once, so only the first successful
        // call's MAC and Android id matter.
        if (null != strUDID) {
            return;
        }
        try {
            // sp must be set before load runs, because loadFromPreference and persistToPreference
            // read it; if this fails sp stays null and both preference steps yield nothing.
            sp = context.getSharedPreferences(PREF_FUDID, Context.MODE_MULTI_PROCESS);
        } catch (Exception e) {
        }

        try {
            strUDID = load(context);
            if (null != strUDID) {
                return;
            }
            strUDID = generate(MAC, androidId);
            persist(context, strUDID);
        } catch (Exception e) {
        }
    }

    public String get() {
        if (null != strUDID) {
            return strUDID;
        } else {
            return "";
        }
    }

    private String generate(String MAC, String androidId) {
        // When both inputs pass validation the id is the hash of the Android id followed by the
        // MAC, so it is stable for the device; otherwise it hashes a random 64-bit number printed
        // in hex, so it differs on every generation.
        if (isValidAndroidId(androidId) && isValidMAC(MAC)) {
        	 return FSDigest.md5(androidId + MAC);
        } else {
            SecureRandom random = new SecureRandom();
            String value = new BigInteger(64, random).toString(16);
            return FSDigest.md5(value);
            
        }
    }

    private boolean isValidAndroidId(String androidId) {
        // Rejects null and one fixed value; any other string, including an empty one, counts as
        // valid.
        return androidId != null && !TextUtils.equals(androidId, "9774d56d682e549c") ? true : false;
    }

    private boolean isValidMAC(String MAC) {
        return MAC != null && (!TextUtils.equals(MAC, "020000000000")) ? true : false;
    }

    private String readFudidFromSystemSetting(Context context) {
        String udid = null;
        try {
            udid = Settings.System.getString(context.getContentResolver(), "visco_udid");
        } catch (Exception e) {

        }

        return udid;
    }

    private void setFudidToSystemSetting(Context context, String udid) {
        try {
            Settings.System.putString(context.getContentResolver(), "visco_udid", udid);
        } catch (Exception e) {

        }
    }

    private String load(Context context) {
        String udid = readFudidFromSystemSetting(context);
        // A value in the system setting wins outright, and the preference and file copies are then
        // neither read nor updated.
        if (udid != null) {
            return udid;
        }

        try {
            String udidPrefs = loadFromPreference();
            String udidFile = loadFromPersistFiles();

            // The preference copy wins: if the file copy is missing or differs it is overwritten
            // with the preference value, and with only a file copy the preference is restored from
            // it. When neither exists null is returned and init generates a new id.
            if (udidPrefs != null) {
                if (udidFile != null) {
                    if (!udidPrefs.equals(udidFile)) {
                        persistToPersistFiles(udidPrefs);
                    }
                } else {
                    persistToPersistFiles(udidPrefs);
                }
                udid = udidPrefs;
            } else if (udidFile != null) {
                persistToPreference(udidFile);
                udid = udidFile;
            }

        } catch (Exception e) {

        }

        return udid;
    }

    private String loadFromPreference() {
        String udidPrefs = null;
        try {
            udidPrefs = sp.getString("fudid", null);
        } catch (Exception e) {

        }
        return udidPrefs;
    }

    private String loadFromPersistFiles() {
        String workRoot = FSDirManager.instance().getWorkPath(FSDirManager.WorkDir.ROOT);
        if (workRoot == null) {
            return null;
        }

        // The file sits directly under the work root; an unknown root or an absent file counts as
        // no stored copy.
        File udidFile = new File(workRoot + "/" + PERSIST_UDID_FILE);
        if (!udidFile.exists()) {
            return null;
        }

        FileInputStream in = null;
        String udid = null;
        try {
            in = new FileInputStream(udidFile);
            Properties prop = new Properties();
            prop.load(in);
            udid = prop.getProperty(PERSIST_UDID_KEY, null);
        } catch (Exception e) {
            udid = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
        }
        return udid;
    }

    private void persist(Context context, String udid) {
        // Writes the same value to every store; each write fails on its own without stopping the
        // others.
        setFudidToSystemSetting(context, udid);
        persistToPreference(udid);
        persistToPersistFiles(udid);
    }

    private void persistToPreference(String udid) {
        if (sp == null) {
            return;
        }
        try {
            SharedPreferences.Editor editor = sp.edit();
            editor.putString(PERSIST_UDID_KEY, udid);
            // commit writes synchronously, so the preference is stored before init returns.
            editor.commit();

        } catch (Exception e) {

        }
    }

    private void persistToPersistFiles(String udid) {
        String workRoot = FSDirManager.instance().getWorkPath(FSDirManager.WorkDir.ROOT);
        if (workRoot == null) {
            return;
        }
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(workRoot + "/" + PERSIST_UDID_FILE);
            Properties prop = new Properties();
            prop.setProperty(PERSIST_UDID_KEY, udid);
            prop.store(out, "examplemedia persistent udid");
            out.close();
        } catch (Exception e) {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception e1) {
                }
            }
        }
    }

}
