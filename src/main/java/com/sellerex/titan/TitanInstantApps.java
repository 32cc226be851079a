/*
 * Reads and writes the instant-app cookie through the Play services InstantApps package manager,
 * converting between the cookie bytes and a UTF-8 string. Any exception in either method is
 * swallowed.
 */
package com.sellerex.titan;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.instantapps.InstantApps;

import u3.a_2;

public class TitanInstantApps
{
  /**
   * Returns "" when no cookie is stored or when any step throws.
   */
  public static String getCookie()
  {
    String str = "";
    try
    {
      GameApp localGameApp = GameApp.getInstance();
      // touches the API holder so its class is initialised
      Api<Api.ApiOptions.NoOptions> localApi = a_2.a;
      byte[] arrayOfByte = InstantApps.getPackageManagerCompat(localGameApp).getInstantAppCookie();
      if (arrayOfByte != null) {
        str = new String(arrayOfByte, 0, arrayOfByte.length, "UTF-8");
      }
    }
    catch (Exception localException) {}
    return str;
  }
  
  /**
   * An empty string clears the cookie by passing null. A null argument throws inside the try and
   * is ignored, so the stored cookie stays as it was.
   */
  public static void saveCookie(String paramString)
  {
    try
    {
      GameApp localGameApp = GameApp.getInstance();
      byte[] arrayOfByte;
      if (paramString.isEmpty()) {
        arrayOfByte = null;
      } else {
        arrayOfByte = paramString.getBytes("UTF-8");
      }
      // touches the API holder so its class is initialised
      Api<Api.ApiOptions.NoOptions> localApi = a_2.a;
      InstantApps.getPackageManagerCompat(localGameApp).setInstantAppCookie(arrayOfByte);
    }
    catch (Exception localException) {}
  }
  
  public static void showInstallPrompt()
  {
  }
}
