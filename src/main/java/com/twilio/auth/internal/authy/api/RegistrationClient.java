/*
 * Synchronous client for device registration. Each method runs its Retrofit call on the calling
 * thread. A non-2xx response throws the TwilioException built by ErrorMapper; otherwise the parsed
 * body is returned. Registration also reads the stored key pair so it can send its public key.
 */
package com.twilio.auth.internal.authy.api;

import com.twilio.auth.internal.models.api.NonAuthSyncResponse;
import com.twilio.auth.internal.models.api.SdkRegistrationResponse;
import com.twilio.auth.internal.models.api.ServerError;
import com.twilio.auth.util.KeyEncoder;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.PublicKey;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

import com.authy.commonandroid.internal.keystore.KeyPairStorage;

public class RegistrationClient {

    private final RegistrationApi api;

    private final Converter<ResponseBody, ServerError> errorConverter;

    private final KeyPairStorage keyStore;

    public RegistrationClient(ApiWithErrorConverter<RegistrationApi> apiWithConverter, KeyPairStorage keyStore) {
        this.api = apiWithConverter.getApi();
        this.keyStore = keyStore;
        this.errorConverter = apiWithConverter.getErrorConverter();

    }

    /**
     * execute blocks until the response arrives, and network failures surface as IOException.
     */
    public NonAuthSyncResponse getMovingFactor(String deviceId) throws IOException {
        Response<NonAuthSyncResponse> response = api.getMovingFactor(deviceId).execute();

        // A failed response is never returned: it is mapped through the shared error converter and
        // thrown.
        if (!response.isSuccessful()) {
            throw ErrorMapper.toTwilioException(errorConverter, response);
        }

        return response.body();
    }

    public SdkRegistrationResponse registerDevice(String registrationToken, String deviceUUID, String pushToken) throws GeneralSecurityException, IOException {
        // The public key is read and PEM-encoded before any request is made. A missing or
        // unreadable key pair therefore stops registration without contacting the server.
        PublicKey publicKey = keyStore.getKeyPair("AUTHY_keypair").getPublic();
        String encodedPublicKey = KeyEncoder.encodePublicKeyPem(publicKey);

        Response<SdkRegistrationResponse> response = api.registerDevice(registrationToken, encodedPublicKey, deviceUUID, pushToken).execute();

        if (!response.isSuccessful()) {
            throw ErrorMapper.toTwilioException(errorConverter, response);
        }

        return response.body();
    }
}
