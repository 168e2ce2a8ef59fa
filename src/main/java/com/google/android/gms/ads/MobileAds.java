/*
 * Static entry points that forward app requests to the shared object returned by K0_2.d(). Most
 * methods lock that object's field i, read its service handle j (an h0_2) and make one call on it,
 * logging any RemoteException through k_2 instead of rethrowing. Calls that need j simply return,
 * or return an empty or false result, while j is null. Calls on the calling thread are checked by
 * u_2.d. Preloading and stop use the separate locks e and d, and setRequestConfiguration stores
 * into field k, which getRequestConfiguration reads back.
 */
package com.google.android.gms.ads;

import H3.u_2;

import N3.b_2;

import android.content.Context;
import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.WebView;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.internal.ads.Tf;
import com.google.android.gms.internal.ads.da;
import com.google.android.gms.internal.ads.dp;
import com.google.android.gms.internal.ads.xe;

import e3.m_2;
import e3.p_2;
import e3.r_2;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import k3.H0_2;
import k3.K0_2;
import k3.h0_2;

import o3.e_2;
import o3.k_2;

import u.a_2;
import u.g_2;

public class MobileAds
{
  public static final String ERROR_DOMAIN = "com.google.android.gms.ads";

  /**
   * Private so the class is never instantiated; every member is static.
   */
  private MobileAds()
  {
  }

  public static void disableMediationAdapterInitialization(Context context)
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      // manager.b(context) runs inside the lock before j is read, so whatever it sets up is in
      // place before the null check below.
      manager.b(context);
      h0_2 service = manager.j;
      if (service == null) {
        return;
      }
      try
      {
        service.s();
      }
      catch (RemoteException localRemoteException)
      {
        k_2.e("Unable to disable mediation adapter initialization.");
      }
    }
  }

  public static InitializationStatus getInitializationStatus()
  {
    return K0_2.d().f();
  }

  private static String getInternalVersion()
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      // u_2.h is given the message and whether j is set. The null test that follows still returns
      // "" if that check lets execution continue.
      u_2.h("MobileAds.initialize() must be called prior to getting version string.", manager.j != null);
      h0_2 service = manager.j;
      if (service != null)
      {
        try
        {
          String str2 = service.l();
          // A null reply from the service is turned into "", so callers never receive null from
          // this method.
          if (str2 == null) {
            str2 = "";
          }
          return str2;
        }
        catch (RemoteException localRemoteException)
        {
          k_2.f("Unable to get internal version.", localRemoteException);
          return "";
        }
      }
    }
    return "";
  }

  public static p_2 getRequestConfiguration()
  {
    // Read without taking lock i, unlike the write in setRequestConfiguration.
    return K0_2.d().k;
  }

  public static r_2 getVersion()
  {
    K0_2.d();
    // The literal splits on the escaped dot into "25", "2" and "0", giving r_2(25, 2, 0). Any
    // split that is not three parts, or any non-numeric part, falls back to r_2(0, 0, 0).
    String[] arrayOfString = TextUtils.split("25.2.0", "\\.");
    if (arrayOfString.length != 3) {
      return new r_2(0, 0, 0);
    }
    try
    {
      r_2 localVersionInfo = new r_2(Integer.parseInt(arrayOfString[0]), Integer.parseInt(arrayOfString[1]), Integer.parseInt(arrayOfString[2]));
      return localVersionInfo;
    }
    catch (NumberFormatException localNumberFormatException) {}
    return new r_2(0, 0, 0);
  }

  public static void initialize(Context context)
  {
    // Same as the two-argument initialize with a null listener.
    K0_2.d().e(context, null);
  }

  public static void openAdInspector(Context paramContext, m_2 listener)
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      manager.b(paramContext);
      h0_2 service = manager.j;
      if (service == null) {
        return;
      }
      try
      {
        // The listener is only notified when the remote call throws. When j is null it returns
        // without calling the listener.
        service.i1(new dp(2));
      }
      catch (RemoteException localRemoteException)
      {
        k_2.e("Unable to open the ad inspector.");
        if (listener != null) {
          listener.a();
        }
      }
    }
  }

  public static void openDebugMenu(Context paramContext, String paramString)
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      u_2.h("MobileAds.initialize() must be called prior to opening debug menu.", manager.j != null);
      h0_2 service = manager.j;
      if (service == null) {
        return;
      }
      try
      {
        service.K0(new b_2(paramContext), paramString);
      }
      catch (RemoteException localRemoteException)
      {
        k_2.f("Unable to open debug menu.", localRemoteException);
      }
    }
  }

  public static boolean putPublisherFirstPartyIdEnabled(boolean paramBoolean)
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      // As in getInternalVersion, the null test after this check still returns false when no
      // service is present.
      u_2.h("MobileAds.initialize() must be called prior to enable/disable the publisher first-party ID.", manager.j != null);
      h0_2 service = manager.j;
      if (service == null) {
        return false;
      }
      try
      {
        service.x0(paramBoolean);
        // true means the remote call returned without a RemoteException; both a missing service
        // and a remote failure yield false.
        return true;
      }
      catch (RemoteException localRemoteException)
      {
        String action;
        if (paramBoolean) {
          action = "enable";
        } else {
          action = "disable";
        }
        k_2.f("Unable to " + action + " the publisher first-party ID.", localRemoteException);
        return false;
      }
    }
  }

  public static u.m_2 registerCustomTabsSession(Context paramContext, g_2 paramCustomTabsClient, String paramString, a_2 paramCustomTabsCallback)
  {
    K0_2.d();
    // Runs before any work, and no lock is taken here, so this path does not depend on the state
    // guarded by i.
    u_2.d("#008 Must be called on the main UI thread.");
    Tf localTf = xe.l(paramContext);
    if (localTf == null)
    {
      k_2.e("Internal error, query info generator is null.");
      return null;
    }
    try
    {
      // Each argument is wrapped in b_2 for the remote call, and the returned wrapper is unwrapped
      // with b_2.G0 and cast back to the session type. A RemoteException or an
      // IllegalArgumentException yields null.
      u.m_2 localCustomTabsSession = (u.m_2) b_2.G0(localTf.O2(new b_2(paramContext), new b_2(paramCustomTabsClient), paramString, new b_2(paramCustomTabsCallback)));
      return localCustomTabsSession;
    }
    catch (RemoteException | IllegalArgumentException localException)
    {
      k_2.f("Unable to register custom tabs session. Error: ", localException);
      return null;
    }
  }

  public static void registerRtbAdapter(Class<? extends RtbAdapter> adapterClass)
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      h0_2 service = manager.j;
      if (service == null) {
        return;
      }
      try
      {
        // The class is sent by its canonical name, not by reference.
        service.A1(adapterClass.getCanonicalName());
      }
      catch (RemoteException localRemoteException)
      {
        k_2.f("Unable to register RtbAdapter", localRemoteException);
      }
    }
  }

  public static void registerWebView(WebView paramWebView)
  {
    K0_2.d();
    u_2.d("#008 Must be called on the main UI thread.");
    // Checked before getContext(), which would otherwise be called on null.
    if (paramWebView == null)
    {
      k_2.e("The webview to be registered cannot be null.");
      return;
    }
    Tf localTf = xe.l(paramWebView.getContext());
    if (localTf == null)
    {
      k_2.e("Internal error, query info generator is null.");
      return;
    }
    try
    {
      localTf.M(new b_2(paramWebView));
    }
    catch (RemoteException localRemoteException)
    {
      k_2.f("", localRemoteException);
    }
  }

  public static void setAppMuted(boolean paramBoolean)
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      u_2.h("MobileAds.initialize() must be called prior to setting app muted state.", manager.j != null);
      h0_2 service = manager.j;
      if (service == null) {
        return;
      }
      try
      {
        service.d0(paramBoolean);
      }
      catch (RemoteException localRemoteException)
      {
        k_2.f("Unable to set app mute state.", localRemoteException);
      }
    }
  }

  public static void setAppVolume(float paramFloat)
  {
    K0_2 manager = K0_2.d();
    // Range check happens before the lock and before j is checked. For example, 0.0 and 1.0 pass,
    // while 1.5 or -0.1 fail.
    u_2.a("The app volume must be a value between 0 and 1 inclusive.", paramFloat >= 0.0F && paramFloat <= 1.0F);
    synchronized (manager.i)
    {
      u_2.h("MobileAds.initialize() must be called prior to setting the app volume.", manager.j != null);
      h0_2 service = manager.j;
      if (service == null) {
        return;
      }
      try
      {
        service.e1(paramFloat);
      }
      catch (RemoteException localRemoteException)
      {
        k_2.f("Unable to set app volume.", localRemoteException);
      }
    }
  }

  private static void setPlugin(String paramString)
  {
    K0_2 manager = K0_2.d();
    synchronized (manager.i)
    {
      u_2.h("MobileAds.initialize() must be called prior to setting the plugin.", manager.j != null);
      h0_2 service = manager.j;
      if (service == null) {
        return;
      }
      try
      {
        service.V(paramString);
      }
      catch (RemoteException localRemoteException)
      {
        k_2.f("Unable to set plugin.", localRemoteException);
      }
    }
  }

  public static void setRequestConfiguration(p_2 paramRequestConfiguration)
  {
    K0_2 manager = K0_2.d();
    // Null is rejected before the lock. The assignment then happens under lock i.
    u_2.a("Null passed to setRequestConfiguration.", paramRequestConfiguration != null);
    synchronized (manager.i)
    {
      manager.k = paramRequestConfiguration;
    }
  }

  @Deprecated
  public static void startPreload(Context paramContext, List<x3.b_2> paramList, x3.a_2 paramCallback)
  {
    K0_2 manager = K0_2.d();
    da.a(paramContext);
    HashSet<String> localHashSet1 = new HashSet<>();

    // Count each "format#adUnitId" combination to detect duplicates.
    HashMap<String, Integer> localHashMap1 = new HashMap<>();
    for (x3.b_2 localConfig : paramList)
    {
      // Key is format plus "#" plus ad unit id. For example, two INTERSTITIAL configs with the
      // same ad unit give a count of 2 for that key, which the next loop reports.
      String str4 = String.valueOf(localConfig.a()) + "#" + localConfig.a;
      int count = localHashMap1.containsKey(str4) ? localHashMap1.get(str4) : 0;
      localHashMap1.put(str4, count + 1);
    }
    boolean invalid = false;
    for (Map.Entry<String, Integer> localEntry : localHashMap1.entrySet())
    {
      if (localEntry.getValue() > 1)
      {
        // Messages go into a HashSet, so repeated errors appear once, and the order in the joined
        // message is not fixed.
        localHashSet1.add("Preload configurations include duplicated ad unit IDs and ad format combinations");
        invalid = true;
        break;
      }
    }

    // Validate formats and buffer sizes, counting configurations per format.
    HashMap<e3.b_2, Integer> localHashMap3 = new HashMap<>();
    for (x3.b_2 localConfig : paramList)
    {
      e3.b_2 localAdFormat1 = localConfig.a();
      // Unsupported formats are not counted toward the per-format totals below.
      if (!K0_2.l.contains(localConfig.a()))
      {
        localHashSet1.add("PreloadConfiguration ad format is not supported:".concat(String.valueOf(localConfig.a())));
      }
      else
      {
        int m = localHashMap3.containsKey(localAdFormat1) ? localHashMap3.get(localAdFormat1) : 0;
        localHashMap3.put(localAdFormat1, m + 1);
        int n = localConfig.d;
        if (n > 15)
        {
          localHashSet1.add("Preload configurations' buffer size exceeds the maximum limit 15 for " + localAdFormat1.name());
        }
        else
        {
          // A buffer size in 0..15 reaches this continue and skips the invalid flag. Every error
          // branch above falls through to set it.
          if (n >= 0) {
            continue;
          }
          localHashSet1.add("Preload configurations' buffer size less than 0 for " + localAdFormat1.name());
        }
      }
      invalid = true;
    }

    EnumMap<e3.b_2, Integer> localEnumMap = new EnumMap<>(e3.b_2.class);
    k3.r_2 flags = k3.r_2.e;
    // Per-format maximums come from flag values. A format missing from this map gets a limit of 0
    // in the loop below.
    localEnumMap.put(e3.b_2.APP_OPEN_AD, (Integer) flags.c.a(da.v5));
    localEnumMap.put(e3.b_2.INTERSTITIAL, (Integer) flags.c.a(da.t5));
    localEnumMap.put(e3.b_2.REWARDED, (Integer) flags.c.a(da.u5));
    for (Map.Entry<e3.b_2, Integer> localEntry : localHashMap3.entrySet())
    {
      e3.b_2 localAdFormat2 = localEntry.getKey();
      int j = localEntry.getValue();
      Integer localInteger = localEnumMap.containsKey(localAdFormat2) ? localEnumMap.get(localAdFormat2) : Integer.valueOf(0);
      // For example, with an INTERSTITIAL limit of 2, three INTERSTITIAL configs give 3 > 2 and
      // add a size error.
      if (j > localInteger.intValue())
      {
        localHashSet1.add("Preload configurations' size exceeds the maximum limit " + localInteger + " for " + localAdFormat2.name());
        invalid = true;
      }
    }

    Status localStatus;
    if (invalid)
    {
      StringBuilder localStringBuilder = new StringBuilder();
      Iterator<String> localIterator = localHashSet1.iterator();
      while (localIterator.hasNext())
      {
        localStringBuilder.append(localIterator.next());
        if (localIterator.hasNext()) {
          localStringBuilder.append(", ");
        }
      }
      String message = localStringBuilder.toString();
      k_2.e(message);
      // Errors are joined with ", " into one message, logged, and carried in a Status with code
      // 13.
      localStatus = new Status(13, message, null, null);
    }
    else
    {
      localStatus = Status.w;
    }
    String str = localStatus.t;
    // The check passes the status message (or "" when it is null) and whether the status code is
    // at most 0. For the code-13 status this condition is false.
    u_2.a(str == null ? "" : str, localStatus.s <= 0);

    // Preloading serializes on lock e rather than i, so it does not wait on service calls made by
    // the other methods.
    synchronized (manager.e)
    {
      ArrayList localArrayList = new ArrayList();
      for (x3.b_2 localConfig : paramList) {
        // Each config is converted by e_2.p before the whole list is sent in a single b3 call.
        localArrayList.add(e_2.p(paramContext, localConfig));
      }
      try
      {
        e3.u_2.h(paramContext).b3(localArrayList, new H0_2("com.google.android.gms.ads.internal.client.IAdPreloadCallback"));
      }
      catch (RemoteException localRemoteException)
      {
        k_2.f("Unable to start preload.", localRemoteException);
      }
    }
  }

  private static void stop()
  {
    K0_2 manager = K0_2.d();
    // Flags h and g and collection f are reset under lock d first. Lock i is taken only after d is
    // released, so the two locks are never held together here.
    synchronized (manager.d)
    {
      manager.h = false;
      manager.g = false;
      manager.f.clear();
    }
    synchronized (manager.i)
    {
      try
      {
        h0_2 service = manager.j;
        if (service != null) {
          service.W();
        }
      }
      catch (RemoteException localRemoteException)
      {
        // A failed W() call is only logged. Execution continues, so j is still cleared below.
        k_2.f("Unable to stop the SDK.", localRemoteException);
      }
      manager.j = null;
      // Each of a, b and c gets G() called on it and is then set to null, so a repeated stop skips
      // objects already released.
      E9.m_2 first = manager.a;
      if (first != null)
      {
        first.G();
        manager.a = null;
      }
      E9.m_2 second = manager.b;
      if (second != null)
      {
        second.G();
        manager.b = null;
      }
      E9.m_2 third = manager.c;
      if (third != null)
      {
        third.G();
        manager.c = null;
      }
    }
  }

  public static void initialize(Context context, OnInitializationCompleteListener paramOnInitializationCompleteListener)
  {
    // Both initialize overloads delegate to e on the shared object. This one also passes the
    // completion listener.
    K0_2.d().e(context, paramOnInitializationCompleteListener);
  }
}
