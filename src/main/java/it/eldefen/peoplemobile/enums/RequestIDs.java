/*
 * Distinct int constants 1–4 naming take-photo, select-file, scan-photo and scan-file requests.
 */
package it.eldefen.peoplemobile.enums;

public class RequestIDs {

    public final static int TAKE_PHOTO = 1;
    public final static int SELECT_FILE = 2;
    public final static int SCAN_PHOTO = 3;
    public final static int SCAN_FILE = 4;

}
