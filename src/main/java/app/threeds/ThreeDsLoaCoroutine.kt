package app.threeds

import app.authentication.StartChallengeStep
import app.authentication.ThreeDsAuthenticator
import app.challenge.ChallengeArgs
import app.challenge.ChallengeParameters
import app.challenge.IntentData
import app.model.AuthParams
import app.model.AuthResponse
import app.model.SourceDetails
import app.networking.RequestOptions
import app.payments.ChallengeTiming
import app.transaction.ChallengeTransaction
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import okhttp3.Request

/**
 * Downloads [url] to [destFile], verifying the checksum before renaming from `.part`
 * to the final name.
 *
 * - Uses a `.part` temporary file so a partial download never shadows the real one.
 * - Sends `Range: bytes=N-` when resuming, so a dropped connection doesn't have to
 *   start over (the `.part` file is the resume marker).
 * - Streams the body block by block into the `.part` file.
 * - Deletes the corrupt `.part` on checksum mismatch so the next attempt re-downloads.
 * - Makes up to three attempts, pausing longer after each failed one.
 */
fun downloadTask(
    destFile: File,
    url: String,
    expectedChecksum: String
): suspend CoroutineScope.() -> Boolean = task@{
    val partFile = File(destFile.absolutePath + ".part")
    var attempt = 0
    while (attempt < 3) {
        try {
            // The bytes already in the `.part` file are the resume offset. A missing file means
            // starting from byte 0.
            val existingLength = if (partFile.exists()) partFile.length() else 0L
            val builder = Request.Builder().url(url)
            if (existingLength > 0L) {
                builder.header("Range", "bytes=$existingLength-")
            }
            val request = builder.get().build()
            val response = httpClient.newCall(request).execute()
            // null: the server ignored the range, so the download starts over at once
            val downloaded: Boolean? = response.use {
                // Any other status ends the download as failed, without another attempt.
                if (it.code !in listOf(200, 206)) {
                    return@use false
                }
                if (existingLength > 0L) {
                    // A full 200 body on a resumed request would duplicate the saved bytes if
                    // appended, so the partial file is discarded.
                    if (it.code == 200) {
                        partFile.delete()
                        return@use null
                    }
                    if (it.code == 206) {
                        val contentRange = it.header("Content-Range")
                        // The server must resume exactly at the saved length. With 1000 bytes
                        // saved, the header must start with "bytes 1000-".
                        if (contentRange == null || !contentRange.startsWith("bytes $existingLength-")) {
                            partFile.delete()
                            return@use false
                        }
                    }
                }
                // Append only when resuming. Otherwise any stale file content is truncated.
                FileOutputStream(partFile, existingLength > 0L).use { output ->
                    it.body.source().inputStream().use { input ->
                        val buffer = ByteArray(8192)
                        while (true) {
                            val read = input.read(buffer)
                            if (read == -1) {
                                break
                            }
                            output.write(buffer, 0, read)
                        }
                        output.flush()
                        // The bytes are forced to disk before the checksum and rename rely on
                        // them.
                        output.fd.sync()
                    }
                }
                true
            }
            if (downloaded == null) {
                // A restart skips both the attempt counter and the pause.
                continue
            }
            if (!downloaded) {
                return@task false
            }
            // Compared without case, so upper- and lower-case hex digests match.
            if (!fileChecksum(partFile).equals(expectedChecksum, ignoreCase = true)) {
                partFile.delete()
                return@task false
            }
            if (destFile.exists()) {
                destFile.delete()
            }
            return@task partFile.renameTo(destFile)
        } catch (e: IOException) {
            // the attempt is repeated below
        }
        // The pause grows by a second each time: 1 s, then 2 s, then 3 s. The last pause comes
        // after the final failed attempt.
        attempt++
        delay(attempt * 1000L)
    }
    false
}

/** Builds the authentication parameters for [transaction] and starts the authentication. */
fun authenticationTask(
    transaction: ChallengeTransaction,
    source: SourceDetails,
    maxTimeout: Int,
    authenticator: ThreeDsAuthenticator,
    requestOptions: RequestOptions
): suspend CoroutineScope.() -> Result<Any?> = {
    val requestParameters = transaction.createAuthRequestParameters()
    val authParams = AuthParams(
        source.id,
        requestParameters.appId,
        requestParameters.referenceNumber,
        requestParameters.transactionId.value,
        requestParameters.deviceData,
        requestParameters.ephemeralPublicKey,
        requestParameters.messageVersion,
        maxTimeout,
        null
    )
    authenticator.repository.startAuthentication(authParams, requestOptions)
}

/** Waits for the challenge delay, then describes the challenge step to start. */
fun challengeTask(
    response: AuthResponse,
    transaction: ChallengeTransaction,
    maxTimeout: Int,
    authenticator: ThreeDsAuthenticator,
    sourceId: String
): suspend CoroutineScope.() -> StartChallengeStep = {
    delay(ChallengeTiming.CHALLENGE_DELAY)
    val challengeParameters = ChallengeParameters(
        response.serverTransId,
        response.acsTransId,
        null,
        response.acsSignedContent,
        null
    )
    val intentData = IntentData(
        authenticator.session.intent.clientSecret ?: "",
        sourceId,
        authenticator.requestOptions.apiKey,
        authenticator.requestOptions.accountId
    )
    // the timeout is never shorter than five
    val timeout = if (maxTimeout < 5) 5 else maxTimeout
    StartChallengeStep(
        ChallengeArgs(
            "3DS_LOA_SDK_STIN_020200_00960",
            transaction.sdkKeyPair,
            challengeParameters,
            timeout,
            intentData
        )
    )
}
