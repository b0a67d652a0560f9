/*
 * Contract reporting which of two authentication types applies, plus a secret key string.
 */
package com.torvenex;

public interface AuthenticationProvider {
	  public enum AuthenticationType {
	    SECURE_PROCESS_AUTHENTICATION,
	    TELNENOR_ACTIVATION;
	  }
		public AuthenticationType getAuthenticationType();
		public String getSecretKey();

}
