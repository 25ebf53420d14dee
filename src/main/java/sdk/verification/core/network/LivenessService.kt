/*
 * Declares the four POST endpoints for Retrofit, each taking the session id as a session query
 * parameter; the multipart ones also take a single file part. Replies come back as
 * Response<ResponseBody>, so an error status arrives as a value that LivenessApi.call inspects
 * rather than as an exception.
 */
package sdk.verification.core.network

import okhttp3.MultipartBody
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * The liveness endpoints of the verification server.
 */
interface LivenessService {

    @POST("liveness/start")
    suspend fun start(@Query("session") session: String): Response<ResponseBody>

    @Multipart
    @POST("liveness/probe")
    suspend fun probe(@Query("session") session: String, @Part image: MultipartBody.Part): Response<ResponseBody>

    @Multipart
    @POST("liveness/video")
    suspend fun video(@Query("session") session: String, @Part video: MultipartBody.Part): Response<ResponseBody>

    @Multipart
    @POST("liveness/frames")
    suspend fun frames(@Query("session") session: String, @Part frames: MultipartBody.Part): Response<ResponseBody>
}
