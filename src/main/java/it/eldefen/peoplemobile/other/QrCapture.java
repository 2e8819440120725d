/*
 * Reuses the barcode library's CaptureActivity unchanged, under its own scanner activity class.
 */
package it.eldefen.peoplemobile.other;

import com.journeyapps.barcodescanner.CaptureActivity;

public class QrCapture extends CaptureActivity {
}
