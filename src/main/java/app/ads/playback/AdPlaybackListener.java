package app.ads.playback;

import tasks.DismissAction;

import actions.OverlayAction;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.dranenor.android.AdOverlayView;
import com.dranenor.android.AdPackage;
import com.dranenor.android.AdVideoManager;
import com.dranenor.android.CloseButtonReveal;
import com.dranenor.android.R;

import java.io.File;
import java.util.List;

import m2.G_2;
import m2.H_2;
import m2.I_2;
import m2.J_2;
import m2.K_2;
import m2.L_2;
import m2.W_2;
import m2.Y_2;
import m2.c0_2;
import m2.y_2;

import nc.D_2;
import nc.O_2;
import nc.o0_2;

import t2.B_2;

/**
 * Bound to one player instance and one ad index. The ended handler ignores events once the host
 * has moved to another player or index.
 */
public final class AdPlaybackListener implements K_2 {

    public final AdVideoManager playerHost;
    public final B_2 player;
    public final int adIndex;

    public AdPlaybackListener(AdVideoManager h, B_2 p, int index) {
        playerHost = h;
        player = p;
        adIndex = index;
    }

    /**
     * Only the ended state of this listener's own player at its own index goes further, so a
     * listener left on an old player cannot tear down the current ad.
     */
    @Override
    public final void k(int playbackState) {
        // 4 is the player's ended state
        if (playbackState != 4 || playerHost.player != player || playerHost.currentIndex != adIndex) {
            return;
        }
        // Pending overlay and release jobs are cancelled first so neither fires after the ad has
        // finished.
        playerHost.cancelOverlayJob();
        if (playerHost.releaseJob != null) {
            playerHost.releaseJob.g(null);
        }
        // Cleared even when no job existed, so later checks always see null.
        playerHost.releaseJob = null;
        SharedPreferences prefs = playerHost.prefs;

        // The guard above ensures this is the same instance as `player`.
        final B_2 p = playerHost.player;

        if (p != null) {
            p.C1();
            p.z1(1, false);
        }
        playerHost.trackEvent("finish");
        AdPackageList currentPackages = playerHost.currentPackages;
        AdPackage ad = null;

        // With no package list loaded, ad stays null and the no-call-to-action path below runs.
        if (currentPackages != null) {
            ad = (AdPackage) wa.o_2.x0(adIndex, currentPackages.packages);
        }
        AdPackage.Action action = (ad != null) ? ad.getAction() : null;

        // An ad with a call to action gets a banner overlay instead of advancing to the next
        // cached video.
        if (ad != null && ad.getHasCTA() && action != null) {
            LayoutAwareFrame host = playerHost.loadingOverlay;
            // Without a host container there is nowhere to attach the banner, so fall back to
            // downloading and stop.
            if (host == null) {
                playerHost.startDownload();
                return;
            }
            // The banner is built only once; another ended event while bannerView is set does
            // nothing.
            if (playerHost.bannerView == null) {
                AdOverlayView overlay = new AdOverlayView(host.getContext());
                GradientDrawable frost = new GradientDrawable();
                // Alpha 115 of 255 gives black at about 45% opacity.
                frost.setColor(Color.argb(115, 0, 0, 0));
                overlay.setBackground(frost);

                final r.o_2 btnCta = new r.o_2(overlay.getContext(), null);
                String title = action.getTitle();
                // A missing title shows an empty button rather than failing.
                btnCta.setText(title != null ? title : "");
                btnCta.setTextColor(Color.WHITE);
                btnCta.setTextSize(18f);
                btnCta.setAllCaps(false);
                btnCta.setTypeface(null, Typeface.BOLD);
                final GradientDrawable ctaBg = new GradientDrawable();
                ctaBg.setColor(Color.rgb(0x21, 0x96, 0xF3));
                ctaBg.setCornerRadius(overlay.dp(12));
                btnCta.setBackground(ctaBg);

                // Index 0 routes to the overlay's onClick callback; any other index routes to
                // onClose.
                btnCta.setOnClickListener(new ButtonClickListener(overlay, 0));
                final FrameLayout.LayoutParams ctaLp = new FrameLayout.LayoutParams(overlay.dp(160), overlay.dp(50), Gravity.CENTER);
                overlay.addView(btnCta, ctaLp);

                final ImageButton btnClose = new ImageButton(overlay.getContext());
                btnClose.setImageResource(R.drawable.ps_close);
                btnClose.setBackground(null);
                // Starts GONE, so it takes no layout space until something makes it visible.
                btnClose.setVisibility(View.GONE);

                btnClose.setOnClickListener(new ButtonClickListener(overlay, 1));

                // The reference is stored on the overlay first, and that stored reference is what
                // gets added.
                overlay.closeButton = btnClose;
                final FrameLayout.LayoutParams closeLp = new FrameLayout.LayoutParams(overlay.dp(36), overlay.dp(36));
                closeLp.gravity = Gravity.TOP | Gravity.END;
                closeLp.topMargin = overlay.dp(20);
                closeLp.setMarginEnd(overlay.dp(20));
                overlay.addView(overlay.closeButton, closeLp);

                overlay.setOnClick(new OverlayAction(7, playerHost, overlay, action));

                overlay.setOnClose(new OverlayAction(8, playerHost, overlay, host));

                // 180 dp scaled by screen density, for example 180 × 2.75 = 495 px. The cast
                // truncates any fraction.
                final FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (180 * playerHost.context.getResources().getDisplayMetrics().density));
                lp.gravity = Gravity.BOTTOM;
                host.addView(overlay, lp);
                playerHost.bannerView = overlay;
                // Any earlier prepare job is cancelled before the reference is replaced, so at
                // most one stays active.
                if (playerHost.prepareJob != null) {
                    playerHost.prepareJob.g(null);
                }
                final uc.e_2 dispatcherType = O_2.a;
                playerHost.prepareJob = D_2.C(D_2.c(sc.n_2.a), null, null, new CloseButtonReveal(playerHost, overlay, adIndex, null), 3);
                return;
            }
            return;
        }
        // The next ad plays only if its cache file exists and is non-empty; a zero-length file
        // counts as missing.
        File nextFile = playerHost.cacheFile(adIndex + 1);
        if (nextFile.isFile() && nextFile.length() > 0) {
            playerHost.playNextCached(adIndex, new DismissAction(13));
            return;
        }

        // Nothing is cached to play next, so the ad is marked not shown and a fresh download
        // starts.
        playerHost.shownAd = false;
        View srcView = playerHost.loadingOverlay;

        // The retry dialog needs an Activity. A non-Activity context or a missing overlay leaves
        // act null, and then the dialog is skipped.
        Context rawCtx = (srcView != null) ? srcView.getContext() : null;
        Activity act = (rawCtx instanceof Activity) ? (Activity) rawCtx : null;

        playerHost.startDownload();

        // The retry notice shows at most four times in total. Stored values 0 to 3 show it and
        // bump the count; the count only rises when a dialog is shown.
        int timer = prefs.getInt("AdsMsgTime", 0);
        if (timer < 4 && act != null) {
            prefs.edit().putInt("AdsMsgTime", timer + 1).apply();
            k.g_2 builder = new k.g_2(act).setTitle(act.getString(R.string.ads_retry_title));
            String message = act.getString(R.string.ads_retry_message);
            k.c_2 params = builder.a;
            params.f = message;
            params.k = false;
            builder.setPositiveButton(android.R.string.ok, new DismissClickListener(2)).a();
        }
    }

    /**
     * On a playback error, pending jobs are stopped and the failure is reported under a readable
     * name for its code.
     */
    @Override
    public final void E(G_2 error) {
        String code;
        La.k_2.f(error, "error");
        playerHost.cancelOverlayJob();
        if (playerHost.releaseJob != null) {
            playerHost.releaseJob.g(null);
        }
        playerHost.releaseJob = null;
        // Unlisted codes, including -101 and -5, become "custom error code" at 1000000 or above
        // and "invalid error code" otherwise.
        switch (error.p) {
            case -110:
                code = "ERROR_CODE_CONTENT_ALREADY_PLAYING";
                break;
            case -109:
                code = "ERROR_CODE_END_OF_PLAYLIST";
                break;
            case -108:
                code = "ERROR_CODE_SETUP_REQUIRED";
                break;
            case -107:
                code = "ERROR_CODE_SKIP_LIMIT_REACHED";
                break;
            case -106:
                code = "ERROR_CODE_NOT_AVAILABLE_IN_REGION";
                break;
            case -105:
                code = "ERROR_CODE_PARENTAL_CONTROL_RESTRICTED";
                break;
            case -104:
                code = "ERROR_CODE_CONCURRENT_STREAM_LIMIT";
                break;
            case -103:
                code = "ERROR_CODE_PREMIUM_ACCOUNT_REQUIRED";
                break;
            case -102:
                code = "ERROR_CODE_AUTHENTICATION_EXPIRED";
                break;
            case -101:
            case -5:
            default:
                code = error.p >= 1000000 ? "custom error code" : "invalid error code";
                break;
            case -100:
                code = "ERROR_CODE_DISCONNECTED";
                break;
            case -6:
                code = "ERROR_CODE_NOT_SUPPORTED";
                break;
            case -4:
                code = "ERROR_CODE_PERMISSION_DENIED";
                break;
            case -3:
                code = "ERROR_CODE_BAD_VALUE";
                break;
            case -2:
                code = "ERROR_CODE_INVALID_STATE";
                break;
            case 1000:
                code = "ERROR_CODE_UNSPECIFIED";
                break;
            case 1001:
                code = "ERROR_CODE_REMOTE_ERROR";
                break;
            case 1002:
                code = "ERROR_CODE_BEHIND_LIVE_WINDOW";
                break;
            case 1003:
                code = "ERROR_CODE_TIMEOUT";
                break;
            case 1004:
                code = "ERROR_CODE_FAILED_RUNTIME_CHECK";
                break;
            case 2000:
                code = "ERROR_CODE_IO_UNSPECIFIED";
                break;
            case 2001:
                code = "ERROR_CODE_IO_NETWORK_CONNECTION_FAILED";
                break;
            case 2002:
                code = "ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT";
                break;
            case 2003:
                code = "ERROR_CODE_IO_INVALID_HTTP_CONTENT_TYPE";
                break;
            case 2004:
                code = "ERROR_CODE_IO_BAD_HTTP_STATUS";
                break;
            case 2005:
                code = "ERROR_CODE_IO_FILE_NOT_FOUND";
                break;
            case 2006:
                code = "ERROR_CODE_IO_NO_PERMISSION";
                break;
            case 2007:
                code = "ERROR_CODE_IO_CLEARTEXT_NOT_PERMITTED";
                break;
            case 2008:
                code = "ERROR_CODE_IO_READ_POSITION_OUT_OF_RANGE";
                break;
            case 3001:
                code = "ERROR_CODE_PARSING_CONTAINER_MALFORMED";
                break;
            case 3002:
                code = "ERROR_CODE_PARSING_MANIFEST_MALFORMED";
                break;
            case 3003:
                code = "ERROR_CODE_PARSING_CONTAINER_UNSUPPORTED";
                break;
            case 3004:
                code = "ERROR_CODE_PARSING_MANIFEST_UNSUPPORTED";
                break;
            case 4001:
                code = "ERROR_CODE_DECODER_INIT_FAILED";
                break;
            case 4002:
                code = "ERROR_CODE_DECODER_QUERY_FAILED";
                break;
            case 4003:
                code = "ERROR_CODE_DECODING_FAILED";
                break;
            case 4004:
                code = "ERROR_CODE_DECODING_FORMAT_EXCEEDS_CAPABILITIES";
                break;
            case 4005:
                code = "ERROR_CODE_DECODING_FORMAT_UNSUPPORTED";
                break;
            case 4006:
                code = "ERROR_CODE_DECODING_RESOURCES_RECLAIMED";
                break;
            case 5001:
                code = "ERROR_CODE_AUDIO_TRACK_INIT_FAILED";
                break;
            case 5002:
                code = "ERROR_CODE_AUDIO_TRACK_WRITE_FAILED";
                break;
            case 5003:
                code = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_WRITE_FAILED";
                break;
            case 5004:
                code = "ERROR_CODE_AUDIO_TRACK_OFFLOAD_INIT_FAILED";
                break;
            case 6000:
                code = "ERROR_CODE_DRM_UNSPECIFIED";
                break;
            case 6001:
                code = "ERROR_CODE_DRM_SCHEME_UNSUPPORTED";
                break;
            case 6002:
                code = "ERROR_CODE_DRM_PROVISIONING_FAILED";
                break;
            case 6003:
                code = "ERROR_CODE_DRM_CONTENT_ERROR";
                break;
            case 6004:
                code = "ERROR_CODE_DRM_LICENSE_ACQUISITION_FAILED";
                break;
            case 6005:
                code = "ERROR_CODE_DRM_DISALLOWED_OPERATION";
                break;
            case 6006:
                code = "ERROR_CODE_DRM_SYSTEM_ERROR";
                break;
            case 6007:
                code = "ERROR_CODE_DRM_DEVICE_REVOKED";
                break;
            case 6008:
                code = "ERROR_CODE_DRM_LICENSE_EXPIRED";
                break;
            case 7001:
                code = "ERROR_CODE_VIDEO_FRAME_PROCESSING_FAILED";
                break;
            case 7000:
                code = "ERROR_CODE_VIDEO_FRAME_PROCESSOR_INIT_FAILED";
                break;
        }
        // For code 1003 this reports "playererr-ERROR_CODE_TIMEOUT".
        AdVideoManager.onLoadFailed(playerHost, "playererr-" + code);
    }

    /**
     * Unless h1() reports 4, the watcher job is restarted. The previous job is cancelled first, so
     * only one runs at a time.
     */
    @Override
    public final void t() {
        playerHost.cancelOverlayJob();
        if (player.h1() != 4) {
            if (playerHost.releaseJob != null) {
                playerHost.releaseJob.g(null);
            }
            final uc.e_2 dispatcherType = O_2.a;
            playerHost.releaseJob = D_2.C(D_2.c(sc.n_2.a), null, null, new StallWatcher(player, playerHost, null), 3);
        }
    }

    /**
     * The remaining callbacks are deliberately left empty.
     */
    @Override
    public final void B(G_2 error) {}

    @Override
    public final void C(int first, int second) {}

    @Override
    public final void F(m2.B_2 value) {}

    @Override
    public final void G(boolean value) {}

    @Override
    public final void a(c0_2 value) {}

    @Override
    public final void b(int value) {}

    @Override
    public final void d(y_2 value, int reason) {}

    @Override
    public final void e(boolean value) {}

    @Override
    public final void f(int reason, L_2 oldPosition, L_2 newPosition) {}

    @Override
    public final void g(int value, boolean flag) {}

    @Override
    public final void h(o2.c_2 value) {}

    @Override
    public final void i(float value) {}

    @Override
    public final void j(int value) {}

    @Override
    public final void l(m2.D_2 value) {}

    @Override
    public final void m(boolean value) {}

    @Override
    public final void n(Y_2 value) {}

    @Override
    public final void o(I_2 value) {}

    @Override
    public final void p(int value) {}

    @Override
    public final void q(W_2 value) {}

    @Override
    public final void r(int value) {}

    @Override
    public final void u(J_2 value) {}

    @Override
    public final void v(boolean value) {}

    @Override
    public final void x(List list) {}

    @Override
    public final void y(int value, boolean flag) {}

    @Override
    public final void z(H_2 value) {}
}
