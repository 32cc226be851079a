// Stand-in for the Play Games sign-in client, which is not served: only the members the program calls.
package com.sellerex.titan;

/**
 * Platform game sign-in. Without the games service nobody gets signed in, so both calls do nothing.
 */
public class GoogleServiceClient {
    public void signIn(boolean interactive) {
    }

    public void signOut() {
    }
}
