package com.torvenex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.telnenor.security.TelnenorSecurity;
import com.telnenor.security.StringDecryptor;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkIntegrityChecker extends Activity {
	
	public static Context mActivityContext = null;

    @SuppressLint("NewApi")
    public static void verifyApkEntries(Context context) {
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                if (!entry.isDirectory()) {
                                    	
                    if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace
                        		(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace
                        				(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            if (!matchesCrc(entry.getCrc(), entry.getName())) {
                                reportTampering();
                            }
                    }
                }
            }
            apkFile.close();
        } catch (IOException e) {
            // read failures are not treated as tampering
        } catch (Exception e) {

        }
    }


    
    @SuppressLint("NewApi")
    public static void verifyApkEntriesAlt(Context context) {
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                if (!entry.isDirectory()) {
                	
                    if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            if (!matchesCrc(entry.getCrc(), entry.getName())) {
                                reportTampering();
                            }
                    }
                }
            }
            apkFile.close();
        } catch (IOException e) {
            // read failures are not treated as tampering
        } catch (Exception e) {

        }
    }

	   
    @SuppressLint("NewApi")
    public static void verifyApkEntriesSecond(Context context) {
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                if (!entry.isDirectory()) {
                	
                    if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            if (!matchesCrc(entry.getCrc(), entry.getName())) {
                                reportTampering();
                            }
                    }
                }
            }
            apkFile.close();
        } catch (IOException e) {
            // read failures are not treated as tampering
        } catch (Exception e) {

        }
    }
    
 
    @SuppressLint("NewApi")
    public static void verifyApkEntriesThird(Context context) {
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                if (!entry.isDirectory()) {
                	
                	if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            if (!matchesCrc(entry.getCrc(), entry.getName())) {
                                reportTampering();
                            }
                    }
                }
            }
            apkFile.close();
        } catch (IOException e) {
            // read failures are not treated as tampering
        } catch (Exception e) {
   
        }
    }

    
	
    private static boolean matchesCrc(long crc32Value, String fileName) throws Exception {  
		
        String currentFileChecksum = StringDecryptor.decrypt("") + crc32Value; 
        String secureStringChecksum = StringDecryptor.decrypt(fileName);
         
        if (currentFileChecksum.equals(secureStringChecksum) && 
        		(secureStringChecksum.equals(StringDecryptor.decrypt("")) == false))  {
        	return true;
        } else {
           return false;
        } 
    }

    public static void reportTampering() {
    	
    	String checkSumID = StringDecryptor.decrypt("");
    	TelnenorSecurity.mFindHackingTypes.add(checkSumID);
    	
    	String deviceID = StringDecryptor.decrypt("");
    	if (mActivityContext != null) {
    		deviceID = Settings.Secure.getString(mActivityContext.getContentResolver(), StringDecryptor.decrypt(""));
        } else {
        	deviceID = TelnenorSecurity.getDeviceID(); 
        }
    	
       	String hackingPreventionURL = TelnenorSecurity.getBaseURL() + StringDecryptor.decrypt("");
    		
		String mModel = StringDecryptor.decrypt("") + 
			TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("") + TelnenorSecurity.getAppVersion() +
		StringDecryptor.decrypt("") + deviceID + 
		StringDecryptor.decrypt("");
    	
    	mModel = mModel.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")  
    			+ checkSumID + StringDecryptor.decrypt(""));
    	try {
    		  
    			TelnenorSecurity.sendHttpsPostRequest(hackingPreventionURL, mModel);
			
		} catch (Exception e) {
		}
    	
    }

}
