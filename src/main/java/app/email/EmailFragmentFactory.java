/*
 * Provides a lazily created shared PrefixMatcher whose match is a case-sensitive startsWith test,
 * and a static factory for a ChangeEmailDialogFragment that receives the current email under the
 * currentEmailKey argument.
 */
package app.email;

import android.os.Bundle;

import app.account.flow.ChangeEmailDialogFragment;

import matching.PrefixMatcher;

public final class EmailFragmentFactory implements PrefixMatcher {

    public static EmailFragmentFactory instance;

    @Override
    public final boolean matchesPrefix(String str, String str2) {
        // An empty str2 matches every str; a null argument throws.
        return str.startsWith(str2);
    }

    public static EmailFragmentFactory getInstance() {
        if (instance == null) {
            instance = new EmailFragmentFactory();
        }
        return instance;
    }

    public static ChangeEmailDialogFragment newInstance(String str) {
        ChangeEmailDialogFragment changeEmailDialogFragment = new ChangeEmailDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("currentEmailKey", str);
        changeEmailDialogFragment.setArguments(bundle);
        return changeEmailDialogFragment;
    }
}
