// Stand-in for CWAC-NetSecurity (com.commonsware.cwac:netsecurity): TrustManagerBuilder.
package com.commonsware.cwac.netsecurity;

import android.content.Context;

import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the trust manager for a client. The manifest's network security configuration is the
 * platform's own (API 24+), which the default TrustManagerFactory already applies; so the trust
 * manager built is the default one.
 */
public class TrustManagerBuilder {

  public TrustManagerBuilder withManifestConfig(Context ctxt) {
    return this;
  }

  public X509TrustManager build() throws NoSuchAlgorithmException, KeyStoreException {
    TrustManagerFactory factory =
        TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
    factory.init((KeyStore) null);
    for (TrustManager trustManager : factory.getTrustManagers()) {
      if (trustManager instanceof X509TrustManager) {
        return (X509TrustManager) trustManager;
      }
    }
    throw new KeyStoreException("No X509TrustManager in the default TrustManagerFactory");
  }
}
