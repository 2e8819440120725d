/*
 * Plain mutable holder for eight string values whose names parallel the header parameters of the
 * endpoint methods in this package's interfaces. The constructor sets every field, and each field
 * has a getter and a setter with no validation, so any value, including null, is stored and
 * returned as given.
 */
package it.eldefen.peoplemobile.network.apis;

public class ApiHeaders {
    private String mAppName;
    private String mAppVersion;
    private String mAuthorization;
    private String mLanguage;
    private String mFormat;
    private String mCharset;
    private String mEncoding;
    private String mActivationCode;

    /**
     * The parameter order is not the header order of the interface methods: authorization is third
     * here but fifth there, and format is fifth here but fourth there. Match values by name, not
     * position, when passing them across.
     */
    public ApiHeaders(String appName, String appVersion, String authorization, String language,
                      String format, String charset, String encoding, String activationCode) {
        mAppName = appName;
        mAppVersion = appVersion;
        mAuthorization = authorization;
        mLanguage = language;
        mFormat = format;
        mCharset = charset;
        mEncoding = encoding;
        mActivationCode = activationCode;
    }

    public String getAppName() {
        return mAppName;
    }

    public void setAppName(String appName) {
        mAppName = appName;
    }

    public String getAppVersion() {
        return mAppVersion;
    }

    public void setAppVersion(String appVersion) {
        mAppVersion = appVersion;
    }

    public String getAuthorization() {
        return mAuthorization;
    }

    /**
     * Fields are neither volatile nor guarded, so when one holder is shared across threads, a
     * reader may see the old or the new value after a setter runs.
     */
    public void setAuthorization(String authorization) {
        mAuthorization = authorization;
    }

    public String getLanguage() {
        return mLanguage;
    }

    public void setLanguage(String language) {
        mLanguage = language;
    }

    public String getFormat() {
        return mFormat;
    }

    public void setFormat(String format) {
        mFormat = format;
    }

    public String getCharset() {
        return mCharset;
    }

    public void setCharset(String charset) {
        mCharset = charset;
    }

    public String getEncoding() {
        return mEncoding;
    }

    public void setEncoding(String encoding) {
        mEncoding = encoding;
    }

    public String getActivationCode() {
        return mActivationCode;
    }

    public void setActivationCode(String activationCode) {
        mActivationCode = activationCode;
    }
}
