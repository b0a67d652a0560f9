/*
 * Scans the installed APK as a zip archive and compares the stored CRC of selected file entries
 * with a value recovered by decrypting each entry's own name, reporting each mismatch. Each of the
 * four public scan methods opens the archive path taken from TelnenorSecurity.mAppContext. It
 * walks every non-directory entry through the same four ordered name tests and hands matches to
 * verifyEntryChecksum. A failed check calls reportTampering, which records a marker in
 * TelnenorSecurity.mFindHackingTypes and posts the application GUID, app version and a device ID
 * over HTTPS. Entries that match no test are not checked.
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

public class ApkIntegrityActivity extends Activity {

	/**
	 * Optional context used only by reportTampering. When set, the device ID is read from
	 * Settings.Secure through its content resolver; when null, TelnenorSecurity.getDeviceID()
	 * supplies it instead.
	 */
	public static Context mActivityContext = null;

	/**
	 * Checks every non-directory entry that passes one of four name tests, and the other three
	 * public scan methods run the same steps. Reporting happens per failing entry, so three bad
	 * entries give three reports and three posts.
	 */
	@SuppressLint("NewApi")
	public static void checkApkEntries(Context aAppActivity) {
		// The path comes from TelnenorSecurity.mAppContext rather than the argument, so that field
		// must be set first. This line sits outside the try, so a null there throws out of the
		// method.
		String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(apkPath);

			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (!entry.isDirectory()) {
					// The tests are ordered and each one ends in continue, so an entry is checked
					// at most once, by the first test it passes. Reordering them changes which
					// rewriting of the name is verified.
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
						// The two chained replace calls turn the entry name into the token that
						// verifyEntryChecksum decrypts, so the name itself carries the expected
						// CRC.
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					// Unlike the first two tests, these last two pass the entry name unchanged.
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}

					if (entry.getName().equals(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}
				}
			}
			// This is reached only when the walk finishes. An exception from opening the archive
			// or from verifyEntryChecksum jumps to the catch blocks below, which end the scan with
			// no report for the entry in hand and no check of later entries.
			zipFile.close();
		} catch (IOException ioExcep) {
			// Ignore
		} catch (Exception e) {
			// Ignore
		}
	}

	/**
	 * Runs the same archive scan as checkApkEntries, step for step.
	 */
	@SuppressLint("NewApi")
	public static void scanApkEntries(Context aAppActivity) {
		String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(apkPath);

			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (!entry.isDirectory()) {
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}

					if (entry.getName().equals(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}
				}
			}
			zipFile.close();
		} catch (IOException ioExcep) {
			// Ignore
		} catch (Exception e) {
			// Ignore
		}
	}

	/**
	 * Runs the same archive scan as checkApkEntries, step for step.
	 */
	@SuppressLint("NewApi")
	public static void verifyApkEntries(Context aAppActivity) {
		String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(apkPath);

			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (!entry.isDirectory()) {
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}

					if (entry.getName().equals(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}
				}
			}
			zipFile.close();
		} catch (IOException ioExcep) {
			// Ignore
		} catch (Exception e) {
			// Ignore
		}
	}

	/**
	 * Runs the same archive scan as checkApkEntries, step for step.
	 */
	@SuppressLint("NewApi")
	public static void inspectApkEntries(Context aAppActivity) {
		String apkPath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {
			@SuppressWarnings("resource")
			ZipFile zipFile = new ZipFile(apkPath);

			Enumeration<? extends ZipEntry> entries = zipFile.entries();
			while (entries.hasMoreElements()) {
				ZipEntry entry = entries.nextElement();
				if (!entry.isDirectory()) {
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))) {
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					if (entry.getName().startsWith(StringDecryptor.decrypt(""))) {
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName().replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")))) {
							reportTampering();
						}
						continue;
					}
					if (entry.getName().startsWith(StringDecryptor.decrypt("")) && entry.getName().endsWith(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}

					if (entry.getName().equals(StringDecryptor.decrypt(""))){
						if (!verifyEntryChecksum(entry.getCrc(), entry.getName())) {
							reportTampering();
						}
						continue;
					}
				}
			}
			zipFile.close();
		} catch (IOException ioExcep) {
			// Ignore
		} catch (Exception e) {
			// Ignore
		}
	}

	// Compares an entry's CRC with the expected value that the entry name resolves to.
	private static boolean verifyEntryChecksum(long checksum, String stringWithCheckSum) throws Exception {
		// ZipEntry.getCrc returns -1 when the CRC is unknown, which gives "-1" here. A CRC of
		// 305419896 gives "305419896", which the next step prefixes with a fixed decrypted string.
		String checkSumString = String.valueOf(checksum);
		String checkSumID = StringDecryptor.decrypt("") + checkSumString;
		// Any exception from decrypting the name propagates to the calling scan, which stops
		// there.
		String checkSumSecureStr = StringDecryptor.decrypt(stringWithCheckSum);
		// A match alone is not enough: the decrypted name must also differ from a second decrypted
		// value. A name that decrypts to that value fails even when it equals checkSumID.
		if(checkSumID.equals(checkSumSecureStr) && !checkSumSecureStr.equals(StringDecryptor.decrypt(""))){
			return true;
		}
		return false;
	}

	/**
	 * Records and sends one tampering report; the scans call it once for each failing entry.
	 */
	public static void reportTampering() {
		String checkSumID = StringDecryptor.decrypt("");
		// Each call adds the same decrypted marker to the shared collection, so repeated failures
		// add it again.
		TelnenorSecurity.mFindHackingTypes.add(checkSumID);
		StringDecryptor.decrypt("");
		String deviceID;
		if (mActivityContext != null) {
			deviceID = Settings.Secure.getString(mActivityContext.getContentResolver(), StringDecryptor.decrypt(""));
		} else {
			deviceID = TelnenorSecurity.getDeviceID();
		}
		// The endpoint is TelnenorSecurity.getBaseURL() followed by a decrypted path.
		String tamperingURL = TelnenorSecurity.getBaseURL() + StringDecryptor.decrypt("");
		String postData = StringDecryptor.decrypt("") + 
				TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("") + 
				TelnenorSecurity.getAppVersion() + StringDecryptor.decrypt("") + 
				deviceID + StringDecryptor.decrypt("");
		// Once the body is assembled, each occurrence of a decrypted placeholder is replaced with
		// the marker wrapped in two more decrypted strings, which places the marker in the body.
		postData = postData.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + checkSumID + StringDecryptor.decrypt(""));
		// A failed post is dropped without a retry, and the marker added above stays recorded.
		try {
			TelnenorSecurity.sendHttpsPostRequest(tamperingURL, postData);
		} catch (Exception e) {
		}
	}
}
