/*
 * Handles the events of one ad player for one ad slot, working through shared state on
 * AdVideoManager: the current player and index, releaseJob, prepareJob, bannerView, shownAd and
 * prefs. When playback ends on the host's current player and slot, it pauses and tracks "finish".
 * It then does one of three things: it shows a bottom call-to-action banner and launches a
 * CloseButtonReveal job, it plays the next cached ad, or it restarts the download and may show a
 * retry notice. Errors cancel the watcher jobs and report a failure reason, and each rendered
 * first frame restarts the watcher. The banner's click and close callbacks act only while that
 * banner is still the host's bannerView.
 */
package app.ads.playback;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;

import com.dranenor.android.AdBannerView;
import com.dranenor.android.AdPackage;
import com.dranenor.android.AdVideoManager;
import com.dranenor.android.CloseButtonReveal;
import com.dranenor.android.R;
import com.dranenor.android.activity.MainActivity;

import java.io.File;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class AdPlaybackListener implements Player.Listener {

    public final AdVideoManager playerHost;
    public final ExoPlayer player;
    /**
     * Selects this ad's package in the host's current list, and adIndex + 1 names the cache file
     * checked for the next ad.
     */
    public final int adIndex;

    public AdPlaybackListener(AdVideoManager h, ExoPlayer p, int index) {
        playerHost = h;
        player = p;
        adIndex = index;
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        // Acts only on the end of playback, and only while the host still holds this listener's
        // player and index, so a listener left on a replaced player does nothing.
        if (playbackState != Player.STATE_ENDED || playerHost.player != player || playerHost.currentIndex != adIndex) {
            return;
        }
        // Both pending jobs are stopped first so no watcher acts on a finished player, and
        // releaseJob is cleared so later events start from null.
        playerHost.cancelOverlayJob();
        if (playerHost.releaseJob != null) {
            playerHost.releaseJob.cancel(null);
        }
        playerHost.releaseJob = null;
        SharedPreferences prefs = playerHost.prefs;

        final ExoPlayer p = playerHost.player;

        if (p != null) {
            // The player is paused, not released, and stays with the host.
            p.setPlayWhenReady(false);
        }
        playerHost.trackEvent("finish");
        AdPackageList currentPackages = playerHost.getCurrentPackages();
        AdPackage ad = null;

        if (currentPackages != null) {
            // getOrNull yields null for an index past the end, e.g. index 3 in a list of 3
            // packages, which sends control to the path without a banner.
            ad = CollectionsKt.getOrNull(currentPackages.packages, adIndex);
        }
        AdPackage.Action action = (ad != null) ? ad.getAction() : null;

        // A banner needs all three: a package, its hasCTA flag and a non-null action; otherwise
        // the flow goes on to the next cached ad or a fresh download.
        if (ad != null && ad.getHasCTA() && action != null) {
            LayoutAwareFrame host = playerHost.loadingOverlay;
            // Without the overlay frame there is nowhere to attach the banner, so a new download
            // starts instead.
            if (host == null) {
                playerHost.startDownload();
                return;
            }
            // An existing banner is left as it is, so a repeated end event builds no second one.
            if (playerHost.bannerView == null) {
                AdBannerView overlay = new AdBannerView(host.getContext());
                GradientDrawable frost = new GradientDrawable();
                // Alpha 115 of 255 gives a scrim of about 45% black behind the button.
                frost.setColor(Color.argb(115, 0, 0, 0));
                overlay.setBackground(frost);

                final AppCompatButton btnCta = new AppCompatButton(overlay.getContext(), null);
                String title = action.getTitle();
                btnCta.setText(title != null ? title : "");
                btnCta.setTextColor(Color.WHITE);
                btnCta.setTextSize(18f);
                btnCta.setAllCaps(false);
                btnCta.setTypeface(null, Typeface.BOLD);
                final GradientDrawable ctaBg = new GradientDrawable();
                ctaBg.setColor(Color.rgb(0x21, 0x96, 0xF3));
                ctaBg.setCornerRadius(overlay.dp(12));
                btnCta.setBackground(ctaBg);

                // Action index 0 makes ButtonClickListener call the overlay's onClick callback,
                // which is set below.
                btnCta.setOnClickListener(new ButtonClickListener(overlay, 0));
                final FrameLayout.LayoutParams ctaLp = new FrameLayout.LayoutParams(overlay.dp(160), overlay.dp(50), Gravity.CENTER);
                overlay.addView(btnCta, ctaLp);

                final ImageButton btnClose = new ImageButton(overlay.getContext());
                btnClose.setImageResource(R.drawable.ps_close);
                btnClose.setBackground(null);
                // The close button starts hidden and is stored as the overlay's closeButton, where
                // the reveal job launched below can reach it through the overlay.
                btnClose.setVisibility(View.GONE);

                // Any index other than 0 routes the click to the overlay's onClose callback.
                btnClose.setOnClickListener(new ButtonClickListener(overlay, 1));

                overlay.closeButton = btnClose;
                final FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(overlay.dp(36), overlay.dp(36));
                closeLp.gravity = Gravity.TOP | Gravity.END;
                closeLp.topMargin = overlay.dp(20);
                closeLp.setMarginEnd(overlay.dp(20));
                overlay.addView(overlay.closeButton, closeLp);

                // Both button listeners read these callbacks at click time, so setting them after
                // the listeners are attached is enough.
                overlay.setOnClick(() -> {
                    onCtaClick(overlay, action);
                    return Unit.INSTANCE;
                });

                overlay.setOnClose(() -> {
                    onBannerClose(overlay, host);
                    return Unit.INSTANCE;
                });

                // The height is 180 dp turned into pixels by the screen density; at density 2.75
                // that is 495 px, and the int cast drops any fraction.
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * playerHost.context.getResources().getDisplayMetrics().density));
                lp.gravity = Gravity.BOTTOM;
                host.addView(overlay, lp);
                // Recording the banner here is what lets the stale checks in onCtaClick and
                // onBannerClose pass for this overlay alone.
                playerHost.bannerView = overlay;
                // Any earlier prepare job is cancelled, so prepareJob holds only the reveal job
                // launched below.
                if (playerHost.prepareJob != null) {
                    playerHost.prepareJob.cancel(null);
                }
                final CloseButtonReveal reveal = new CloseButtonReveal(playerHost, overlay, adIndex);
                playerHost.setAutoAdvancing(true);
                // The scope is new and bound to no lifecycle, so only cancelling prepareJob stops
                // the reveal, as onBannerClose does.
                playerHost.prepareJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> reveal.reveal(scope, continuation));
                return;
            }
            return;
        }
        // Without a banner, the next ad plays at once if its cache file exists and is non-empty;
        // an empty file counts as not cached.
        File nextFile = playerHost.cacheFile(adIndex + 1);
        if (nextFile.isFile() && nextFile.length() > 0) {
            // The completion callback ignores whether anything was played.
            playerHost.playNextCached(adIndex, played -> Unit.INSTANCE);
            return;
        }

        playerHost.shownAd = false;
        View srcView = playerHost.loadingOverlay;

        Context rawCtx = (srcView != null) ? srcView.getContext() : null;
        // The notice needs an Activity. If the overlay frame is missing or its context is not an
        // Activity, the download still restarts, but no notice appears and the count stays as it
        // is.
        Activity act = (rawCtx instanceof Activity) ? (Activity) rawCtx : null;

        playerHost.startDownload();

        // AdsMsgTime is shared with onBannerClose. A count of 0 to 3 shows the notice and saves
        // one more, so a stored 3 shows it once and saves 4, after which neither path shows it.
        int timer = prefs.getInt("AdsMsgTime", 0);
        if (timer < 4 && act != null) {
            prefs.edit().putInt("AdsMsgTime", timer + 1).apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(act).setTitle(act.getString(R.string.ads_retry_title));
            String message = act.getString(R.string.ads_retry_message);
            builder.setMessage(message);
            builder.setCancelable(false);
            builder.setPositiveButton(android.R.string.ok, new DismissClickListener(2)).show();
        }
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
        // A null error throws here, before any job is touched.
        Intrinsics.checkNotNullParameter(error, "error");
        playerHost.cancelOverlayJob();
        if (playerHost.releaseJob != null) {
            playerHost.releaseJob.cancel(null);
        }
        playerHost.releaseJob = null;
        // Unlisted codes become "custom error code" at 1000000 or above and "invalid error code"
        // otherwise.
        String code = error.getErrorCodeName();
        // The reason reads like playererr-ERROR_CODE_IO_NETWORK_CONNECTION_FAILED.
        playerHost.onPlaybackFailed("playererr-" + code);
    }

    /**
     * Unless the player has ended, the watcher job is restarted. The previous job is cancelled
     * first, so only one runs at a time. The overlay job is cancelled every time.
     */
    @Override
    public final void onRenderedFirstFrame() {
        playerHost.cancelOverlayJob();
        if (player.getPlaybackState() != Player.STATE_ENDED) {
            if (playerHost.releaseJob != null) {
                playerHost.releaseJob.cancel(null);
            }
            // The watcher receives this listener's player, not whatever the host holds later.
            playerHost.releaseJob = BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE,
                    CoroutineStart.DEFAULT, (scope, continuation) -> playerHost.watchFirstFrame(player, continuation));
        }
    }

    /**
     * The banner's call to action. Clicks from a banner that is no longer the current one are
     * ignored. A URL starting with "/" is a page of the service and opens in the app's WebView;
     * any other opens outside the app, and a failure to open it ends in a toast while the weakly
     * held activity is still there.
     */
    private void onCtaClick(AdBannerView overlay, AdPackage.Action action) {
        if (playerHost.bannerView != overlay) {
            return;
        }
        Context ctx = playerHost.context;
        // shownAd is cleared and a download starts even when the action has no URL.
        playerHost.shownAd = false;
        playerHost.startDownload();
        String url = action.getUrl();
        if (url == null) {
            return;
        }
        // The cta event is tracked only when there is a URL to open.
        playerHost.trackEvent("cta");
        Activity activity = (playerHost.activityRef != null) ? playerHost.activityRef.get() : null;
        if (url.startsWith("/")) {
            String full = "https://" + AppConfig.serverHost + "/index.php" + url;
            // If the weak reference is cleared or the activity is of another type, the in-app link
            // is dropped without notice.
            if (activity instanceof MainActivity) {
                ((MainActivity) activity).webView.loadUrl(full);
            }
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // ctx need not be an Activity, and starting an activity from a non-Activity context
            // requires this flag.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ctx.startActivity(intent);
        } catch (Exception e) {
            if (activity != null) {
                Toast.makeText(activity, ctx.getString(R.string.ad_invalid_url), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The banner's close button: the pending reveal job is cancelled, the download starts over and
     * the retry notice shows while the stored count is 0 to 3, so at most four times. The count is
     * saved before the dialog is built, so a dialog that fails to appear still uses up one.
     */
    private void onBannerClose(AdBannerView overlay, FrameLayout host) {
        if (playerHost.bannerView != overlay) {
            return;
        }
        if (playerHost.prepareJob != null) {
            playerHost.prepareJob.cancel(null);
        }
        playerHost.prepareJob = null;
        playerHost.startDownload();
        SharedPreferences prefs = playerHost.prefs;
        int count = prefs.getInt("AdsMsgTime", 0);
        if (count >= 4) {
            return;
        }
        prefs.edit().putInt("AdsMsgTime", count + 1).apply();
        Context context = host.getContext();
        new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.ads_retry_title))
                .setMessage(context.getString(R.string.ads_retry_message))
                .setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DismissClickListener(0))
                .show();
    }
}
