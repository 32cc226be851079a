/*
 * Bridges native game code and the com.sellerex.id SDK through one registered instance. Non-native
 * Java methods are called from the native side; most of them post a bridge task to the UI thread
 * of the activity from GameApp.getInstance(), passing their arguments along. The native methods
 * carry results and SDK callbacks the other way, and the ones marked Override implement
 * SupercellIdDelegate. init stores this object in the static instance before queuing InitTask, and
 * close clears it before queuing ClearSessionIdTask. objPtr holds a value that native code sets
 * and reads back.
 */
package com.sellerex.titan;

import android.app.Activity;

import com.sellerex.id.IdAccount;
import com.sellerex.id.IdConfiguration;
import com.sellerex.id.IdConnectedGame;
import com.sellerex.id.IdFriend;
import com.sellerex.id.IdIngameFriend;
import com.sellerex.id.IdLoginDetails;
import com.sellerex.id.IdPendingRegistration;
import com.sellerex.id.IdPresence;
import com.sellerex.id.IdShopClaimInProgress;
import com.sellerex.id.IdShopDonation;
import com.sellerex.id.IdShopProduct;
import com.sellerex.id.SupercellIdDelegate;

import app.bridge.AccountAlreadyBoundTask;
import app.bridge.AccountBindingFailedTask;
import support.AccountBoundTask;
import app.bridge.ClaimShopItemRunnable;
import app.bridge.ClearSessionIdTask;
import support.CloseWindowTask;
import app.bridge.CompleteClaimRunnable;
import app.bridge.CreateFriendRequestTask;
import app.bridge.ErrorPopupRunnable;
import app.bridge.GetSessionTokenTask;
import app.bridge.HandleNotificationTask;
import support.InitTask;
import support.OpenChatTask;
import support.OpenPublicProfileTask;
import app.bridge.PresentIdRunnable;
import app.bridge.PresentInviteRunnable;
import app.bridge.PreloadSupercellIdTask;
import support.ReopenWindowTask;
import support.ReportProfileImageTask;
import support.ReportProfileNameTask;
import app.bridge.RequestAvatarImageTask;
import app.bridge.RequestConnectedGamesTask;
import app.bridge.SetNotificationsAllowedTask;
import app.bridge.SetOnlineTask;
import app.bridge.SurfaceCreateRunnable;
import app.bridge.UiVisibilityRunnable;

public class SupercellId
  implements SupercellIdDelegate
{
  /**
   * This is null until init runs and null again after close, so callers of getInstance must check
   * for null.
   */
  public static SupercellId instance = null;
  
  /**
   * Stored and returned unchanged for native code, and zero until setObjPtr is called. No Java
   * code here reads it otherwise.
   */
  public long objPtr = 0L;
  
  public static SupercellId getInstance()
  {
    return instance;
  }
  
  /**
   * Posts to the UI thread and returns at once. Any outcome arrives later through the native
   * callbacks, not as a return value.
   */
  public void accountAlreadyBound()
  {
    GameApp.getInstance().runOnUiThread(new AccountAlreadyBoundTask());
  }
  
  public void accountBindingFailed()
  {
    GameApp.getInstance().runOnUiThread(new AccountBindingFailedTask());
  }
  
  public void accountBound(String paramString)
  {
    GameApp.getInstance().runOnUiThread(new AccountBoundTask(paramString));
  }
  
  public void acquireGuestAccount()
  {
    // The runnable receives this object and the integer 1, rather than string arguments like the
    // other tasks.
    GameApp.getInstance().runOnUiThread(new SurfaceCreateRunnable(this, 1));
  }
  
  public void claimShopItem(String paramString)
  {
    GameApp.getInstance().runOnUiThread(new ClaimShopItemRunnable(paramString));
  }
  
  /**
   * The static instance is cleared before the task is queued, so getInstance already returns null
   * while ClearSessionIdTask is still waiting to run.
   */
  public void close()
  {
    instance = null;
    GameApp.getInstance().runOnUiThread(new ClearSessionIdTask(this));
  }
  
  public void closeWindow()
  {
    GameApp.getInstance().runOnUiThread(new CloseWindowTask());
  }
  
  public void completeClaimShopItem(String paramString)
  {
    GameApp.getInstance().runOnUiThread(new CompleteClaimRunnable(paramString));
  }
  
  public void createFriendRequest(String paramString)
  {
    GameApp.getInstance().runOnUiThread(new CreateFriendRequestTask(paramString));
  }
  
  /**
   * Every native method must be registered by a loaded native library before its first call, or
   * the JVM throws UnsatisfiedLinkError.
   */
  @Override
  public native void acquireGuestAccountResult(String paramString);
  
  @Override
  public native void avatarImageData(byte[] paramArrayOfByte, int paramInt1, int paramInt2, int paramInt3, String paramString);
  
  @Override
  public native void backgroundTimeout();
  
  @Override
  public native void bindAccount(String paramString1, String paramString2, String paramString3, boolean paramBoolean);
  
  @Override
  public native void claimShopItemResult(String paramString1, String paramString2, String paramString3);
  
  public native void clearPendingLogin();
  
  public native void clearPendingRegistration();
  
  @Override
  public native void completeClaimShopItemResult(String paramString1, String paramString2);
  
  @Override
  public native void connectedGames(IdConnectedGame[] paramArrayOfIdConnectedGame);
  
  @Override
  public native void connectedGamesFailed();
  
  @Override
  public native boolean consumeLink(String paramString);
  
  public native void forgetAccount(String paramString1, String paramString2);
  
  @Override
  public native void friends(IdFriend[] paramArrayOfIdFriend);
  
  @Override
  public native void friendsChanged(IdFriend[] paramArrayOfIdFriend);
  
  public native IdAccount[] getAccounts();
  
  @Override
  public native IdConfiguration getConfig();
  
  public native IdAccount getCurrentAccount();
  
  @Override
  public native IdIngameFriend[] getIngameFriends();
  
  public long getObjPtr()
  {
    return objPtr;
  }
  
  public native IdLoginDetails getPendingLogin();
  
  public native IdPendingRegistration getPendingRegistration();
  
  public void getSessionToken()
  {
    GameApp.getInstance().runOnUiThread(new GetSessionTokenTask());
  }
  
  /**
   * Answers directly from the SDK's INSTANCE on the caller's thread, unlike the posting methods
   * around it.
   */
  public String getVersionString()
  {
    return com.sellerex.id.SupercellId.INSTANCE.getVersionString();
  }
  
  @Override
  public native void getSessionTokenResult(String paramString1, String paramString2);
  
  /**
   * The activity is passed to the task so it has a context when it runs on the UI thread.
   */
  public void handleNotification(String paramString)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new HandleNotificationTask(paramString, localGameApp));
  }
  
  /**
   * Registers this object as the shared instance before queuing InitTask, so work that the task
   * starts can already reach it through getInstance.
   */
  public void init(boolean paramBoolean)
  {
    instance = this;
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new InitTask(localGameApp, this));
  }
  
  @Override
  public native void inviteToPlayFailed(String[] paramArrayOfString);
  
  @Override
  public native void inviteToPlayRejected(String paramString);
  
  @Override
  public native void invitedToPlay(String[] paramArrayOfString);
  
  @Override
  public native boolean isIngameFriendsEnabled();
  
  @Override
  public native boolean isPersonalisedOffersEnabled();
  
  @Override
  public native boolean isSelfHelpPortalAvailable();
  
  public native boolean isTutorialComplete();
  
  public native boolean isWindowOpen();
  
  @Override
  public native void loadAccount(String paramString1, String paramString2, boolean paramBoolean);
  
  @Override
  public native void logOut();
  
  public void openChat(String paramString)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new OpenChatTask(paramString, localGameApp));
  }
  
  /**
   * Both strings and the activity are passed to the runnable unchanged, the same pattern used by
   * openPublicProfile, openWindow and reopenWindow.
   */
  public void openInviteToPlay(String paramString1, String paramString2)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new PresentInviteRunnable(localGameApp, paramString1, paramString2));
  }
  
  public void openPublicProfile(String paramString1, String paramString2)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new OpenPublicProfileTask(localGameApp, paramString1, paramString2));
  }
  
  @Override
  public native void openSelfHelpPortal();
  
  public void openWindow(String paramString1, String paramString2)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new PresentIdRunnable(localGameApp, paramString1, paramString2));
  }
  
  public void preload()
  {
    GameApp.getInstance().runOnUiThread(new PreloadSupercellIdTask());
  }
  
  @Override
  public native void profileInfoFailed();
  
  @Override
  public native void purchasesReceivedNotification(IdShopProduct[] paramArrayOfIdShopProduct);
  
  /**
   * The delegate answers with the current GameApp activity, which is the same object the posting
   * methods use to reach the UI thread.
   */
  @Override
  public Activity presentingActivity()
  {
    return GameApp.getInstance();
  }
  
  public void reopenWindow(String paramString1, String paramString2)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new ReopenWindowTask(localGameApp, paramString1, paramString2));
  }
  
  public void reportProfileImage(String paramString1, String paramString2)
  {
    GameApp.getInstance().runOnUiThread(new ReportProfileImageTask(paramString1, paramString2));
  }
  
  public void reportProfileName(String paramString1, String paramString2)
  {
    GameApp.getInstance().runOnUiThread(new ReportProfileNameTask(paramString1, paramString2));
  }
  
  @Override
  public native void resetPresences(IdPresence[] paramArrayOfIdPresence);
  
  /**
   * Calls the SDK synchronously on the caller's thread and returns its answer directly.
   */
  public boolean requestBackgroundTimeout()
  {
    return com.sellerex.id.SupercellId.INSTANCE.requestBackgroundTimeout();
  }
  
  public void requestConnectedGames()
  {
    GameApp.getInstance().runOnUiThread(new RequestConnectedGamesTask());
  }
  
  public void requestImageDataForAvatarString(String paramString)
  {
    GameApp.getInstance().runOnUiThread(new RequestAvatarImageTask(paramString));
  }
  
  /**
   * Uses the same pattern as acquireGuestAccount: this object plus the integer 1, handed to a
   * different runnable class.
   */
  public void requestProfileInfo()
  {
    GameApp.getInstance().runOnUiThread(new UiVisibilityRunnable(this, 1));
  }
  
  @Override
  public native void setNotificationBadge(boolean paramBoolean, int paramInt);
  
  public void setNotificationsAllowed(boolean paramBoolean)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new SetNotificationsAllowedTask(paramBoolean, localGameApp));
  }
  
  public native void setPendingLoginWithEmail(String paramString, boolean paramBoolean);
  
  public native void setPendingRegistrationWithEmail(String paramString, boolean paramBoolean);
  
  @Override
  public native void setProfile(String paramString1, String paramString2, int paramInt);
  
  @Override
  public native void setShopItems(IdShopProduct[] paramArrayOfIdShopProduct, IdShopDonation[] paramArrayOfIdShopDonation, IdShopClaimInProgress[] paramArrayOfIdShopClaimInProgress);
  
  /**
   * This is the only place objPtr is written. close does not reset it.
   */
  public void setObjPtr(long paramLong)
  {
    objPtr = paramLong;
  }
  
  public void setOnline(boolean paramBoolean)
  {
    GameApp.getInstance().runOnUiThread(new SetOnlineTask(paramBoolean));
  }
  
  public native void setTutorialComplete();
  
  public void showErrorPopup(String paramString)
  {
    GameApp localGameApp = GameApp.getInstance();
    localGameApp.runOnUiThread(new ErrorPopupRunnable(paramString, localGameApp));
  }
  
  @Override
  public native void updatePresences(IdPresence[] paramArrayOfIdPresence);
  
  @Override
  public native void windowDidDismiss();
}
