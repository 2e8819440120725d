/*
 * Answers AccountManager requests for this account type. addAccount returns an intent instead of
 * an account, and hasFeatures and getAuthTokenLabel return fixed answers. Property editing,
 * credential checks and updates, and token requests throw UnsupportedOperationException rather
 * than returning a Bundle.
 */
package it.eldefen.peoplemobile.services;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import it.eldefen.peoplemobile.R;
import it.eldefen.peoplemobile.activities.MainActivity;

/**
 * Authenticator behind EldefenAuthServiceBinder. The app's accounts are made by signing up, so
 * adding one opens MainActivity; the app keeps no accounts of its own, so the rest is unsupported.
 */
public class EldefenAuthenticator extends AbstractAccountAuthenticator {

    /**
     * Used to build the MainActivity intent and to read the app name string.
     */
    private final Context mContext;

    public EldefenAuthenticator(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        // Nothing is created here. The returned bundle carries KEY_INTENT, so AccountManager
        // starts MainActivity, and the response travels inside that intent for the activity to
        // answer.
        Intent intent = new Intent(mContext, MainActivity.class);
        intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
        Bundle result = new Bundle();
        result.putParcelable(AccountManager.KEY_INTENT, intent);
        return result;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        // Returns the same label whatever token type is asked for.
        return mContext.getString(R.string.app_name);
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle options) {
        throw new UnsupportedOperationException();
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] features) {
        Bundle result = new Bundle();
        // Reports every feature as missing, whatever account or features are asked about.
        result.putBoolean(AccountManager.KEY_BOOLEAN_RESULT, false);
        return result;
    }
}
