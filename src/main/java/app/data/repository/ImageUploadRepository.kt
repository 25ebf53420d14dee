package app.data.repository

import app.repository.LookupService
import io.reactivex.Single

import ge.lb.mobilebank.data.data_providers.remote.RemoteDataProvider
import ge.lb.mobilebank.presentation.helper.FileTooLargeException

import java.io.File

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class ImageUploadRepository(
    private val remoteProvider: RemoteDataProvider
) : LookupService {
    private val maxImageSizeMb = 6

    override fun getLookupValue(imagePath: String): Single<String> {
        val file = File(imagePath)
        // Megabytes as a float with a strict greater-than test: 7,340,032 bytes is 7.0 and fails,
        // while 6,291,456 bytes is exactly 6.0 and passes.
        if (file.length() / 1024.0F / 1024.0F > maxImageSizeMb) {
            return Single.error(FileTooLargeException())
        }
        val requestBody = file.asRequestBody("image/*".toMediaType())
        val part = MultipartBody.Part.createFormData("ImageSource", file.name, requestBody)
        return remoteProvider.uploadImage(part)
    }
}
