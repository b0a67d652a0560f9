/*
 * Checks the installed app's own APK by comparing the stored CRC-32 of chosen zip entries against
 * checksum text obtained by passing entry names through StringDecryptor. Each scan method opens
 * the archive at the application info's sourceDir and walks its non-directory entries. Each name
 * goes through an ordered chain of prefix, suffix and exact-name tests, and a matching entry goes
 * to one of two comparison helpers, sometimes after two replacements rewrite its name. A failed
 * comparison calls reportTampering, which records a decrypted identifier in a shared collection
 * and posts an HTTPS request with app and device identifiers. The four decryptString-based scans
 * use matchesExpectedCrc and the four decrypt-based scans use matchesCrc; each scan reads the
 * static mAppContext of the security class, so that must be set before any scan runs.
 */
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

/**
 * Every method here is static, so callers run the checks without creating or starting this
 * Activity.
 */
public class ApkIntegrityChecker extends Activity {
	/**
	 * Optional context used only by reportTampering: when non-null, the device ID is read from
	 * Settings.Secure through its content resolver; when null, the security class supplies the ID
	 * instead.
	 */
	public static Context mActivityContext = null;

    // Check the CRC of each entry in the APK file
    @SuppressLint("NewApi")
    public static void checkApkEntryCrcs(Context context) {
        // Get the path to the APK file
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

        // Both catch blocks are empty, so an unreadable archive or an exception thrown by a
        // decryptor or comparison ends the scan quietly, without reporting tampering and without
        // checking the remaining entries.
        try {
            // ZipFile reads the archive's central directory, which is where the per-entry CRC
            // values used below come from; no entry data is decompressed by this scan.
            ZipFile zipFile = new ZipFile(apkPath);
            // Entries come back in central-directory order; the order does not matter, since each
            // entry is judged on its own.
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directory entries carry no content, so only file entries are checked.
                if (!entry.isDirectory()) {
                      // The branches form an else-if chain, so an entry is checked by the first
                      // test it passes and by no other; reordering the tests changes which
                      // comparison an entry receives.
                      if (entry.getName().startsWith(StringDecryptor.decryptString(""))
					            		&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          // The CRC is taken from the archive's record for the entry, not computed
                          // from its bytes; ZipEntry returns -1 when the CRC is unknown, which
                          // then becomes the text "-1" in the comparison.
                          long expectedCrc = entry.getCrc();
                        // The name is rewritten by two chained replacements before lookup, so the
                        // comparison helper receives the transformed name rather than the raw
                        // entry path.
                        if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
                    // Handle tampering detection
                    reportTampering();

                }
                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)) {
                          // This branch needs only the prefix test, so it takes entries that
                          // passed the prefix here but failed the earlier prefix-and-suffix test.
                          long expectedCrc = entry.getCrc();
	                    // Same two-step rewrite of the name as the first branch before the
	                    // comparison.
	                    if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
	                                              // Handle tampering detection

                            reportTampering();

                }
	                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          // Entries in this branch are looked up by their unchanged name.
                          long expectedCrc = entry.getCrc();
                        // A false result from matchesExpectedCrc, whether from a differing CRC or
                        // from the excluded value, reports tampering.
                        if (!matchesExpectedCrc(expectedCrc,(entry.getName()))) {
                    // Handle tampering detection
                    reportTampering();

                }
                      } else if(entry.getName().equals(StringDecryptor.decryptString(""))){

                          // Exact-name match: this branch covers one specific entry, also looked
                          // up by its unchanged name.
                          long expectedCrc = entry.getCrc();
                    	// Each mismatch triggers its own reportTampering call, so one scan can
                    	// record and send several reports.
                    	if (!matchesExpectedCrc(expectedCrc, entry.getName())) {
                    	      // Handle tampering detection
                    		reportTampering();

                    	  }
                      }
                    }
            }
            // Closing releases the archive's file handle once every entry has been visited.
            zipFile.close();
        } catch (IOException e) {


        } catch (Exception e) {

		}
    }
    /**
     * Runs the same scan as checkApkEntryCrcs with the same tests and matchesExpectedCrc; the
     * annotation only silences Android lint's API-level warning and has no effect at run time.
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntryCrcs(Context context) {
        // Get the path to the APK file
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

        // As in the other scans, any exception simply stops the loop and nothing is reported for
        // the entries not yet visited.
        try {
            ZipFile zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directories are skipped before the name tests.
                if (!entry.isDirectory()) {
                	  // First of four ordered tests; only the first passing test decides how the
                	  // entry's CRC is compared.
                	  if (entry.getName().startsWith(StringDecryptor.decryptString(""))
					            		&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          // The recorded CRC is an unsigned 32-bit value held in a long, so its
                          // text form is plain decimal digits, for example 3421780262.
                          long expectedCrc = entry.getCrc();
                        // With that example, matchesExpectedCrc builds a decrypted prefix followed
                        // by "3421780262" and requires the decrypted form of the rewritten name to
                        // equal it exactly.
                        if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
                    // Handle tampering detection
                    reportTampering();

                }
                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)) {
                          // Prefix-only branch, reached only by entries the first test rejected.
                          long expectedCrc = entry.getCrc();
	                    if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
	                                              // Handle tampering detection

                            reportTampering();

                }
	                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          // Unchanged-name lookup for entries passing this prefix-and-suffix pair.
                          long expectedCrc = entry.getCrc();
                        if (!matchesExpectedCrc(expectedCrc,(entry.getName()))) {
                    // Handle tampering detection
                    reportTampering();

                }
                      } else if(entry.getName().equals(StringDecryptor.decryptString(""))){

                          // Exact-name branch for a single entry.
                          long expectedCrc = entry.getCrc();
                    	if (!matchesExpectedCrc(expectedCrc, entry.getName())) {
                    	      // Handle tampering detection
                    		reportTampering();

                    	  }
                      }
                    }
            }
            // Close on the normal path after the loop.
            zipFile.close();
        } catch (IOException e) {


        } catch (Exception e) {

		}
    }
    /**
     * Same scan again, using decryptString and matchesExpectedCrc with the same branch order.
     */
    @SuppressLint("NewApi")
    public static void scanApkEntryCrcs (Context context) {
        // Get the path to the APK file
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

        // Errors while opening or reading the archive are swallowed like the other scans.
        try {
            ZipFile zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                if (!entry.isDirectory()) {
                    // First passing test wins; the tests are evaluated top to bottom for each
                    // entry.
                    if (entry.getName().startsWith(StringDecryptor.decryptString(""))
					            		&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          // CRC comes from the archive's entry record.
                          long expectedCrc = entry.getCrc();
                        // The name is transformed by two replacements, then checked against its
                        // decrypted checksum.
                        if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
                    // Handle tampering detection
                    reportTampering();

                }
                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)) {
                          long expectedCrc = entry.getCrc();
	                    if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
	                                              // Handle tampering detection

                            reportTampering();

                }
	                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          // No rewrite here: the entry's own name is passed to the helper.
                          long expectedCrc = entry.getCrc();
                        if (!matchesExpectedCrc(expectedCrc,(entry.getName()))) {
                    // Handle tampering detection
                    reportTampering();

                }
                      } else if(entry.getName().equals(StringDecryptor.decryptString(""))){

                          // Exact-name check for one entry.
                          long expectedCrc = entry.getCrc();
                    	if (!matchesExpectedCrc(expectedCrc, entry.getName())) {
                    	      // Handle tampering detection
                    		reportTampering();

                    	  }
                      }
                    }
            }
            zipFile.close();
        } catch (IOException e) {


        } catch (Exception e) {

		}
    }
    /**
     * Fourth copy of the decryptString-based scan; it differs from the others only in its name.
     */
    @SuppressLint("NewApi")
    public static void inspectApkEntryCrcs (Context context) {
        // Get the path to the APK file
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

        try {
            ZipFile zipFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                // Directory entries are ignored.
                if (!entry.isDirectory()) {
                    // Ordered branch chain as in the other scans.
                    if (entry.getName().startsWith(StringDecryptor.decryptString(""))
					            		&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          long expectedCrc = entry.getCrc();
                        // Two chained replacements feed the rewritten name to matchesExpectedCrc.
                        if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
                    // Handle tampering detection
                    reportTampering();

                }
                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)) {
                          // Prefix-only fallback after the first branch.
                          long expectedCrc = entry.getCrc();
	                    if (!matchesExpectedCrc(expectedCrc, (entry.getName().replace(StringDecryptor.decryptString("")
					            		, StringDecryptor.decryptString("")).replace(StringDecryptor.decryptString(""), StringDecryptor.decryptString("")))
					            		)) {
	                                              // Handle tampering detection

                            reportTampering();

                }
	                      }else if (entry.getName().startsWith(StringDecryptor.decryptString("")
					            		)&& entry.getName().endsWith(StringDecryptor.decryptString(""))) {
                          // Raw-name comparison.
                          long expectedCrc = entry.getCrc();
                        if (!matchesExpectedCrc(expectedCrc,(entry.getName()))) {
                    // Handle tampering detection
                    reportTampering();

                }
                      } else if(entry.getName().equals(StringDecryptor.decryptString(""))){

                          // Exact-name comparison.
                          long expectedCrc = entry.getCrc();
                    	if (!matchesExpectedCrc(expectedCrc, entry.getName())) {
                    	      // Handle tampering detection
                    		reportTampering();

                    	  }
                      }
                    }
            }
            // Archive closed after the full walk.
            zipFile.close();
        } catch (IOException e) {


        } catch (Exception e) {

		}
    }

    /**
     * Same walk as the earlier scans, but every string goes through StringDecryptor.decrypt and
     * comparison goes through matchesCrc.
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntries(Context context) {
        // The path comes from the security class's application context; the context argument is
        // not read.
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            // Opening reads the central directory, which supplies each entry's recorded CRC.
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                // Only file entries reach the name tests.
                if (!entry.isDirectory()) {
                                    	
                    // Else-if chain: an entry is checked at most once, by the first test it
                    // passes.
                    if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        // The name is rewritten by two replacements, then its CRC is compared
                        // through matchesCrc.
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            // Each failed comparison records and sends a separate report.
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        // Prefix-only branch with the same two-replacement rewrite.
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace
                        		(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace
                        				(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        // Entry checked under its unchanged name.
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            // Exact-name branch for a single entry.
                            if (!matchesCrc(entry.getCrc(), entry.getName())) {
                                reportTampering();
                            }
                    }
                }
            }
            // Reached only when the loop finishes without an exception.
            apkFile.close();
        } catch (IOException e) {
            // read failures are not treated as tampering
        } catch (Exception e) {

        }
    }


    
    /**
     * Identical to verifyApkEntries in tests, rewrites and helper.
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntriesAlt(Context context) {
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            // Archive opened from the same sourceDir path.
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                // Directory entries are skipped.
                if (!entry.isDirectory()) {
                	
                    // First passing test decides the comparison for the entry.
                    if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        // Prefix-only branch; its rewrite is the same two-step replacement as the
                        // first branch.
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        // Unchanged-name lookup.
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            // Exact-name lookup.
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

	   
    /**
     * Another copy of the decrypt-based scan with the same steps.
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntriesSecond(Context context) {
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                // Only file entries are compared.
                if (!entry.isDirectory()) {
                	
                    // Tests run top to bottom and stop at the first one that passes.
                    if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        // Rewritten-name comparison for prefix-only matches.
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        // Raw-name comparison.
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            // Exact-name comparison.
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
    
 
    /**
     * Last copy of the decrypt-based scan, with the same branch order and matchesCrc.
     */
    @SuppressLint("NewApi")
    public static void verifyApkEntriesThird(Context context) {
        String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;
        try {
            ZipFile apkFile = new ZipFile(apkPath);
            Enumeration<? extends ZipEntry> entries = apkFile.entries();

            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                // Directories are skipped.
                if (!entry.isDirectory()) {
                	
                	// Ordered else-if chain as above.
                	if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        if (!matchesCrc(entry.getCrc(), entry.getName()
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""))
                                .replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
                        // Prefix-only branch using the rewritten name.
                        if (!matchesCrc(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
                            reportTampering();
                        }
                    } else if (entry.getName().startsWith(StringDecryptor.decrypt(""))
                            && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
                        // Raw-name comparison.
                        if (!matchesCrc(entry.getCrc(), entry.getName())) {
                            reportTampering();
                        }
                    } else if (entry.getName().equals(StringDecryptor.decrypt(""))) {
                            // Exact-name comparison.
                            if (!matchesCrc(entry.getCrc(), entry.getName())) {
                                reportTampering();
                            }
                    }
                }
            }
            // Close after a completed walk.
            apkFile.close();
        } catch (IOException e) {
            // read failures are not treated as tampering
        } catch (Exception e) {
   
        }
    }

    
	
    /**
     * Returns true only when the decrypted value for the name equals a decrypted prefix followed
     * by the decimal CRC, and that value is not the decrypted exclusion value; any other result
     * counts as a mismatch.
     */
    private static boolean matchesCrc(long crc32Value, String fileName) throws Exception {  
		
        // Concatenating a long writes it in decimal, so a CRC of 305419896 gives the decrypted
        // prefix followed by "305419896".
        String currentFileChecksum = StringDecryptor.decrypt("") + crc32Value; 
        // The entry name itself is the input to decrypt, so the expected checksum depends wholly
        // on what the decryptor yields for that name.
        String secureStringChecksum = StringDecryptor.decrypt(fileName);
         
        // The second test makes a result equal to the exclusion value fail even when the texts
        // match.
        if (currentFileChecksum.equals(secureStringChecksum) && 
        		(secureStringChecksum.equals(StringDecryptor.decrypt("")) == false))  {
        	// Match: the caller does not report this entry.
        	return true;
        } else {
           // Mismatch: the caller reports tampering.
           return false;
        } 
    }


    // Check if the entry's CRC matches the checksum stored under the file name
    private static boolean matchesExpectedCrc(long crc32Value, String fileName) throws Exception {
        // Same construction as matchesCrc, but through decryptString; a CRC of 1 gives the
        // decrypted prefix followed by "1".
        String currentFileChecksum = StringDecryptor.decryptString("") + crc32Value;
        // The expected checksum is whatever decryptString returns for the name passed in, raw or
        // rewritten by the caller.
        String secureStringChecksum = StringDecryptor.decryptString(fileName);
        // Compare the calculated checksum with the expected one
        return (currentFileChecksum.equals(secureStringChecksum) && !(secureStringChecksum.equals(StringDecryptor.decryptString(""))));
    }

    // Handle tampering detection: record it and report it to the remote server
    public static void reportTampering() {
    	// Identifier for this kind of finding; it is both stored locally and inserted into the
    	// outgoing payload.
    	String checkSumID = StringDecryptor.decryptString("");
    	// The finding is added to the shared collection before any network work, so it stays
    	// recorded even if the request below fails.
    	TelnenorSecurity.mFindHackingTypes.add(checkSumID);
    	StringDecryptor.decryptString("");

	//Get device ID
	String deviceId;
	// The static Activity context, when present, is preferred for reading the device ID.
	if (mActivityContext != null){
		// Settings.Secure.getString reads the secure setting whose key is the decrypted string.
		deviceId = Settings.Secure.getString(mActivityContext.getContentResolver(),
	   StringDecryptor.decryptString(""));

		}else {
			// Fallback when no Activity context has been assigned.
			deviceId = TelnenorSecurity.getDeviceID();
		}

	//Prepare the message to send to the remote server
	String hackingPreventionURL = TelnenorSecurity.getBaseURL() + StringDecryptor.decryptString("");
	// The payload is built by concatenating decrypted separators with the application GUID, the
	// app version and the device ID, in that order.
	String protectionPayload = StringDecryptor.decryptString("") + TelnenorSecurity.getApplicationGUID()
	        + StringDecryptor.decryptString("") + TelnenorSecurity.getAppVersion()
	        + StringDecryptor.decryptString("") + deviceId
	        + StringDecryptor.decryptString("");
	// A decrypted placeholder in the payload is replaced by the finding's identifier, wrapped
	// between two decrypted strings.
	protectionPayload = protectionPayload.replace(StringDecryptor.decryptString(""),
	        StringDecryptor.decryptString("") + checkSumID + StringDecryptor.decryptString(""));

    //Send message to remote server
    try {
	                // Exceptions from the request are caught and ignored, so a failed send does
	                // not stop the scan that called this method.
	                TelnenorSecurity.sendHttpsPostRequest(hackingPreventionURL, protectionPayload);

	            } catch (Exception ex) {
			    }
		}}
