/*
 * Builds and posts local notifications from alarm broadcasts. onReceive finds the package's launch
 * activity and passes it, with the intent, to TimeAlarmTask. The three-argument
 * handleLocalNotification reads the intent's extras and calls createNotification only when no game
 * activity exists or it is stopped; it then cancels the bundle's id through GameApp.
 * createNotification sets up a channel on newer systems and chooses the icons, downloading a large
 * image with downloadBytes when a URL is given. It also sets text, sound, colour and a tap intent
 * that opens the given activity, then posts the notification.
 */
package com.sellerex.titan;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import app.bridge.TimeAlarmTask;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

import androidx.core.app.NotificationCompat;

public class TimeAlarm
  extends BroadcastReceiver
{
  /**
   * Reads the whole body of a GET request into memory in 16 KiB chunks until read returns -1.
   * Connecting and each read time out after 5000 ms. The stream is closed in finally even when a
   * read throws, and errors reach the caller as IOException.
   */
  public static byte[] downloadBytes(String paramString)
    throws IOException
  {
    InputStream localInputStream = null;
    try
    {
      HttpURLConnection localHttpURLConnection = (HttpURLConnection)new URL(paramString).openConnection();
      localHttpURLConnection.setRequestMethod("GET");
      localHttpURLConnection.setConnectTimeout(5000);
      localHttpURLConnection.setReadTimeout(5000);
      localHttpURLConnection.getDoInput();
      localHttpURLConnection.connect();
      localInputStream = localHttpURLConnection.getInputStream();
      ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
      byte[] arrayOfByte = new byte[16384];
      for (;;)
      {
        int i = localInputStream.read(arrayOfByte, 0, 16384);
        if (i == -1) {
          break;
        }
        localByteArrayOutputStream.write(arrayOfByte, 0, i);
      }
      localByteArrayOutputStream.flush();
      return localByteArrayOutputStream.toByteArray();
    }
    finally
    {
      if (localInputStream != null) {
        localInputStream.close();
      }
    }
  }
  
  /**
   * Prefers a string resource named app_name, then the manifest label resource. Only when both ids
   * are 0 does it use the non-localised label. For example, with no app_name but a set labelRes,
   * it returns the localised label.
   */
  public static String getApplicationName(Context paramContext)
  {
    ApplicationInfo localApplicationInfo = paramContext.getApplicationInfo();
    int i = paramContext.getResources().getIdentifier("app_name", "string", paramContext.getPackageName());
    int j;
    if (i == 0) {
      j = localApplicationInfo.labelRes;
    } else {
      j = i;
    }
    if (j == 0) {
      return localApplicationInfo.nonLocalizedLabel.toString();
    }
    return paramContext.getString(j);
  }
  
  /**
   * Any failure, including a missing launch intent for the package, is swallowed, so the broadcast
   * is dropped silently.
   */
  public static void handleLocalNotification(Context paramContext, Intent paramIntent)
  {
    try
    {
      String str = paramContext.getPackageName();
      str = paramContext.getPackageManager().getLaunchIntentForPackage(str).getComponent().getClassName();
      new TimeAlarmTask(paramContext, paramIntent, Class.forName(str)).execute(new String[0]);
      return;
    }
    catch (Exception localException) {}
  }
  
  @Override
  public void onReceive(Context paramContext, Intent paramIntent)
  {
    handleLocalNotification(paramContext, paramIntent);
  }
  
  /**
   * Arguments come in the same order as the call in handleLocalNotification: message, title,
   * sound, user id, image URL, channel id, channel name, channel description, colour, then the
   * activity to open.
   */
  public static void createNotification(Context localContext, String paramString1, String paramString2, String paramString3, String paramString4, String paramString5, String paramString6, String paramString7, String paramString8, int paramInt, Class<?> paramClass, final Service paramService)
  {
    String str3 = paramString3;
    NotificationManager localNotificationManager = (NotificationManager)localContext.getSystemService("notification");
    if (localNotificationManager == null) {
      return;
    }
    ApplicationInfo localApplicationInfo = localContext.getApplicationInfo();
    String str = localContext.getPackageName();
    final Resources localResources = localContext.getResources();
    String str1 = getApplicationName(localContext);
    // before Android 7 the application name is shown as the title
    if ((Build.VERSION.SDK_INT < 24) && (str1 != null)) {
      paramString2 = str1;
    }
    if (paramString2 == null) {
      paramString2 = "";
    }
    int i = localApplicationInfo.icon;
    Intent localIntent = new Intent(localContext, paramClass);
    localIntent.setFlags(603979776);
    // The notification id and the PendingIntent request code come from the hash of the user id,
    // else the title, else the message. Equal sources therefore replace an existing notification
    // rather than adding a new one; two alarms with the same userId share one slot.
    int j;
    if ((paramString4 != null) && (!paramString4.isEmpty()))
    {
      localIntent.putExtra("userId", paramString4);
      j = paramString4.hashCode();
    }
    else if (!paramString2.isEmpty())
    {
      j = paramString2.hashCode();
    }
    else
    {
      j = paramString1.hashCode();
    }
    // A null or empty channel id falls back to "default", which both the channel and the builder
    // use.
    if ((paramString6 == null) || (paramString6.isEmpty())) {
      paramString6 = "default";
    }
    // Channels exist only from API 26. The channel name is the supplied one, then the app name,
    // then the platform's untitled string.
    if (Build.VERSION.SDK_INT >= 26)
    {
      String str2;
      if ((paramString7 != null) && (!paramString7.isEmpty())) {
        str2 = paramString7;
      } else if (str1 != null) {
        str2 = str1;
      } else {
        str2 = localContext.getString(android.R.string.untitled);
      }
      NotificationChannel localNotificationChannel = new NotificationChannel(paramString6, str2, 2);
      if (paramString8 != null) {
        localNotificationChannel.setDescription(paramString8);
      }
      localNotificationManager.createNotificationChannel(localNotificationChannel);
    }
    int k = 0;
    int m;
    if (Build.VERSION.SDK_INT >= 23) {
      m = 67108864;
    } else {
      m = 0;
    }
    PendingIntent localPendingIntent = PendingIntent.getActivity(localContext, j, localIntent, m);
    NotificationCompat.Builder localBuilder = new NotificationCompat.Builder(localContext, paramString6);
    localBuilder.setContentIntent(localPendingIntent);
    localBuilder.setSmallIcon(i);
    localBuilder.setGroup(localContext.getPackageName());
    localBuilder.setAutoCancel(true);
    // A drawable named ic_notification replaces the app icon as the small icon. getIdentifier
    // returns 0, not an exception, when the drawable is missing.
    try
    {
      int n = localResources.getIdentifier("ic_notification", "drawable", str);
      if (n != 0) {
        localBuilder.setSmallIcon(n);
      }
    }
    catch (Resources.NotFoundException localNotFoundException) {}
    // The download runs on the calling thread and can block for up to its timeouts. k becomes 1
    // only when this succeeds; otherwise the ic_icon drawable below is tried as the large icon.
    if ((paramString5 != null) && (!paramString5.isEmpty())) {
      try
      {
        byte[] arrayOfByte = downloadBytes(paramString5);
        localBuilder.setLargeIcon(BitmapFactory.decodeByteArray(arrayOfByte, 0, arrayOfByte.length));
        k = 1;
      }
      catch (IOException localIOException)
      {
        localIOException.getLocalizedMessage();
      }
    }
    if (k == 0) {
      try
      {
        int n = localResources.getIdentifier("ic_icon", "drawable", str);
        if (n != 0) {
          localBuilder.setLargeIcon(BitmapFactory.decodeResource(localResources, n));
        }
      }
      catch (Resources.NotFoundException localNotFoundException) {}
    }
    if (!paramString2.isEmpty()) {
      localBuilder.setContentTitle(paramString2);
    }
    if ((paramString1 != null) && (!paramString1.isEmpty()))
    {
      localBuilder.setContentText(paramString1);
      localBuilder.setTicker(paramString1);
      NotificationCompat.BigTextStyle localStyle = new NotificationCompat.BigTextStyle();
      localStyle.bigText(paramString1);
      localBuilder.setStyle(localStyle);
    }
    if ((paramString3 != null) && (!paramString3.isEmpty()))
    {
      str3 = paramString3.replaceAll("res/", "").replaceAll("\\.wav", "\\.ogg").replaceAll("\\.caf", "\\.ogg");
      String str4 = localContext.getPackageName() + ".assetprovider";
      StringBuilder localStringBuilder = new StringBuilder();
      localStringBuilder.append("content://");
      localStringBuilder.append(str4);
      localStringBuilder.append("/");
      localStringBuilder.append(str3);
      localBuilder.setSound(Uri.parse(localStringBuilder.toString()));
    }
    if (paramInt != 0) {
      localBuilder.setColor(paramInt);
    }
    Notification localBuiltNotification = localBuilder.build();
    // str3 stays equal to paramString3 when no sound was set, so the 0x1 default bit is added only
    // when no custom sound path was given.
    if ((str3 == null) || (str3.isEmpty())) {
      localBuiltNotification.defaults |= 0x1;
    }
    localBuiltNotification.defaults |= 0x6;
    localBuiltNotification.flags |= 0x10;
    // A SecurityException from notify is swallowed, so the notification is simply not shown.
    try
    {
      localNotificationManager.notify(j, localBuiltNotification);
      return;
    }
    catch (SecurityException localSecurityException) {}
  }
  
  /**
   * Reads each extra by key, and the title only if it is present. Missing strings stay null and
   * missing ints read as 0. When the bundle is non-null, the id is passed to
   * GameApp.cancelNotification in every case, including after a notification has just been posted.
   */
  public static void handleLocalNotification(Context paramContext, Intent paramIntent, Class<?> paramClass)
  {
    Bundle localBundle = paramIntent.getExtras();
    if (localBundle == null) {
      return;
    }
    String str = null;
    if (localBundle.containsKey("title")) {
      str = localBundle.getString("title");
    }
    String str2 = localBundle.getString("msg");
    String str3 = localBundle.getString("sound");
    int i = localBundle.getInt("id");
    String str4 = localBundle.getString("userId");
    String str5 = localBundle.getString("imageURL");
    String str6 = localBundle.getString("channelId");
    String str7 = localBundle.getString("channelName");
    String str8 = localBundle.getString("channelDesc");
    int j = localBundle.getInt("color");
    if ((GameApp.getInstance() == null) || (GameApp.getInstance().isStopped())) {
      createNotification(paramContext, str2, str, str3, str4, str5, str6, str7, str8, j, paramClass, null);
    }
    GameApp.cancelNotification(i);
  }
}
