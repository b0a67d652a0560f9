/*
 * Static self-protection helpers: two checks read Android secure settings named by StringDecryptor
 * and, on a match, append a decrypted label to the shared TelnenorSecurity.mFindHackingTypes, so
 * TelnenorSecurity.mAppContext must be set first. The rest set FLAG_SECURE on activity, fragment
 * or dialog windows and suppress the EditText text-selection menu.
 */
package com.torvenex;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.Fragment;
import android.content.Context;
import android.provider.Settings;
import androidx.appcompat.app.AppCompatDialogFragment;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.EditText;

import com.telnenor.security.TelnenorSecurity;
import com.telnenor.security.StringDecryptor;

public class SecureActivity extends Activity {

	/**
	 * Return values are discarded; findings reach callers only through
	 * TelnenorSecurity.mFindHackingTypes.
	 */
	public static void runSecurityChecks(Context context) {
		// Check for debug
    isDebuggerConnected();
    // Check for unknown sources
    isUnknownSourcesEnabled();
	}

	public static boolean isDebuggerConnected() {
	    try {
	    	// Both settings must read exactly 1; a missing one yields the default -1, and any
	    	// exception, such as a null context, ends in false.
	    	if(android.provider.Settings.Secure.getInt(TelnenorSecurity.mAppContext.getContentResolver(), StringDecryptor.decrypt(""), -1) == 1
	    			&& android.provider.Settings.Secure.getInt(TelnenorSecurity.mAppContext.getContentResolver(), StringDecryptor.decrypt(""), -1) == 1
	    			) {
	    		String foundHacking = StringDecryptor.decrypt("");
	    		TelnenorSecurity.mFindHackingTypes.add(foundHacking);
	    		return true;
	    	}
	    }catch(Exception e) {}
	  return false;
	}
	
	public static boolean isUnknownSourcesEnabled() {
	    try {
	    	// This getInt overload has no default, so a missing setting throws
	    	// SettingNotFoundException and the method returns false; a match also needs API level
	    	// 25 (N_MR1) or lower. Other exceptions propagate to the caller.
	    	if(Settings.Secure.getInt(TelnenorSecurity.mAppContext.getContentResolver(), StringDecryptor.decrypt("")) == 1
	              && android.os.Build.VERSION.SDK_INT <= android.os.Build.VERSION_CODES.N_MR1) {
	    		String foundHacking = StringDecryptor.decrypt("");
	    		TelnenorSecurity.mFindHackingTypes.add(foundHacking);
	    		return true;
	    	}
	    }catch(Settings.SettingNotFoundException e) {}
	  return false;
	}
	
  public static void setSecureWindow(Activity activity) {
    // The mask argument limits the change to FLAG_SECURE, leaving the window's other flags
    // untouched.
    activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }
  
  public static void setSecureWindow(Fragment fragment) {
    fragment.getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }
  
  /**
   * getDialog() returns null until the dialog has been created, so call this after onCreateDialog,
   * for example in onStart.
   */
  public static void setSecureWindow(DialogFragment dialogFragment) {
    dialogFragment.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }
  
  public static void setSecureWindow(androidx.fragment.app.DialogFragment dialogFragment) {
    dialogFragment.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }
  
  public static void setSecureWindow(AppCompatDialogFragment dialogFragment) {
    dialogFragment.getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
  }
  
  public static EditText disableCopyPaste(EditText view) {
    if (view == null)
      return null; 
    view.setCustomSelectionActionModeCallback(new ActionMode.Callback(){
          public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            return false;
          }
          
          // Returning false cancels the selection action mode, so no cut, copy or paste menu
          // appears.
          public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            return false;
          }
          
          public void onDestroyActionMode(ActionMode mode) {}
          
          public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            return false;
          }
        });
    return view;
  }
}
