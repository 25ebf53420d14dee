/*
 * Signs approval requests. It first serializes the request with its status, then signs that
 * encoded string with SHA256withRSA and returns both as a pair (encoded payload, signature). A
 * serialization failure surfaces as code -6, and a signing failure as code -8.
 */
package com.twilio.auth.internal.models.signing;

import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import com.authy.commonandroid.external.TwilioException;
import com.twilio.auth.external.ApprovalRequest;
import com.twilio.auth.external.ApprovalRequestStatus;

import java.security.GeneralSecurityException;
import java.security.PrivateKey;
import java.security.Signature;

public class ApprovalRequestSigner {

  public Pair<String, String> signRequest(ApprovalRequestStatus status, ApprovalRequest request, PrivateKey privateKey) {

    try {

      // serialize throws its unchecked TwilioException (-6) straight through, because only
      // GeneralSecurityException is caught here.
      String encoded = ApprovalRequestSerializer.serialize(request, status);
      String signature = sign(encoded, privateKey);

      Log.d("Signer", "Signed approval request");

      return new Pair<>(encoded, signature);

    } catch (GeneralSecurityException e) {
      throw TwilioException.create("Error processing Approval Request", -8);
    }
  }

  /**
   * Signs the bytes of plainText in the platform default charset with the given RSA key. Returns
   * the raw signature as Base64 text without line breaks.
   */
  public String sign(String plainText,PrivateKey privateKey) throws GeneralSecurityException {

    Signature privateSignature = Signature.getInstance("SHA256withRSA");
    privateSignature.initSign(privateKey);
    privateSignature.update(plainText.getBytes());

    byte[] signedInfo = Base64.encode(privateSignature.sign(), Base64.NO_WRAP);
    return new String(signedInfo);
  }
}
