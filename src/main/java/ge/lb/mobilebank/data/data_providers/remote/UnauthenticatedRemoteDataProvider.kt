/*
 * Declares the form-encoded token request made through connect/token. Every argument except
 * language becomes a form field, and language is sent in the URL as the culture query parameter.
 */
package ge.lb.mobilebank.data.data_providers.remote

import io.reactivex.Single
import ge.lb.mobilebank.data.models.network.authorization.AuthenticationResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Query

interface UnauthenticatedRemoteDataProvider {

    @POST("connect/token")
    @FormUrlEncoded
    fun authentication(
        @Field("username")
        username: String?,
        @Field("password")
        password: String?,
        @Field("refresh_token")
        refreshToken: String?,
        @Field("client_secret")
        secret: String,
        @Field("client_id")
        clientId: String,
        @Field("scope")
        scope: String,
        @Field("grant_type")
        grantType: String,
        @Field("method")
        method: String,
        @Field("action")
        action: String,
        @Field("device_id")
        deviceId: String,
        @Field("device_version")
        deviceType: String,
        @Field("device_name")
        deviceModel: String,
        @Field("signed_data")
        signedData: String?,
        @Field("saved_username")
        savedUsername: String?,
        @Query("culture")
        language: String,
    ): Single<AuthenticationResponse>
}
