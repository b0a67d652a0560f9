/*
 * Holds the static state of an app-protection layer and the entry points that start it: the
 * initialize overloads store an Activity and/or Context, invoke check methods by reflection and
 * post SecurityEvent objects through the EventDispatcher singleton. The Context-taking overloads
 * also clear the threat list first. Later calls such as runDeviceCheck, checkTrialPeriod,
 * reportThreats and the install-source checks read mAppContext, so an initialize overload that
 * sets it must run before them. Threat labels collect in mFindHackingTypes through addHackingType
 * and go into the HTTPS POST body that reportThreats builds. showToast displays whatever
 * mToastMessage holds when its Runnable runs on the main thread.
 */
package com.telnenor.security;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.Toast;

import com.torvenex.SecurityEvent;
import com.torvenex.AuthenticationProvider;
import com.torvenex.CrashReportHandler;
import com.torvenex.EventDispatcher;
import com.torvenex.EventHandler;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.InputStreamReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

/**
 * This can be used as the entry point for the app protection
 */
public class TelnenorSecurity {
	/**
	 * Shared across all callers; the Context initializers clear it, and only addHackingType
	 * appends to it.
	 */
	public static ArrayList<String> mFindHackingTypes = new ArrayList<String>();
    /**
     * One generator shared by every getIndex call.
     */
    public static Random rand = new Random();
    /**
     * Fallback source of the content resolver in getDeviceID when mAppContext is null, and the
     * only context showToast uses.
     */
    public static Activity mActivityContext = null;
    public static Context mAppContext = null;
    /**
     * Overwritten by checkTrialPeriod and reportThreats, so a later showToast shows the text set
     * by whichever ran last.
     */
    public static String mToastMessage = StringDecryptor.decrypt("");

    public static String[] mChecksumClassArr = { 
       	StringDecryptor.decrypt(""),
       	StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") 
    };
	
	public static String[] mChecksumMethoddArr = { 
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")  
    };
    
    /**
     * Four entries, matching the 0 to 3 range that getIndex returns.
     */
    public static String[] mDeviceClassArr = { 
       	StringDecryptor.decrypt(""),
       	StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("") 
    };
	
	/**
	 * Indexed by a separate getIndex draw from the class array, so any class name may be paired
	 * with any method name here.
	 */
	public static String[] mDeviceMethoddArr = { 
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt(""),
        StringDecryptor.decrypt("")  
    };
	
    /**
	 * Initializes the security framework using the Activity instance
	 * @param activityInstance - Activity instance
	 */
	public static void initialize(Activity activityInstance) 
    {
        // Only the Activity is stored here; mAppContext and the threat list are left as they are.
        mActivityContext = activityInstance;
	    // The handler is registered before the post, so a handler for SecurityEvent is in place
	    // when the event is posted.
	    EventDispatcher.getInstance().registerHandler(SecurityEvent.class,new EventHandler());
        EventDispatcher.getInstance().postEvent(new SecurityEvent(StringDecryptor.decrypt(""),AuthenticationProvider.AuthenticationType.SECURE_PROCESS_AUTHENTICATION));
	}
	
	/**
	 * Initializes the security framework using the Application Context
	 * @param context - Application context. Ex: getApplicationContext()
	 */
	public static void initialize(Context context) 
    {
        mAppContext = context;
        mFindHackingTypes.clear();
        // Each call looks up a static no-argument method by name; any failure is swallowed, so
        // initialization always goes on to the event posts.
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
	    EventDispatcher.getInstance().registerHandler(SecurityEvent.class,new EventHandler());
	    EventDispatcher.getInstance().postEvent(new SecurityEvent(StringDecryptor.decrypt(""),AuthenticationProvider.AuthenticationType.TELNENOR_ACTIVATION));
    }
 
     /**
	 * Intentionally empty
	 */
    public static void checkStub(){}
	
	/**
	 * Initializes the security framework
	 * @param activityInstance - Activity instance, context - Application context
	 */
	public static void initialize(Activity activityInstance, Context context) 
    {
        // Both contexts are stored, so later code finds mAppContext set and showToast finds
        // mActivityContext set.
        mAppContext = context;
        mActivityContext = activityInstance;
        mFindHackingTypes.clear();
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        randamMethodCall(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
	    EventDispatcher.getInstance().registerHandler(SecurityEvent.class,new EventHandler());
	    EventDispatcher.getInstance().postEvent(new SecurityEvent(StringDecryptor.decrypt(""),AuthenticationProvider.AuthenticationType.TELNENOR_ACTIVATION));
        // Posted after the activation event, so the dispatcher receives TELNENOR_ACTIVATION first
        // and SECURE_PROCESS_AUTHENTICATION second.
        EventDispatcher.getInstance().postEvent(new SecurityEvent(StringDecryptor.decrypt(""),AuthenticationProvider.AuthenticationType.SECURE_PROCESS_AUTHENTICATION));
    }
	
	/**
	 * Return the application context
	 */
	public static Context getAppContext() 
    {
	    // Null until an initialize overload that takes a Context has run.
	    return mAppContext;    
    }
	
	/**
	 * This method used to add the detected hacking type to the framework. 
	 */
	public static void addHackingType() 
      {
          // Adds one label per call, so repeated calls add duplicates that are each counted and
          // each sent by reportThreats.
          mFindHackingTypes.add(StringDecryptor.decrypt(""));
      }
	
	/**
	 * This method used to get the hacking type count
	 */
	public static int getHackingTypeCount() 
      {
         return mFindHackingTypes.size();
      }
	
  	 /**
	 * Invokes a randomly chosen device check by reflection
	 */
    public static void runDeviceCheck() 
    {
        // Two independent draws, for example class index 2 with method index 0.
        randamMethodCall(mAppContext, mDeviceClassArr[getIndex()], mDeviceMethoddArr[getIndex()]);
    }
    
	 /**
	 * Stores the first run date and checks the days elapsed since then
	 */
    public static void checkTrialPeriod() 
    {
        try
        {
            // Set before the preference work, so the text is in place even when parsing fails
            // below.
            mToastMessage = StringDecryptor.decrypt("");
            SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(mAppContext);
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(StringDecryptor.decrypt(""), Locale.US);
            // Only the first run writes the date; later runs keep the stored value.
            if (!sharedPreferences.contains(StringDecryptor.decrypt("")))
            {
                // apply() updates the in-memory preferences at once, so the getString just below
                // already sees the value written here.
                sharedPreferences.edit().putString(StringDecryptor.decrypt(""), simpleDateFormat.format(new Date())).apply();
            }
            Date installDate = simpleDateFormat.parse(sharedPreferences.getString(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
            // Formatting and reparsing now keeps only the fields the pattern holds, so both dates
            // are compared at the same precision.
            Date currentDate = simpleDateFormat.parse(simpleDateFormat.format(new Date()));
            long duration = currentDate.getTime() - installDate.getTime();
            // toDays truncates, so 36 hours gives 1 day; a clock set back before the stored date
            // gives a negative count.
            long diffInDays = TimeUnit.MILLISECONDS.toDays(duration);
            StringDecryptor.trialPeriodExceeded(diffInDays);
        }
        catch(ParseException exception)
        {
            // Only ParseException is caught; when it happens, trialPeriodExceeded is not called
            // for this run.
            System.out.println(StringDecryptor.decrypt("") + exception);
        }
    }
     
	/*
	 * Start checking the device activation.
	 */
	public static void runActivationCheck()
	{
          randamMethodCall(mAppContext, StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
	}
	
	/**
	 * Returns a random index into the check arrays
	 */
    public static int getIndex()
    {
        int lower = 0;
        int higher = 4;       
        // nextInt(4) returns 0, 1, 2 or 3, each a valid index into the four-element check arrays.
        return rand.nextInt(higher - lower) + lower;
    }
    
    /**
	 * Installs the CrashHandler as default uncaught exception handler
	 */
    public static void installCrashHandler() 
    {
        // The current default handler is read before the new one is installed, so
        // CrashReportHandler receives the previous handler.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(new CrashReportHandler(handler));
    }
    
    /**         
	 * Invokes the method by name(string object)
	 */
    public static void randamMethodCall(String ClassName, String MethodName) 
    {
    	Object instance=null;
        
        // Every listed reflection failure is caught and ignored, so a missing class or method
        // leaves the caller running with no sign of the failure.
        try 
        {    
           // When the name starts with the prefix, exactly one character is dropped; Math.min
           // keeps substring in bounds for an empty name. Every occurrence of one string is then
           // replaced before Class.forName looks the class up.
           Class<?> ClassNameObj = Class.forName((ClassName.startsWith(StringDecryptor.decrypt("")) ? ClassName.substring(Math.min(1, ClassName.length())) : ClassName).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));	     
	       // getDeclaredMethod finds only methods declared on that class itself, private ones
	       // included, here with no parameters; inherited methods are not found.
	       Method method = ClassNameObj.getDeclaredMethod(MethodName);
	       method.setAccessible(true);                        
	       // The receiver passed is null, so the target method must be static.
	       instance = method.invoke(instance);                    
        } catch (NoSuchMethodException e) 
        {        
        } catch (IllegalAccessException e) 
        {           
        } catch (IllegalArgumentException e) 
        {           
        } catch (InvocationTargetException e) 
        {             
        }catch (ClassNotFoundException e) 
        {                
        }
    }
	
	/**
	 * Invokes the method by name(context object)
	 */
    public static void randamMethodCall(Context context, String ClassName, String MethodName) 
    {
    	Object instance = null;
        try 
        {           
	           Class<?> ClassNameObj = Class.forName((ClassName.startsWith(StringDecryptor.decrypt("")) ? ClassName.substring(Math.min(1, ClassName.length())) : ClassName).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
	           // The target must declare exactly one parameter of type Context.
	           Method method = ClassNameObj.getDeclaredMethod(MethodName, Context.class);
	           method.setAccessible(true);                          
	           // A null receiver again, so the target must be a static method.
	           instance = method.invoke(null, context);               
        } catch (NoSuchMethodException e) 
        {        
        } catch (IllegalAccessException e) 
        {           
        } catch (IllegalArgumentException e) 
        {           
        } catch (InvocationTargetException e) 
        {             
        }catch (ClassNotFoundException e) 
        {           
        }
    }
	
    /**
	 * Invokes the method by name(Activity object)
	 */
    public static void randamMethodCall(Activity inst, String ClassName, String MethodName) 
    {
    	Object instance=null;
        try 
        {
               Class<?> ClassNameObj = Class.forName((ClassName.startsWith(StringDecryptor.decrypt("")) ? ClassName.substring(Math.min(1, ClassName.length())) : ClassName).replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("")));
               // The target must declare exactly one parameter of type Activity.
               Method method = ClassNameObj.getDeclaredMethod(MethodName, Activity.class);
               method.setAccessible(true);                          
               instance = method.invoke(null, inst);			                         
        } catch (NoSuchMethodException e) 
        {        
        } catch (IllegalAccessException e) 
        {            
        } catch (IllegalArgumentException e) 
        {           
        } catch (InvocationTargetException e) 
        {             
        }catch (ClassNotFoundException e) 
        {           
        }
    }
	
    public void rootedDevice()
    {
    }
    
    public void debugger()
    {
	}

    public void emulator()
    {
	}
	
    /**
	 * Posts the payload over HTTPS and returns the response body
	 */
    public static String  sendHttpsPostRequest(String url,String payload) throws Exception 
    {
	  
      URL requestUrl = new URL(url);
		HttpsURLConnection con = (HttpsURLConnection) requestUrl.openConnection();
      TLSSocketFactory socketFactory = new TLSSocketFactory();
      // The custom socket factory is set before any request setup, so it applies when the
      // connection opens.
      con.setSSLSocketFactory(socketFactory);
      
		//add reuqest header
		con.setRequestMethod(StringDecryptor.decrypt(""));
		// Both headers take their names and values from StringDecryptor.decrypt calls.
		con.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
		con.setRequestProperty(StringDecryptor.decrypt(""), StringDecryptor.decrypt(""));
        
		String urlParameters = payload;
		// Send post request
		con.setDoOutput(true);
		// getOutputStream opens the connection; writeBytes sends only the low eight bits of each
		// char, so characters above 0xFF do not reach the server intact.
		DataOutputStream wr = new DataOutputStream(con.getOutputStream());
		wr.writeBytes(urlParameters);
		wr.flush();
		wr.close();

		// For an error status, getInputStream throws an IOException, which propagates to the
		// caller because this method declares throws Exception.
		BufferedReader in = new BufferedReader(
		        new InputStreamReader(con.getInputStream()));
		String inputLine;
		StringBuffer response = new StringBuffer();

		// readLine strips line terminators, so a multi-line body comes back joined with no
		// separators.
		while ((inputLine = in.readLine()) != null) {
			response.append(inputLine);
		}
		in.close();
		return response.toString();
     }

    /**
	 * This method will return the framework key
	 */
	public static String getFrameworkKey() 
      {
          return StringDecryptor.decrypt("");
      }

    /**
	 * Get base URL
	 */

	public static String getBaseURL() 
      {
        return StringDecryptor.decrypt("");
      }
	
    /**
	 * Returns the application GUID
	 */

	public static String getApplicationGUID()
    {
      return StringDecryptor.decrypt("");
    }
	
   /**
	 * Returns the current app version
	 */

	public static  String getAppVersion() 
      {
        return StringDecryptor.decrypt("");
      }

    /**
	 * Returns the developer e-mail ID
	 */

	public static  String getDeveloperEmailID() 
      {
        return StringDecryptor.decrypt(""); 
      }

	/**
	 * Get the current time
	 */
	public static String  getCurrentTime()
      {
          Date date = new Date();
          String  date_format = date.toString();
          // Date.toString has the fixed layout "EEE MMM dd HH:mm:ss zzz yyyy"; the piece at index
          // 3 of the split is returned, so the split must yield at least four pieces.
          return(date_format.split(StringDecryptor.decrypt(""))[3]);
      }
	
    /**
	 * Returns the Android ID of the device
	 */

	public static String getDeviceID()
    {
	    // Prefers the application context and falls back to the Activity only when mAppContext is
	    // null.
	    if(mAppContext != null)
        {
    	 return Settings.Secure.getString(mAppContext.getContentResolver(),StringDecryptor.decrypt(""));	
        }
        
    	 return Settings.Secure.getString(mActivityContext.getContentResolver(),StringDecryptor.decrypt(""));
	  }
 
	public static boolean cloudThreatsRreportMode()
    {
        // Always true, so reportThreats always sends its request.
        return true;
    }
    
    /**
	 * Reports the detected hacking types to the server
	 */
	public static void reportThreats() 
      {
           try
            {
               String url;
               mToastMessage=StringDecryptor.decrypt("");
               url = getBaseURL() + StringDecryptor.decrypt("");  
               // The body is plain concatenation of the GUID, version and device ID with fixed
               // pieces between them, with no encoding of those values.
               String data = StringDecryptor.decrypt("")  + getApplicationGUID() + StringDecryptor.decrypt("") + getAppVersion() + StringDecryptor.decrypt("") + getDeviceID() + StringDecryptor.decrypt("");
               if(mFindHackingTypes.size() != 0)
               {
                    String result_text= StringDecryptor.decrypt("");
                    for(int count=0; count < mFindHackingTypes.size() ; count++  )
                      {
                          result_text += StringDecryptor.decrypt("") + mFindHackingTypes.get(count);
                      }
                    // Drops the first character of the joined text; with labels x and y and a
                    // one-character separator s, "sxsy" becomes "xsy".
                    result_text = result_text.substring(1);
                    // Puts the joined labels into the body by text replacement; if the searched
                    // text is absent from data, the body goes out unchanged.
                    data = data.replace(StringDecryptor.decrypt(""), StringDecryptor.decrypt("") + result_text + StringDecryptor.decrypt(""));
                }
                 
                if(cloudThreatsRreportMode() == true)
                  {
                   // The response body is discarded; network and HTTP errors thrown here end in
                   // the catch below.
                   sendHttpsPostRequest(url,data);
                  }
               }
               catch(Exception e) 
               {
                  System.out.println(StringDecryptor.decrypt("") + e);
               }
      
      }

  /**
	 * kill the all running process
	 */
	private static void killRunningProcesses() 
    {
    	ActivityManager mActivityManager = (ActivityManager) mAppContext.getSystemService(StringDecryptor.decrypt(""));
    	// Each pid returned is passed to StringDecryptor.killProcess in list order.
    	List < ActivityManager.RunningAppProcessInfo > pids = mActivityManager.getRunningAppProcesses();
        for (int i = 0; i < pids.size(); i++) 
        {
        StringDecryptor.killProcess(pids.get(i).pid);
        }
    }

  /**
	 * Checks whether the installer package matches one of the known stores.
	 */
    public static boolean stosdfareignmt8kfsdfjsdfja() 
    {
    	boolean ret = true;
    	// getInstallerPackageName gives null when no installer is recorded, which yields false at
    	// once.
    	String store_check = mAppContext.getPackageManager().getInstallerPackageName(mAppContext.getPackageName());
    	if(store_check == null)
        {
          return false;
        }
    	// True when the installer name contains any one of three substrings.
    	if(store_check.contains(StringDecryptor.decrypt(""))
    			|| store_check.contains(StringDecryptor.decrypt(""))
    			|| store_check.contains(StringDecryptor.decrypt(""))) 
        {
    		ret = true;
    	} 
        else 
        {
    		ret = false;
    	}
    	return ret;
    }
    
	/**
	 * Show the message to the app user
	 */
    	public static void showToast()
    	{
    	    // Posting to the main looper lets showToast be called from any thread, since the Toast
    	    // is created on the UI thread.
    	    final Handler handler = new Handler(Looper.getMainLooper());
        	handler.post(new Runnable(){
        	@Override
        		public void run() 
                { 
                    if(mActivityContext != null)
                    {
        			 // mToastMessage is read when the Runnable runs, not when it was posted, so a
        			 // change in between is what gets shown.
        			 Toast.makeText(mActivityContext, mToastMessage,Toast.LENGTH_LONG).show();
                    }
        		}
        	});
    	}
        
	/**
	 * Returns 1 when installed from a store and the meta-data entry is readable, else 0
	 */
	public static int appdfdgvfdsignsdjfadhsgdgr()
   	{
          boolean isSignVerified = true;
          try 
          {
             ApplicationInfo ai;
             // A package-name lookup failure throws NameNotFoundException, which the catch turns
             // into false.
             ai = mAppContext.getPackageManager().getApplicationInfo(mAppContext.getPackageName(), PackageManager.GET_META_DATA);
             Bundle aBundle = ai.metaData;
             // getInt returns 0 for a missing key without throwing; only a null metaData bundle
             // throws here, which also makes the result false.
             aBundle.getInt(StringDecryptor.decrypt(""));
         } 
         catch ( Exception e ) 
         {
             isSignVerified = false;
       }
       
       // Both conditions are needed, so a store install with no meta-data bundle still returns 0.
       if (stosdfareignmt8kfsdfjsdfja() && isSignVerified)
        {
            return 1;
        }
        return 0; 
   }
    
  /**
	 * ============================================
	 * Place holders
	 */ 
    public void UnknownSources()
    {  
    }
    
    public void DeveloperOption()
    {
    }                
	
    public void removeDebugInfo() 
    {
    }
	
	public static void assetCheckStub()
    { 
    }
	    
	public static void hackingCheckStub()
    { 
    }

      public static void malwareCheckStub()
    { 
    }
    
    public static void securityCheckStub()
    {   
    }

	/**
	 * =======================================
	 * Invokes a check by reflection
	 */
	public static void runCheck()
	{
			// Same reflective pattern as runActivationCheck: a static method taking one Context,
			// with all lookup and invocation failures ignored.
			randamMethodCall(mAppContext,StringDecryptor.decrypt(""),StringDecryptor.decrypt(""));
			
	}
}
