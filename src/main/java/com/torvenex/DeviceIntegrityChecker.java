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

public class DeviceIntegrityChecker {

	/**
	 * Checks for a debugger, for root and for an emulator and adds an entry
	 * to TelnenorSecurity.mFindHackingTypes for each one found.
	 * 
	 * @param appContext  current application Context
	 */
	public static void scanForThreats(Context appContext) {	
				
		/**
		 * Request strings; they are built but not used further.
	     */
		String _close = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("");
				
	    String _fulltemp = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("");
	    
	    String _threats = StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("") + TelnenorSecurity.getAppVersion() + StringDecryptor.decrypt("") + TelnenorSecurity.getDeviceID() + StringDecryptor.decrypt("");   
	    
	    /**
	     * Check for Debugger
	     */
		if (DeviceIntegrityChecker.isDebuggerAttached()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
					
		/**
	     * Check for Rooting
		 * UnofficialStore Check
	     */
		if (DeviceIntegrityChecker.isRooted() && !isFromUnofficialStore()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
			
	    /**
	     * Checks whether application running on Emulator
	     */
		if (DeviceIntegrityChecker.isEmulator()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
	    
	}
	
	/**
	 * Checks for a debugger, for root and for an emulator and adds an entry
	 * to TelnenorSecurity.mFindHackingTypes for each one found.
	 * 
	 * @param appContext  current application Context
	 */
	public static void scanForThreatsAlt1(Context appContext) {	
				
		/**
		 * Request strings; they are built but not used further.
	     */
		String _close = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("");
				
	    String _fulltemp = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("");
	    
	    String _threats = StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("") + TelnenorSecurity.getAppVersion() + StringDecryptor.decrypt("") + TelnenorSecurity.getDeviceID() + StringDecryptor.decrypt("");   
	    
	    /**
	     * Check for Debugger
	     */
		if (DeviceIntegrityChecker.isDebuggerAttached()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
					
		/**
	     * Check for Rooting
		 * UnofficialStore Check
	     */
		if (DeviceIntegrityChecker.isRooted() && !isFromUnofficialStore()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
			
	    /**
	     * Checks whether application running on Emulator
	     */
		if (DeviceIntegrityChecker.isEmulator()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
	    
	}
	
	/**
	 * Checks for a debugger, for root and for an emulator and adds an entry
	 * to TelnenorSecurity.mFindHackingTypes for each one found.
	 * 
	 * @param appContext  current application Context
	 */
	public static void scanForThreatsAlt2(Context appContext) {	
				
		/**
		 * Request strings; they are built but not used further.
	     */
		String _close = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("");
				
	    String _fulltemp = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("");
	    
	    String _threats = StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("") + TelnenorSecurity.getAppVersion() + StringDecryptor.decrypt("") + TelnenorSecurity.getDeviceID() + StringDecryptor.decrypt("");   
	    
	    /**
	     * Check for Debugger
	     */
		if (DeviceIntegrityChecker.isDebuggerAttached()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
					
		/**
	     * Check for Rooting
		 * UnofficialStore Check
	     */
		if (DeviceIntegrityChecker.isRooted() && !isFromUnofficialStore()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
			
	    /**
	     * Checks whether application running on Emulator
	     */
		if (DeviceIntegrityChecker.isEmulator()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
	    
	}

	/**
	 * Checks for a debugger, for root and for an emulator and adds an entry
	 * to TelnenorSecurity.mFindHackingTypes for each one found.
	 * 
	 * @param appContext  current application Context
	 */
	public static void scanForThreatsAlt3(Context appContext) {	
				
		/**
		 * Request strings; they are built but not used further.
	     */
		String _close = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("");
				
	    String _fulltemp = TelnenorSecurity.getBaseURL() +  StringDecryptor.decrypt("");
	    
	    String _threats = StringDecryptor.decrypt("") + TelnenorSecurity.getApplicationGUID() + StringDecryptor.decrypt("") + TelnenorSecurity.getAppVersion() + StringDecryptor.decrypt("") + TelnenorSecurity.getDeviceID() + StringDecryptor.decrypt("");   
	    
	    /**
	     * Check for Debugger
	     */
		if (DeviceIntegrityChecker.isDebuggerAttached()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
					
		/**
	     * Check for Rooting
		 * UnofficialStore Check
	     */
		if (DeviceIntegrityChecker.isRooted() && !isFromUnofficialStore()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
			
	    /**
	     * Checks whether application running on Emulator
	     */
		if (DeviceIntegrityChecker.isEmulator()) {
			String _response = StringDecryptor.decrypt("");
			TelnenorSecurity.mFindHackingTypes.add(_response);
		}
	    
	}

	
	/**
	 * Checks the installer package name of the application against a list of names.
	 *
	 * @return true/false     whether the installer matches one of the names
	 */
	public static boolean isFromUnofficialStore(){
	if(neededPlayStoreValue()){	
		String store_check = TelnenorSecurity.mAppContext.getPackageManager().getInstallerPackageName(TelnenorSecurity.mAppContext.getPackageName());
	    if (store_check == null) return false;
	    
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
	        if (store_check.equals(StringDecryptor.decrypt(""))){
	            return false;
	        }
	    }

	    return store_check.contains(StringDecryptor.decrypt("")) || store_check.contains(StringDecryptor.decrypt("")) || store_check.contains(StringDecryptor.decrypt(""));
	}
	return false;
	}
	
	/**
	 * This method will check whether application running on Emulator 
	 *
	 * @return true/false     whether application running on Emulator or not
	 */
	public static boolean isEmulator() {

		return Build.FINGERPRINT.startsWith(StringDecryptor.decrypt(""))
				|| Build.FINGERPRINT.startsWith(StringDecryptor.decrypt(""))
				|| Build.MODEL.contains(StringDecryptor.decrypt(""))
				|| Build.MODEL.contains(StringDecryptor.decrypt(""))
				|| Build.MODEL.contains(StringDecryptor.decrypt(""))
				|| Build.MANUFACTURER.contains(StringDecryptor.decrypt(""))
				|| Build.BRAND.startsWith(StringDecryptor.decrypt("")) && Build.DEVICE.startsWith(StringDecryptor.decrypt(""))
				|| StringDecryptor.decrypt("").equals(Build.PRODUCT);

	}
	/**
	 * This method will check whether application attached to debugger 
	 *
	 * @return true/false     whether application attached to debugger or not
	 */
	public static boolean isDebuggerAttached() {
		
		if (Debug.isDebuggerConnected()) {
			return true;
		} 
		
		return false;
	}
	
	/**
	 * Checks the build tags, files, installed packages and command output for signs of root.
	 *
	 * @return true/false     whether device rooted or not
	 */
	public static boolean isRooted() {

	    /**
	     * Check the build tags
	     */
		String tags = android.os.Build.TAGS;
		if (tags != null && tags.contains(StringDecryptor.decrypt(""))) return true;
	   
	    /**
	     * Check whether any of these files exists
	     */
	    String[] paths = { StringDecryptor.decrypt(""), 
	    		StringDecryptor.decrypt(""),
	    		StringDecryptor.decrypt(""), 
	    		StringDecryptor.decrypt(""),
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt(""), 
	            StringDecryptor.decrypt("") };
	    for (String path : paths) {
	        if ((new File(path)).exists()){
	        	 return true;
	        }
	    }

	   /**
	    *  Check each directory listed in an environment variable for a file
	    */
	    String envVariable = StringDecryptor.decrypt("");
	    String fileName = StringDecryptor.decrypt("");
	    for (String pathDir : System.getenv(envVariable).split(StringDecryptor.decrypt(""))) {
	        if (new File(pathDir, fileName).exists()){ 
	        	return true;
	        }
	    }
	    
	   
	   /**
	    * Check the installed packages against a list of package names
	    */
	    List<ApplicationInfo> packages;
	    PackageManager pm = TelnenorSecurity.mAppContext.getPackageManager();
	    packages = pm.getInstalledApplications(PackageManager.GET_META_DATA);
	    String[] packageNames = {StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("")};
	    for (ApplicationInfo packageInfo : packages) {
	        for    (int d=0; d < packageNames.length; d++){
		         if (packageInfo.packageName.contains(packageNames[d])) {
		             return true;
		         }
	    	}
	    }
	    
	    
	    /**
	     * Check whether any of these files can be created
	     */  
	    try {
		    String[] _files = { StringDecryptor.decrypt(""),
		    				    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt(""),
							    StringDecryptor.decrypt("")}; 
		    for    (int c=0; c < _files.length; c++){
			     if (new File(_files[c]).createNewFile()){
			    	 return true;     
			     }     
		    }
	  }catch (Exception e) {}
	    
	  
	    /**
	     * Run a command and check whether it prints anything -1 
	     */  
		Process process = null;
		try {
			process = Runtime.getRuntime().exec(StringDecryptor.decrypt(""));
			BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream())); 
			if (in.readLine() != null) return true;
			process.waitFor();
			process.destroy();
			} catch (Exception e) {
				
		    }
		    
			/**
			 * Run a command and check whether it prints anything -2
			 */
			try {
				process = Runtime.getRuntime().exec(new String[]{ StringDecryptor.decrypt(""),  StringDecryptor.decrypt(""), StringDecryptor.decrypt("") });
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream())); 
				if (in.readLine() 		!= null) return true;
				process.waitFor();
				process.destroy();
			} catch (Exception e) {
				
			}
			
			/**
			 * Run commands and look for a word in their output
			 */
			try {
				process = Runtime.getRuntime().exec( new String[]{ StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") } );
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream())); 
				String line; 
				while ((line = in.readLine()) != null) {
					if(line!=null && line.toLowerCase().contains(StringDecryptor.decrypt(""))){
						return true;
					}
				}
				process.waitFor();
				process.destroy();
			} catch (Exception e) {
				
			}
			
			try {
				process = Runtime.getRuntime().exec( new String[]{ StringDecryptor.decrypt(""), StringDecryptor.decrypt(""), StringDecryptor.decrypt("") } );
				BufferedReader in = new BufferedReader(new InputStreamReader(process.getInputStream())); 
				String line; 
				while ((line = in.readLine()) != null) {
					if(line!=null && line.toLowerCase().contains(StringDecryptor.decrypt(""))){
						return true;
					}
				}
				process.waitFor();
				process.destroy();
			} catch (Exception e) {
				
			}


			
	    return false;
	}
	
	private static boolean neededPlayStoreValue() {
				
		return true;
		
	}
	
	
	

}
