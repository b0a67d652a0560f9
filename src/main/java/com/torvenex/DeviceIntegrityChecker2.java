/*
 * Runs debugger, root and emulator checks and adds a decrypted label to the shared
 * TelnenorSecurity.mFindHackingTypes collection for each positive result. The four public entry
 * points run the same sequence: debugger, then root, then emulator. A root finding is recorded
 * only when isInstalledFromSuspectStore returns false. The installer and package lookups read
 * TelnenorSecurity.mAppContext, so that context must be set before any check runs.
 */
package com.torvenex;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Debug;

import com.telnenor.security.TelnenorSecurity;
import com.telnenor.security.StringDecryptor;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.List;

public class DeviceIntegrityChecker2
{	
	/**
	 * Builds three request strings by joining base URL, application GUID, app version and device
	 * ID with decrypted fragments, then runs the checks. Each positive check adds its own label,
	 * so one call can add up to three labels.
	 */
	public static void initIntegrityCheck(Context context)
	{
		 // The request is the base URL, a fragment, the application GUID and a closing fragment,
		 // joined in that order.
		 String mTelnenor301Request = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("");
		 String mTelnenor901SignatureCheck = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("");
		 String mTelnenor901Request = StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("")+TelnenorSecurity.getAppVersion()+StringDecryptor.decrypt("")+TelnenorSecurity.getDeviceID()+StringDecryptor.decrypt("");
		 
    	if(isDebuggerAttached())
		 {
			 String mTelnenor903DebuggerAtatched = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor903DebuggerAtatched);
			 
		 }
	
		 if(isRooted())
		 {
			 // The root label is skipped when the installer check is true, so a rooted device only
			 // reports root when the installer is absent or does not match.
			 if(!isInstalledFromSuspectStore())
			 {
				 String mTelnenor902DevicedRooted = StringDecryptor.decrypt("");
				 TelnenorSecurity.mFindHackingTypes.add(mTelnenor902DevicedRooted);
			 }
		 }
		 if(isEmulator())
		 {
			 String mTelnenor900DeviceEmulator = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor900DeviceEmulator);
		 }
	}
		
	/**
	 * Runs the same three checks, in the same order and with the same labels, as
	 * initIntegrityCheck.
	 */
	public static void checkIntegrity(Context context)
	{
		String mTelnenor301Request = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("");
		String mTelnenor901SignatureCheck = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("");
		String mTelnenor901Request = StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("")+TelnenorSecurity.getAppVersion()+StringDecryptor.decrypt("")+TelnenorSecurity.getDeviceID()+StringDecryptor.decrypt("");

		if(isDebuggerAttached())
		 {
			 String mTelnenor903DebuggerAtatched = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor903DebuggerAtatched);
			 
		 }
	
		 if(isRooted())
		 {
			 if(!isInstalledFromSuspectStore())
			 {
				 String mTelnenor902DevicedRooted = StringDecryptor.decrypt("");
				 TelnenorSecurity.mFindHackingTypes.add(mTelnenor902DevicedRooted);
			 }
		 }
		 if(isEmulator())
		 {
			 String mTelnenor900DeviceEmulator = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor900DeviceEmulator);
		 }
}
	
	
	/**
	 * Runs the same sequence as initIntegrityCheck; a result found by several entry points is
	 * added once per call.
	 */
	public static void verifyIntegrity(Context context)
	{
		String mTelnenor301Request = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("");
		String mTelnenor901SignatureCheck = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("");
		String mTelnenor901Request = StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("")+TelnenorSecurity.getAppVersion()+StringDecryptor.decrypt("")+TelnenorSecurity.getDeviceID()+StringDecryptor.decrypt("");

		if(isDebuggerAttached())
		 {
			 String mTelnenor903DebuggerAtatched = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor903DebuggerAtatched);
			 
		 }
	
		 if(isRooted())
		 {
			 if(!isInstalledFromSuspectStore())
			 {
				 String mTelnenor902DevicedRooted = StringDecryptor.decrypt("");
				 TelnenorSecurity.mFindHackingTypes.add(mTelnenor902DevicedRooted);
			 }
		 }
		 if(isEmulator())
		 {
			 String mTelnenor900DeviceEmulator = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor900DeviceEmulator);
		 }
}
		
	/**
	 * Runs the same sequence as the other entry points.
	 */
	public static void scanIntegrity(Context context)
	{
		String mTelnenor301Request = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("");
		String mTelnenor901SignatureCheck = TelnenorSecurity.getBaseURL()+StringDecryptor.decrypt("");
		String mTelnenor901Request = StringDecryptor.decrypt("")+TelnenorSecurity.getApplicationGUID()+StringDecryptor.decrypt("")+TelnenorSecurity.getAppVersion()+StringDecryptor.decrypt("")+TelnenorSecurity.getDeviceID()+StringDecryptor.decrypt("");

		if(isDebuggerAttached())
		 {
			 String mTelnenor903DebuggerAtatched = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor903DebuggerAtatched);
			 
		 }
	
		 if(isRooted())
		 {
			 if(!isInstalledFromSuspectStore())
			 {
				 String mTelnenor902DevicedRooted = StringDecryptor.decrypt("");
				 TelnenorSecurity.mFindHackingTypes.add(mTelnenor902DevicedRooted);
			 }
		 }
		 if(isEmulator())
		 {
			 String mTelnenor900DeviceEmulator = StringDecryptor.decrypt("");
			 TelnenorSecurity.mFindHackingTypes.add(mTelnenor900DeviceEmulator);
		 }
	}
	
	/**
	 * Always returns true, so the installer lookup in isInstalledFromSuspectStore always runs.
	 */
	private static boolean neededPlayStoreValue() 
	{
		return true;
	}

	/**
	 * Reads the installer package name recorded for this app and tests it against decrypted
	 * fragments. A null installer, such as for an app installed outside any store, returns false.
	 */
	public static boolean isInstalledFromSuspectStore()
	{
		 if(neededPlayStoreValue())
		 {
			 String store_check = TelnenorSecurity.mAppContext.getPackageManager().getInstallerPackageName(TelnenorSecurity.mAppContext.getPackageName());
			 if(store_check == null)
				 return false;
			 // VERSION_CODES.N is API 24; only there and above does an exact match with one
			 // decrypted name short-circuit to false before the substring tests.
			 if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
		           if (store_check.equals(StringDecryptor.decrypt(""))) {
		               return false;
		           }
		       }
			 // A substring match on any one of three fragments is enough to return true.
			 return store_check.contains(StringDecryptor.decrypt("")) ||  store_check.contains(StringDecryptor.decrypt("")) || store_check.contains(StringDecryptor.decrypt(""));
		 }
		 return false;
	}

	/**
	 * Compares Build fields with decrypted fragments, and any single match returns true. BRAND and
	 * DEVICE must both match their prefixes to count. PRODUCT is compared with the fragment as
	 * receiver, so a null PRODUCT gives false rather than an exception.
	 */
	public static boolean isEmulator() {
	    return (Build.FINGERPRINT.startsWith(StringDecryptor.decrypt("")))
	            || (Build.FINGERPRINT.startsWith(StringDecryptor.decrypt("")))
	            || (Build.MODEL.contains(StringDecryptor.decrypt("")))
	            || (Build.MODEL.contains(StringDecryptor.decrypt("")))
	            || (Build.MODEL.contains(StringDecryptor.decrypt("")))
	            || (Build.MANUFACTURER.contains(StringDecryptor.decrypt("")))
	            || (Build.BRAND.startsWith(StringDecryptor.decrypt("")) && Build.DEVICE.startsWith(StringDecryptor.decrypt("")))
	            || StringDecryptor.decrypt("").equals(Build.PRODUCT);
	}
	
	public static boolean isDebuggerAttached()
	{
		// Debug.isDebuggerConnected reports whether a debugger is attached to this process at the
		// moment of the call.
		boolean isBeingDebugged = Debug.isDebuggerConnected();
		return isBeingDebugged;
	}
	
	// Root detection: build tags, known files, PATH entries, installed packages, writable locations and shell probes
	public static boolean isRooted()
	{
		// TAGS can be null, hence the guard before the substring test.
		String buildTags = android.os.Build.TAGS;
		 if (buildTags != null && buildTags.contains(StringDecryptor.decrypt(""))) { 
		     return true; 
		 } 
		 // Fourteen fixed paths; the first one that exists returns true without checking the rest.
		 String[] paths = { StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), 
				 			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),
				 			StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")  };
				for (String path : paths) { 
				     if (new File(path).exists()) return true; 
				 } 
				// Reads an environment variable and splits it into directories, then checks each
				// one for a file with a decrypted name.
				String path = System.getenv(StringDecryptor.decrypt("")); 
				String[] pathelements = path.split(StringDecryptor.decrypt("")); 
				for (String pathelement : pathelements) { 
				          if (new File(pathelement, StringDecryptor.decrypt("")).exists()) { 
				              return true; 
				          } 
				  } 
				     // Lists installed applications; a package name containing any of the six
				     // fragments returns true.
				     PackageManager pm = TelnenorSecurity.mAppContext.getPackageManager(); 
				     List<ApplicationInfo> packages = pm.getInstalledApplications(PackageManager.GET_META_DATA); 
				     String[] fileList = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""),StringDecryptor.decrypt(""), StringDecryptor.decrypt("")}; 
				     for (ApplicationInfo packageInfo : packages) { 
				    	 for(int i=0;i<fileList.length;i++)
				    	 {
				    		if(packageInfo.packageName.contains(fileList[i]))
				    		{
				    			return true;
				    		}	
				    	 }
				      } 
				 try 
				    {
				        // createNewFile returns true only when the file did not exist and was
				        // created, so success means the location is writable. An exception such as
				        // a permission denial ends this whole block, and the code moves on to the
				        // shell probes.
				        String[] rootedFilePaths = 
				        {
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt("")
				        };
				        for(int i=0;i<rootedFilePaths.length;i++)
				        {
				        	 File f = new File(rootedFilePaths[i]);
					           if(f.createNewFile())
					           return true;
				        }
				     
				    }
				    catch (Exception e) 
				    {
				        //do nothing
				    }
				    
				    try
				    {
				        // Runs one command string; any first line of output counts as root, and a
				        // failure to start the command is caught and treated as no result.
				        Process process = Runtime.getRuntime().exec(StringDecryptor.decrypt(""));
				        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
				        if (in.readLine() != null) 
				        {
				           return true;
				        }
				        process.waitFor();
				        process.destroy();
				    }
				    catch (Exception e) 
				    {
				        //do nothing
				    }
				    
				    
				    try
				    {
				        // Runs a three-part command; any output line returns true.
				        Process process = Runtime.getRuntime().exec(new String[]
				        {
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt("")
				        });
				        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));
				        if (in.readLine() != null)
				        {
				           return true;
				        }
				        process.waitFor();
				        process.destroy();
				    }
				    catch (Exception e) 
				    {
				        //do nothing
				    }   
				    
				          
				    try
				    {
				        // Reads every output line, lowercased, so a match is case-insensitive only
				        // if the decrypted fragment is lowercase.
				        Process process = Runtime.getRuntime().exec(new String[]
				        {
				           StringDecryptor.decrypt(""), 
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt("")
				        });
				        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));   
				        String line;
				        while ((line = in.readLine()) != null)
				        {
				           if(line != null && line.toLowerCase().contains(StringDecryptor.decrypt("")))
				           {
				        	   return true;
				           }
				           
				        }
				        process.waitFor();
				        process.destroy();
				    }
				    catch (Exception e)
				    {
				        //do nothing
				    }
				    
				    // Same line-by-line lowercased scan as the previous probe, with a different
				    // command and fragment.
				    try
				    {
				        Process process = Runtime.getRuntime().exec(new String[]
				        {
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt(""),
				           StringDecryptor.decrypt("")
				        });
				        BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream()));   
				        String line;
				        while ((line = in.readLine()) != null) 
				        {   
				           if(line != null && line.toLowerCase().contains(StringDecryptor.decrypt("")))
				           {
				        	   return true;
				           }
				        }
				        process.waitFor();
				        process.destroy();
				    }
				    catch (Exception e)
				    {
				        //do nothing
				    }
				    
			// Reached only when every file, package, write and shell probe was negative.
			return false;
		   }
}
