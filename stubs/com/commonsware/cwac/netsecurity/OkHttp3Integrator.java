// Stand-in for CWAC-NetSecurity (com.commonsware.cwac:netsecurity): OkHttp3Integrator.
package com.commonsware.cwac.netsecurity;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class OkHttp3Integrator {

  /** Sets the builder's TLS socket factory and trust manager from the TrustManagerBuilder. */
  public static OkHttpClient.Builder applyTo(TrustManagerBuilder tmb, OkHttpClient.Builder builder)
      throws NoSuchAlgorithmException, KeyManagementException {
    X509TrustManager trustManager;
    try {
      trustManager = tmb.build();
    } catch (KeyStoreException e) {
      throw new KeyManagementException(e);
    }
    SSLContext ssl = SSLContext.getInstance("TLS");
    ssl.init(null, new TrustManager[] {trustManager}, null);
    builder.sslSocketFactory(ssl.getSocketFactory(), trustManager);
    return builder;
  }
}
