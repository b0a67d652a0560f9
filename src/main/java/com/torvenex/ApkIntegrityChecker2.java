package com.torvenex;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.provider.Settings;

import com.telnenor.security.TelnenorSecurity;
import com.telnenor.security.q4etlbsnckoasn710k7l69ii7n;

import java.io.IOException;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class ApkIntegrityChecker2 extends Activity {

	public static Context mActivityContext = null;

	/**
	 * Check the CRC-Values of ZIP-Entries in the APK.
	 *
	 * Non-directory ZIP-Entries are checked for equality with
	 * stored values (handled in verifyEntryChecksum).
	 */
	@SuppressLint("NewApi")
	public static void checkZipEntryChecksums(Context context) {

		String filePath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {

			// open apk as ZipFile and handle it as ZIP
			ZipFile zfile =  new ZipFile(filePath);
			// get entries of the ZIP
			Enumeration<? extends ZipEntry> zipEntries =  zfile.entries();

			// loop through the entries and provide entry information to verification method
			while (zipEntries.hasMoreElements()) {
				ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();

				// verify entry depending on its name
				if (!zipEntry.isDirectory()) {

					if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))	&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))	&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}
					}
				}
			}

			// close ZIP
			zfile.close();


		} catch (IOException e) {

			return ;
		} catch (Exception e2) {

			return;
		}
	}

	/**
	 * Check the CRC-Values of ZIP-Entries in the APK against stored values.
	 */
	@SuppressLint("NewApi")
	public static void verifyApkIntegrity(Context context) {

		String filePath = TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {

			// open apk as ZipFile and handle it as ZIP
			ZipFile zfile =  new ZipFile(filePath);
			// get entries of the ZIP
			Enumeration<? extends ZipEntry> zipEntries =  zfile.entries();

			// loop through the entries and provide entry information to verification method
			while (zipEntries.hasMoreElements()) {

				ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();

				// verify entry depending on its name
				if (!zipEntry.isDirectory()) {

					if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))		&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))	&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}
					}
				}
			}

			// close ZIP
			zfile.close();


		} catch (IOException e) {

			return ;
		} catch (Exception e2) {

			return;
		}
	}

	@SuppressLint("NewApi")
	public static void checkApkEntryChecksums(Context context) {

		String filePath =  TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {

			// open apk as ZipFile and handle it as ZIP
			ZipFile zfile =  new ZipFile(filePath);
			// get entries of the ZIP
			Enumeration<? extends ZipEntry> zipEntries =  zfile.entries();

			// loop through the entries and provide entry information to verification method
			while (zipEntries.hasMoreElements()) {

				ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();

				// verify entry depending on its name
				if (!zipEntry.isDirectory()) {

					if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))		&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))	&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}
					}
				}
			}

			// close ZIP
			zfile.close();


		} catch (IOException e) {

			return ;
		} catch (Exception e2) {

			return;
		}



	}

	@SuppressLint("NewApi")
	public static void scanApkEntryChecksums(Context context) {

		String filePath =  TelnenorSecurity.mAppContext.getApplicationInfo().sourceDir;

		try {

			// open apk as ZipFile and handle it as ZIP
			ZipFile zfile =  new ZipFile(filePath);
			// get entries of the ZIP
			Enumeration<? extends ZipEntry> zipEntries =  zfile.entries();

			// loop through the entries and provide entry information to verification method
			while (zipEntries.hasMoreElements()) {
				ZipEntry zipEntry = (ZipEntry) zipEntries.nextElement();

				// verify entry depending on its name
				if (!zipEntry.isDirectory()) {

					if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))		&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName().replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")).replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")))) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().startsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))	&&	zipEntry.getName().endsWith(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}

					} else if (zipEntry.getName().equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""))) {

						if (!verifyEntryChecksum(zipEntry.getCrc(), zipEntry.getName())) {
							// calculated CRC-Value does not match specified CRC-Value,
							// app was modified

							reportTampering();

						}
					}
				}
			}

			// close ZIP
			zfile.close();


		} catch (IOException e) {

			return ;
		} catch (Exception e2) {

			return;
		}


	}

	private static boolean verifyEntryChecksum(long crc32Value, String fileName) throws Exception {

		String currentFileChecksum = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + crc32Value;

		// the stored checksum is looked up by the entry name
		String secureStringChecksum = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(fileName);

		boolean result = (currentFileChecksum.equals(secureStringChecksum)) && (!secureStringChecksum.equals(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("")));
		return result;
	}

	public static void reportTampering() {

		String hackingTypeID = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
		TelnenorSecurity.mFindHackingTypes.add(hackingTypeID);

		q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

		String deviceID = null;
		if (mActivityContext != null)
			deviceID = Settings.Secure.getString(mActivityContext.getContentResolver(), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));
		else
			deviceID = TelnenorSecurity.getDeviceID();

		String preventionUrl    = TelnenorSecurity.getBaseURL() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");

		String preventionPayload = q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getApplicationGUID() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + TelnenorSecurity.getAppVersion() + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + deviceID + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("");
		preventionPayload = preventionPayload.replace(q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""), q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7("") + hackingTypeID + q4etlbsnckoasn710k7l69ii7n.ic901dmpd6mavaekekqhjnmqm7(""));

		try {
			TelnenorSecurity.sendHttpsPostRequest(preventionUrl, preventionPayload);

		} catch (Exception e) {

		}

	}

}
