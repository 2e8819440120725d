/*
 * Read-only reference to one attachment listed in a bulletin article. Moshi fills the id,
 * extension and title from compact keys, and since there are no setters, those values come only
 * from decoding.
 */
package it.eldefen.peoplemobile.models;

import com.squareup.moshi.Json;

public class BulletinAttachmentEntryModel {
    private static final String ID_JSON_KEY = "did";
    private static final String EXTENSION_JSON_KEY = "ex";
    private static final String TITLE_JSON_KEY = "dn";

    @Json(name = ID_JSON_KEY)
    private String mId;

    @Json(name = EXTENSION_JSON_KEY)
    private String mExtension;

    @Json(name = TITLE_JSON_KEY)
    private String mTitle;

    public String getId() {
        return mId;
    }

    public String getExtension() {
        return mExtension;
    }

    public String getTitle() {
        return mTitle;
    }
}
