/*
 * Downloads a list of ad packages and their MP4 videos into the app cache, then plays them muted
 * and full-screen over an activity. A download coroutine on the IO dispatcher fetches a signed
 * package list, saves it to a JSON file and to preferences, then fetches each video into a temp
 * file that is moved into place and checked for a readable duration. The first ready video and the
 * finished list both wake callers suspended in awaitReady. adsState, which is persisted in
 * preferences, works with downloadJob and downloadDeferred under stateLock so that a new job waits
 * for a cancelled one to end. showAd lays an overlay on the window's decor view, and playVideo
 * adds an ExoPlayer view, a progress bar and a close button to it; skipping, running out of cached
 * videos or a finishing host activity all lead to startDownload, which tears the UI down and
 * restarts the download.
 */
package com.dranenor.android

import app.ads.playback.AdPackageList
import app.ads.playback.AdPlaybackListener
import app.ads.playback.AppConfig
import app.ads.playback.ConsumeTouchListener
import app.ads.playback.DismissClickListener
import app.ads.playback.LayoutAwareFrame
import config.LoadState
import app.ads.playback.PrefsStore
import app.ads.playback.SystemHostResolver
import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.os.Build
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import com.google.android.material.progressindicator.LinearProgressIndicator
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.nio.file.StandardCopyOption
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import java.util.regex.Pattern
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import okhttp3.Call
import okhttp3.ConnectionPool
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okio.buffer
import okio.sink
import org.json.JSONArray
import org.json.JSONObject

class AdVideoManager(@JvmField val context: Context) {

    /**
     * Holds the raw package-list bytes exactly as received. They are first written to the .tmp
     * file and then moved here, so a partly written list is not left under this name.
     */
    private val packageJsonFile = File(context.cacheDir, "package.json")
    /**
     * Every video download writes here before the file is moved to its indexed cache name. A new
     * job therefore waits on the previous cancelled job's deferred before it starts writing.
     */
    private val videoTempFile = File(context.cacheDir, "cache.mp4.tmp")
    private val packageJsonTempFile = File(context.cacheDir, "package.json.tmp")

    // Client for the package list and video downloads.
    private val apiClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(30, TimeUnit.SECONDS)
        .writeTimeout(30, TimeUnit.SECONDS)
        .callTimeout(60, TimeUnit.SECONDS)
        .connectionPool(ConnectionPool(0, 1, TimeUnit.SECONDS))
        .dns(SystemHostResolver(1))
        .build()

    /**
     * Public so that code holding the manager can send tracking requests with it. Each call is
     * capped at 30 s in total, and OkHttp retries on connection failure.
     */
    val trackingClient: OkHttpClient = OkHttpClient.Builder()
        .connectTimeout(10, TimeUnit.SECONDS)
        .readTimeout(10, TimeUnit.SECONDS)
        .writeTimeout(10, TimeUnit.SECONDS)
        .callTimeout(30, TimeUnit.SECONDS)
        .retryOnConnectionFailure(true)
        .dns(SystemHostResolver(0))
        .build()

    /**
     * Stores two keys, "AdsState" and "AdsCurrentPackageList", so download progress and the
     * package list survive a process restart.
     */
    @JvmField
    val prefs: SharedPreferences = Application.get()
        .getSharedPreferences("DranenorPreferences", Context.MODE_PRIVATE)

    /**
     * Assigned only through setAdsState, which keeps memory and preferences in step. Volatile lets
     * awaitReady and the IO job read it without stateLock. The stored name must be a LoadState
     * constant, because valueOf throws for any other string.
     */
    @Volatile
    var adsState: LoadState =
        when (LoadState.valueOf(prefs.getString("AdsState", "IDLE") ?: "IDLE")) {
            LoadState.IDLE -> LoadState.IDLE
            // A download interrupted by process death starts over from idle.
            LoadState.DOWNLOADING -> LoadState.IDLE
            // READY survives a restart, so ensureDownloading does nothing on the next launch while
            // the cache is complete.
            LoadState.READY -> LoadState.READY
        }
        private set

    /**
     * Guards downloadJob and downloadDeferred, and the state changes made together with them.
     * pendingCallbacks is guarded by its own monitor instead.
     */
    private val stateLock = Any()
    /**
     * Holds the deferreds of coroutines suspended in awaitReady. notifyWaiters completes all of
     * them with one result and empties the list.
     */
    private val pendingCallbacks = ArrayList<CompletableDeferred<Boolean>>()

    /**
     * Restored from preferences. Stored JSON that fails to parse yields null, which makes the next
     * prepareVideos call fetch a fresh list.
     */
    var currentPackages: AdPackageList? = prefs.getString("AdsCurrentPackageList", null)?.let {
        try {
            AdPackageList.parse(JSONObject(it))
        } catch (_: Exception) {
            null
        }
    }
        private set

    @JvmField var bannerView: AdBannerView? = null
    /**
     * Reset to false on every path where no ad ends up playing.
     */
    @JvmField var shownAd = false
    /**
     * Read by playNextCached and by the host-watch loop in playVideo; a cleared or collected
     * reference stops playback from advancing.
     */
    @JvmField var activityRef: WeakReference<Activity>? = null
    /**
     * Index of the ad on screen. trackEvent uses it to choose which package an event is reported
     * for.
     */
    @JvmField var currentIndex: Int = 0
    /** The CloseButtonReveal job of the banner on screen. */
    @JvmField var prepareJob: Job? = null
    /**
     * Set while that job may still advance to the next cached ad instead of showing the close
     * button.
     */
    @Volatile var isAutoAdvancing = false

    /**
     * Cancelled and cleared before every new playback and every teardown.
     */
    private var showJob: Job? = null
    /**
     * The running or queued IO download job. The job clears this field in its finally block, but
     * only while it is still the current job.
     */
    private var downloadJob: Job? = null
    /**
     * The in-flight OkHttp call, kept so that the cancel paths can abort a blocking execute() on
     * the IO thread.
     */
    @Volatile private var downloadCall: Call? = null
    /**
     * Non-null while a cancelled job is winding down. A newly launched job awaits it before
     * touching the cache files.
     */
    @Volatile private var downloadDeferred: CompletableDeferred<Unit>? = null

    /**
     * Non-null while an ad session is on screen; showAd returns early in that case.
     */
    @JvmField var loadingOverlay: LayoutAwareFrame? = null
    private var loadingText: TextView? = null
    private var playerView: PlayerView? = null
    @JvmField var player: ExoPlayer? = null
    private var playerListener: AdPlaybackListener? = null
    private var overlayJob: Job? = null
    /**
     * Cancelled in releasePlayer.
     */
    @JvmField var releaseJob: Job? = null
    private var progressBar: LinearProgressIndicator? = null
    private var skipButton: ImageButton? = null
    /**
     * Runs the once-a-second check on the host activity, started in playVideo.
     */
    private var timerJob: Job? = null

    // ── Download ──────────────────────────────────────────────────────────────

    private fun prepareVideos(
        packages: AdPackageList?,
        onPackagesFetched: (AdPackageList) -> Unit,
        scope: CoroutineScope,
    ) {
        // Uses the saved list if there is one. With none, it wipes the cache and fetches a new
        // list. Either way, adsCnt must equal packages.size and be at least 1; otherwise
        // IllegalArgumentException ends the job with state IDLE.
        try {
            val list: AdPackageList
            if (packages == null) {
                clearCache()
                val (fetched, raw) = fetchPackageList()
                require(fetched.adsCnt == fetched.packages.size) {
                    "adsCnt=${fetched.adsCnt}, but packages.size=${fetched.packages.size}"
                }
                require(fetched.adsCnt > 0) { "Empty ad package list" }
                // The raw response is stored via temp file and move, then kept in preferences as
                // well. If a later video fails, the saved list stays, and the next run reuses it
                // together with any videos already validated.
                packageJsonTempFile.writeBytes(raw)
                moveFile(packageJsonTempFile, packageJsonFile)
                saveCurrentPackages(fetched)
                // ensureDownloading passes an empty lambda here.
                onPackagesFetched(fetched)
                list = fetched
            } else {
                require(packages.adsCnt == packages.packages.size) {
                    "adsCnt=${packages.adsCnt}, but packages.size=${packages.packages.size}"
                }
                require(packages.adsCnt > 0) { "Empty ad package list" }
                list = packages
            }
            // Maps each position to a cache name, for example package 2 to cacheVideo_2.mp4.
            val videoFiles = list.packages.indices.map { cacheFile(it) }
            // Removes a temp file left over by an earlier interrupted run.
            videoTempFile.delete()
            list.packages.forEachIndexed { index, adPackage ->
                val file = videoFiles[index]
                // Reuse a cached video if it is still a valid MP4.
                if (file.isFile && file.length() > 0L) {
                    try {
                        // A cached file that fails validation is deleted and downloaded again
                        // below.
                        validateVideoFile(file)
                        // Waiters wake as soon as video 0 is usable. With three packages, showAd
                        // can start playing after the first file, while READY is set only after
                        // the third.
                        if (index == 0) {
                            notifyWaiters(true)
                        }
                        return@forEachIndexed
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        file.delete()
                    }
                }
                try {
                    downloadVideo(adPackage)
                    moveFile(videoTempFile, file)
                    validateVideoFile(file)
                    if (index == 0) {
                        notifyWaiters(true)
                    }
                } catch (e: CancellationException) {
                    // On cancellation, both the partial temp file and the target are removed, so
                    // no half-written file is kept under an indexed name.
                    videoTempFile.delete()
                    file.delete()
                    throw e
                } catch (e: Exception) {
                    videoTempFile.delete()
                    file.delete()
                    // Cancelling downloadCall makes execute() throw an IOException. If the job
                    // itself was cancelled, this throws CancellationException instead, so the job
                    // ends as cancelled rather than setting IDLE and failing the waiters.
                    scope.ensureActive()
                    throw e
                }
            }
        } finally {
            // The temp files are removed whatever the outcome.
            videoTempFile.delete()
            packageJsonTempFile.delete()
        }
    }

    /**
     * Records "fail-<reason>" for the current index, then tries the next cached video. When there
     * is none, the overlay is removed before playNextCached restarts the download.
     */
    fun onPlaybackFailed(reason: String) {
        trackEvent("fail-$reason")
        // The activity is read from the overlay before playNextCached can replace the views.
        val activity = loadingOverlay?.context as? Activity
        playNextCached(currentIndex) { played ->
            if (!played && activity != null) {
                removeLoadingOverlay()
            }
        }
    }

    suspend fun showAd(activity: Activity) {
        // A second call while an ad session is on screen does nothing, so overlays never stack.
        if (loadingOverlay != null) {
            return
        }
        // Started first, so that awaitReady below has a download to wait for.
        ensureDownloading()
        val root = activity.window.decorView as ViewGroup
        val overlay = LayoutAwareFrame(activity)
        overlay.isClickable = true
        overlay.isFocusable = true
        overlay.setBackgroundColor(0xCC000000.toInt())
        overlay.isClickable = true
        overlay.isFocusable = true
        overlay.isFocusableInTouchMode = true
        overlay.layoutParams = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        )
        // The video view is inserted at index 0, so on each layout pass the close button is raised
        // above every other child.
        overlay.setOnLayoutChanged { skipButton?.bringToFront() }
        val text = TextView(activity)
        text.text = context.getString(R.string.ad_loading)
        text.setTextColor(Color.WHITE)
        text.textSize = 20f
        text.gravity = Gravity.CENTER
        overlay.addView(text, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
            Gravity.CENTER,
        ))
        root.addView(overlay)
        loadingOverlay = overlay
        loadingText = text
        overlay.postDelayed({ }, 200L)
        // If video 0 is already on disk, playback starts at once, even while later videos are
        // still downloading.
        if (hasCachedVideo()) {
            currentIndex = 0
            playVideo(activity, 0)
            return
        }
        // Waits at most 15 s. The result is null on timeout, and false when the download failed,
        // was cancelled or was not running.
        val ready = withTimeoutOrNull(15000L.milliseconds) { awaitReady() }
        if (ready != true) {
            removeLoadingOverlay()
            shownAd = false
            // Cancels the current job, then queues a fresh one that waits for the cancelled job to
            // end, before telling the user.
            cancelDownload()
            ensureDownloading()
            AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.ad_unavailable_title))
                .setMessage(activity.getString(R.string.ad_unavailable_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, DismissClickListener(1))
                .show()
            return
        }
        // A true result does not prove that file 0 is present, so it is checked again; if it is
        // missing, a full restart follows.
        if (!hasCachedVideo()) {
            removeLoadingOverlay()
            shownAd = false
            startDownload()
            return
        }
        currentIndex = 0
        playVideo(activity, 0)
    }

    /** Waits until the first video is available; returns false when nothing is being downloaded. */
    private suspend fun awaitReady(): Boolean {
        val waiter: CompletableDeferred<Boolean>
        // The state check and the registration share notifyWaiters' lock, so a completion that
        // happens between them cannot be lost.
        synchronized(pendingCallbacks) {
            if (adsState == LoadState.READY) {
                return true
            }
            // Video 0 is already on disk, so the signal for it has passed.
            if (adsState == LoadState.DOWNLOADING && hasCachedVideo()) {
                return true
            }
            if (adsState == LoadState.IDLE) {
                return false
            }
            waiter = CompletableDeferred()
            pendingCallbacks.add(waiter)
        }
        try {
            return waiter.await()
        } finally {
            // Removal happens in finally, so a waiter that times out or is cancelled does not stay
            // in the list.
            synchronized(pendingCallbacks) {
                pendingCallbacks.remove(waiter)
            }
        }
    }

    // ── Networking helpers ────────────────────────────────────────────────────

    fun buildSignedRequest(endpoint: String, body: JSONObject): Request {
        // ts is Unix seconds. sig is PrefsStore.hashSha256 over "<deviceId>:<ts>:1" followed by a
        // fixed suffix.
        val devUUID = AppConfig.deviceId
        val ts = System.currentTimeMillis() / 1000
        val trackingAuth = true
        val sig = PrefsStore.hashSha256(
            devUUID + ":" + ts + ":" + (if (trackingAuth) "1" else "0") + "SIGNATURE_SALT_PLACEHOLDER",
        )

        val payload = JSONObject()
        payload.put("devUUID", devUUID)
        payload.put("ts", ts)
        payload.put("trackingAuth", trackingAuth)
        payload.put("sig", sig)
        // Body keys are copied after the auth fields, so a body key with the same name overwrites
        // them; for example {"packageId": id} is added beside devUUID.
        val keys = body.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            payload.put(key, body.get(key))
        }

        val url = "https://" + AppConfig.serverHost + "/wp-json/ads_config/" + endpoint
        return Request.Builder()
            .url(url)
            .post(payload.toString().toRequestBody("application/json".toMediaType()))
            .build()
    }

    private fun moveFile(source: File, target: File) {
        // On API 26 and above, the move replaces the target atomically and throws if the file
        // system cannot do so. Older versions delete and then rename, so for a moment no target
        // exists. Failures there throw IllegalStateException.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Files.move(source.toPath(), target.toPath(),
                StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE)
        } else {
            if (target.exists() && !target.delete()) {
                throw IllegalStateException("Unable to delete ${target.name}")
            }
            if (!source.renameTo(target)) {
                throw IllegalStateException("Unable to move ${source.name} -> ${target.name}")
            }
        }
    }

    /**
     * A file passes only if it is non-empty and its metadata gives a duration above 0 ms. Every
     * failure, including the IOException thrown inside the try, is rethrown as IOException
     * "Invalid MP4".
     */
    private fun validateVideoFile(file: File) {
        if (!file.isFile || file.length() <= 0L) {
            throw IOException("Video missing or empty: ${file.name}")
        }
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(file.absolutePath)
            val durationMs = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toLongOrNull() ?: 0L
            if (durationMs <= 0L) {
                throw IOException("Invalid MP4: ${file.name}")
            }
        } catch (e: Exception) {
            throw IOException("Invalid MP4: ${file.name}", e)
        } finally {
            // The retriever is released on every path.
            mmr.release()
        }
    }

    // ── Video file helpers ────────────────────────────────────────────────────

    fun cacheFile(index: Int): File {
        // A negative index throws IllegalArgumentException. Index n maps to cacheVideo_n.mp4,
        // which is the pattern clearCache deletes.
        require(index >= 0)
        return File(context.cacheDir, "cacheVideo_${index}.mp4")
    }

    fun cancelOverlayJob() {
        // Stops the 200 ms progress polling started in playVideo.
        overlayJob?.cancel()
        overlayJob = null
    }

    fun cancelDownload() {
        // With no job running, any call is aborted and the state drops to IDLE directly. With a
        // job running, the state is left to that job and a deferred is installed that completes
        // when the job ends.
        synchronized(stateLock) {
            val job = downloadJob
            if (job == null) {
                downloadCall?.cancel()
                downloadCall = null
                setAdsState(LoadState.IDLE)
                notifyWaiters(false)
                return
            }
            // Only the first cancellation creates the deferred; repeated calls reuse it.
            if (downloadDeferred == null) {
                val deferred = CompletableDeferred<Unit>()
                downloadDeferred = deferred
                job.invokeOnCompletion {
                    synchronized(stateLock) {
                        // The field is cleared only if it still holds this deferred, since
                        // startDownload may have replaced it with its own.
                        if (downloadDeferred === deferred) {
                            downloadDeferred = null
                        }
                    }
                    deferred.complete(Unit)
                }
            }
            downloadCall?.cancel()
            downloadCall = null
            job.cancel()
        }
        // Waiters are failed outside stateLock.
        notifyWaiters(false)
    }

    /**
     * Every current waiter gets the same result. complete() on a deferred that is already done has
     * no effect, and later awaitReady calls register new deferreds.
     */
    private fun notifyWaiters(success: Boolean) {
        synchronized(pendingCallbacks) {
            for (callback in pendingCallbacks) {
                callback.complete(success)
            }
            pendingCallbacks.clear()
        }
    }

    fun releasePlayer() {
        // The polling jobs are cancelled first, so they stop reading the player and views. Each
        // step checks for null, so the method can be called when nothing is showing.
        cancelOverlayJob()
        releaseJob?.cancel()
        releaseJob = null
        timerJob?.cancel()
        timerJob = null
        (progressBar?.parent as? ViewGroup)?.removeView(progressBar)
        progressBar = null
        (skipButton?.parent as? ViewGroup)?.removeView(skipButton)
        skipButton = null
        // The listener is detached before release, so it gets no callbacks from the player being
        // torn down.
        playerListener?.let { player?.removeListener(it) }
        playerListener = null
        player?.release()
        player = null
        (playerView?.parent as? ViewGroup)?.removeView(playerView)
        playerView = null
    }

    private fun fetchPackageList(): Pair<AdPackageList, ByteArray> {
        // The call is published in downloadCall so that cancellation can abort execute(), and it
        // is cleared in finally.
        val call = apiClient.newCall(buildSignedRequest("pkgv2", JSONObject()))
        downloadCall = call
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code}")
                }
                val body = response.body.bytes()
                val list = AdPackageList.parse(JSONObject(String(body, Charsets.UTF_8)))
                require(list.adsCnt > 0) { "Empty ad package list" }
                // Each package needs a non-blank id, video key and mime, a version above 0 and
                // cacheSeconds of at least 0. Any violation throws IllegalArgumentException and
                // fails the download.
                for (pkg in list.packages) {
                    require(pkg.packageId.isNotBlank()) { "Empty packageId" }
                    require(pkg.version > 0) { "Invalid version for package ${pkg.packageId}" }
                    require(pkg.video.key.isNotBlank()) { "Empty video key for package ${pkg.packageId}" }
                    require(pkg.video.mime.isNotBlank()) { "Empty video mime for package ${pkg.packageId}" }
                    require(pkg.video.cacheSeconds >= 0) { "Invalid cacheSeconds for package ${pkg.packageId}" }
                }
                // The raw bytes are returned too, so the file written by prepareVideos is the
                // exact response.
                return Pair(list, body)
            }
        } finally {
            downloadCall = null
        }
    }

    private fun downloadVideo(adPackage: AdPackage) {
        val json = JSONObject()
        json.put("packageId", adPackage.packageId)
        // The request body is {"packageId": <id>}, and the response is streamed over
        // videoTempFile. Moving and validating the file is left to the caller.
        val call = apiClient.newCall(buildSignedRequest("video", json))
        downloadCall = call
        try {
            call.execute().use { response ->
                if (!response.isSuccessful) {
                    throw IOException("HTTP ${response.code}")
                }
                response.body.source().use { source ->
                    videoTempFile.sink().buffer().use { output ->
                        output.writeAll(source)
                    }
                }
            }
        } finally {
            downloadCall = null
        }
    }

    /** Tears down the ad UI and restarts the download pipeline once any running download has stopped. */
    fun startDownload() {
        showJob?.cancel()
        showJob = null
        removeLoadingOverlay()
        releasePlayer()
        removeBannerView()
        activityRef = null
        currentIndex = 0
        val pending: CompletableDeferred<Unit>?
        val restart = CompletableDeferred<Unit>()
        // If a job is running, pending becomes a deferred for that job's end, and downloadDeferred
        // is set to restart. Any job that ensureDownloading launches in between then waits on
        // restart, and restart completes only after the cache is cleared.
        synchronized(stateLock) {
            val job = downloadJob
            if (job != null) {
                // State moves off READY so an ensureDownloading call made before the old job ends
                // still queues a job behind `restart` instead of returning early.
                setAdsState(LoadState.DOWNLOADING)
                var deferred = downloadDeferred
                if (deferred == null) {
                    val created = CompletableDeferred<Unit>()
                    downloadDeferred = created
                    // No clearing handler is needed here, because downloadDeferred is overwritten
                    // with restart just below.
                    job.invokeOnCompletion { created.complete(Unit) }
                    deferred = created
                }
                pending = deferred
                downloadDeferred = restart
                downloadCall?.cancel()
                downloadCall = null
                job.cancel()
            } else {
                pending = null
            }
        }
        // Anyone waiting in awaitReady gets false, because the running download is being thrown
        // away.
        notifyWaiters(false)
        // With no job running, the cleanup and restart happen at once.
        if (pending == null) {
            clearCache()
            setAdsState(LoadState.IDLE)
            ensureDownloading()
            return
        }
        // The cache is cleared only after the old job has ended, so no files are deleted while it
        // may still be writing them.
        CoroutineScope(Dispatchers.Main).launch {
            pending.await()
            clearCache()
            setAdsState(LoadState.IDLE)
            ensureDownloading()
            restart.complete(Unit)
        }
    }

    fun hasCachedVideo(): Boolean {
        val cacheVideo = cacheFile(0)
        // Checks only that file 0 exists and is non-empty, not that it is a valid MP4.
        return cacheVideo.isFile && cacheVideo.length() > 0L
    }

    fun playNextCached(index: Int, callback: (Boolean) -> Unit) {
        // For example, index 0 looks for cacheVideo_1.mp4. The callback runs before startDownload
        // when nothing can play, and after playVideo when the next video starts.
        val nextIndex = index + 1
        val nextVideo = cacheFile(nextIndex)
        if (!(nextVideo.isFile && nextVideo.length() > 0L)) {
            shownAd = false
            callback(false)
            startDownload()
            return
        }
        val activity = activityRef?.get()
        // A missing, finishing or destroyed host also counts as having nothing to play.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            shownAd = false
            callback(false)
            startDownload()
            return
        }
        showJob?.cancel()
        showJob = null
        removeBannerView()
        // The previous player and views are released before playVideo creates new ones.
        releasePlayer()
        currentIndex = nextIndex
        playVideo(activity, nextIndex)
        callback(true)
    }

    fun ensureDownloading() {
        synchronized(stateLock) {
            // When the state is READY, this does nothing.
            if (adsState != LoadState.READY) {
                // A running download that is not being cancelled is left alone.
                if (downloadJob != null && downloadDeferred == null) {
                    return
                }
                // A job already queued behind a cancelled one is left alone as well.
                if (downloadJob?.isCancelled == false) {
                    setAdsState(LoadState.DOWNLOADING)
                    return
                }
                setAdsState(LoadState.DOWNLOADING)
                // The new job first waits for the cancelled job's deferred, if there is one, so
                // two jobs never write the cache files at the same time.
                val pending = downloadDeferred
                downloadJob = CoroutineScope(Dispatchers.IO).launch {
                    pending?.await()
                    synchronized(stateLock) {
                        if (downloadDeferred === pending) {
                            downloadDeferred = null
                        }
                    }
                    try {
                        // A null list triggers a fresh fetch. A saved list reuses the videos that
                        // pass validation.
                        prepareVideos(currentPackages, { }, this)
                        // READY is set only after every video in the list is in place.
                        setAdsState(LoadState.READY)
                        notifyWaiters(true)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // A failure leaves the state IDLE and wakes waiters with false, so the
                        // next ensureDownloading call starts over.
                        setAdsState(LoadState.IDLE)
                        notifyWaiters(false)
                    } finally {
                        synchronized(stateLock) {
                            // The field is cleared only if no newer job has been queued since this
                            // one started.
                            if (downloadJob === coroutineContext.job) {
                                downloadJob = null
                            }
                        }
                    }
                }
                return
            }
        }
    }

    fun clearCache() {
        // Matches names such as cacheVideo_12.mp4, while cacheVideo_.mp4 does not match because at
        // least one digit is needed.
        val videoIndexPattern = Pattern.compile("cacheVideo_\\d+\\.mp4")
        val files = context.cacheDir.listFiles()
        if (files != null) {
            for (file in files) {
                val name = file.name
                if (videoIndexPattern.matcher(name).matches() || file.name == "cache.mp4") {
                    file.delete()
                }
            }
        }
        videoTempFile.delete()
        packageJsonFile.delete()
        packageJsonTempFile.delete()
        // Dropping the saved list forces the next prepareVideos call to fetch a new one.
        saveCurrentPackages(null)
    }

    fun removeBannerView() {
        val view = bannerView
        // The view is detached if it is attached, and the field is cleared either way.
        if (view != null) {
            (view.parent as? ViewGroup)?.removeView(view)
        }
        bannerView = null
    }

    fun removeLoadingOverlay() {
        val container = loadingOverlay
        // Only the overlay is detached here. Its child views are released by releasePlayer.
        if (container != null) {
            (container.parent as? ViewGroup)?.removeView(container)
        }
        loadingOverlay = null
        loadingText = null
    }

    fun trackEvent(action: String) {
        // The index is read before launching, so later changes to currentIndex do not affect which
        // package is reported. Without a list, or with an index out of range, nothing is sent.
        val index = currentIndex
        val packages = currentPackages ?: return
        val adPackage = packages.packages.getOrNull(index) ?: return
        CoroutineScope(Dispatchers.IO).launch {
            Log.d("AdVideoManager", "$action: ${adPackage.packageId}")
            AdEventSender(this@AdVideoManager, adPackage, action).send()
        }
    }

    /**
     * The stall watcher started on the first rendered frame: after 3 s, logs the playback state if
     * [watched] is still the current player.
     */
    suspend fun watchFirstFrame(watched: ExoPlayer) {
        // The identity check skips the event if the player was replaced or released during the 3
        // s. The action name carries the numeric state; for example, state 3 (STATE_READY) gives
        // "1stfrm-st3".
        delay(3000L.milliseconds)
        if (player === watched) {
            trackEvent("1stfrm-st" + watched.playbackState)
        }
    }

    // ── Package persistence ───────────────────────────────────────────────────

    fun saveCurrentPackages(packages: AdPackageList?) {
        // The in-memory list is updated first. For null, the key is removed; otherwise JSON is
        // rebuilt from the parsed packages rather than taken from the raw response.
        currentPackages = packages
        if (packages == null) {
            prefs.edit().remove("AdsCurrentPackageList").apply()
            return
        }
        val editor = prefs.edit()
        val json = JSONObject()
        json.put("adsCnt", packages.adsCnt)
        val arr = JSONArray()
        for (pkg in packages.packages) {
            arr.put(pkg.toJson())
        }
        json.put("packages", arr)
        editor.putString("AdsCurrentPackageList", json.toString()).apply()
    }

    // ── State ─────────────────────────────────────────────────────────────────

    fun setAdsState(state: LoadState) {
        // The in-memory value changes immediately, while apply() writes to preferences
        // asynchronously.
        adsState = state
        prefs.edit().putString("AdsState", state.name).apply()
    }

    // ── Playback ──────────────────────────────────────────────────────────────

    private fun playVideo(activity: Activity, index: Int) {
        // This needs the overlay created by showAd; without one, it does nothing.
        val container = loadingOverlay ?: return
        loadingText?.visibility = View.GONE
        showJob?.cancel()
        showJob = null
        val nextVideo = cacheFile(index)
        if (!(nextVideo.isFile && nextVideo.length() > 0L)) {
            startDownload()
            return
        }

        // A new player is created on each call. Callers release the previous one first, because
        // the player field is overwritten.
        val exoPlayer = ExoPlayer.Builder(activity).build()
        player = exoPlayer
        currentIndex = index

        val videoView = PlayerView(activity).apply {
            useController = false
            // Consume taps on the video.
            setOnTouchListener(ConsumeTouchListener())
            resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIT
            this.player = exoPlayer
        }
        // Index 0 places the video beneath the loading text and the bar and button added later.
        container.addView(videoView, 0, FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT,
        ))
        playerView = videoView

        val indicator = LinearProgressIndicator(activity, null).apply {
            // Progress is counted in thousandths. For example, 4 500 ms into a 9 000 ms video sets
            // it to 500.
            max = 1000
            progress = 0
        }
        val indicatorParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 8)
        indicatorParams.gravity = Gravity.BOTTOM
        container.addView(indicator, indicatorParams)
        this.progressBar = indicator

        val button = ImageButton(activity)
        button.setBackgroundColor(0x66000000)
        button.setImageResource(R.drawable.ic_close)
        // Converts 44 dp and 20 dp to pixels; at density 2.0 that gives an 88 px button with a 40
        // px margin.
        val sz = (44 * activity.resources.displayMetrics.density).toInt()
        val margin = (20 * activity.resources.displayMetrics.density).toInt()
        val buttonParams = FrameLayout.LayoutParams(sz, sz)
        buttonParams.gravity = Gravity.END or Gravity.TOP
        buttonParams.topMargin = margin
        buttonParams.rightMargin = margin
        // Skipping records the event, then does a full restart, which also removes all these
        // views.
        button.setOnClickListener {
            trackEvent("skip")
            startDownload()
        }
        container.addView(button, buttonParams)
        skipButton = button

        val listener = AdPlaybackListener(this, exoPlayer, index)
        playerListener = listener
        exoPlayer.addListener(listener)

        overlayJob?.cancel()
        // Polls every 200 ms on the main thread, and only after the player reports a positive
        // duration.
        overlayJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                val duration = exoPlayer.duration
                if (duration > 0) {
                    progressBar?.progress = (exoPlayer.currentPosition * 1000 / duration).toInt()
                }
                delay(200L)
            }
        }

        exoPlayer.setMediaItem(MediaItem.fromUri(nextVideo.toURI().toString()))
        exoPlayer.prepare()
        // Playback is muted.
        exoPlayer.volume = 0f

        timerJob?.cancel()
        // Once a second, if the host activity is finishing or destroyed, the download restarts and
        // the loop stops. While activityRef is null, the loop keeps waiting without doing
        // anything.
        timerJob = CoroutineScope(Dispatchers.Main).launch {
            while (isActive) {
                val host = activityRef?.get()
                if (host != null && (host.isFinishing || host.isDestroyed)) {
                    startDownload()
                    break
                }
                delay(1000L)
            }
        }
        // Recorded while currentIndex equals index, so the event is reported for the package being
        // played.
        trackEvent("start")
        exoPlayer.playWhenReady = true
    }

    /** First install or upgrade: ads cached by another version are dropped and downloaded anew. */
    fun initVersion() = startDownload()

    /** Normal launch: makes sure a download runs unless the ads are already READY. */
    fun fetchAds() = ensureDownloading()

    companion object {
        @JvmField
        var instance: AdVideoManager? = null

        @JvmStatic
        fun getInstance(): AdVideoManager? = instance
    }
}
