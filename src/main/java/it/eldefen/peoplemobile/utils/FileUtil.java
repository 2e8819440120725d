/*
 * Picks a MIME type for a file by checking its whole lower-cased path for known extension
 * substrings in a fixed order. The first branch that matches wins, and "" comes back when none
 * does. AttachmentUtils passes the result as the type of its view intent.
 */
package it.eldefen.peoplemobile.utils;

import java.io.File;

/* E' una classe di utilità che contiene dei metodi per i file */

public class FileUtil {

    /**
     * Metodo per trovare il mime type di un file
     */
    public static String findMimeType(File path) {
        String mime;

        // Matching uses contains, not endsWith, so the ".doc" test already covers ".docx", and an
        // earlier extension anywhere in the path wins: "a.pdf.txt" gives application/pdf.
        if(path.toString().toLowerCase().toLowerCase().contains(".doc")
                || path.toString().toLowerCase().contains(".docx")) {
            mime = "application/msword";
        }
        else if(path.toString().toLowerCase().contains(".pdf")) {
            mime = "application/pdf";
        }
        else if(path.toString().toLowerCase().contains(".ppt") || path.toString().toLowerCase().contains(".pptx")) {
            // ".pptx" is covered by the ".ppt" substring; the same holds for ".xlsx" in the next
            // branch.
            mime = "application/vnd.ms-powerpoint";
        }
        else if(path.toString().toLowerCase().contains(".xls") || path.toString().toLowerCase().contains(".xlsx")) {
            mime = "application/vnd.ms-excel";
        }
        else if(path.toString().toLowerCase().contains(".zip") || path.toString().toLowerCase().contains(".rar")) {
            // When both substrings appear, zip is chosen.
            mime = path.toString().toLowerCase().contains(".zip") ? "application/zip" : "application/x-rar-compressed";
        }
        else if(path.toString().toLowerCase().contains(".rtf")) {
            mime = "application/rtf";
        }
        else if(path.toString().toLowerCase().contains(".wav") || path.toString().toLowerCase().contains(".mp3")) {
            mime = path.toString().toLowerCase().contains(".wav") ? "audio/x-wav" : "audio/mpeg";
        }
        else if(path.toString().toLowerCase().contains(".gif")) {
            mime = "image/gif";
        }
        else if(path.toString().toLowerCase().contains(".jpg") || path.toString().toLowerCase().contains(".jpeg") || path.toString().toLowerCase().contains(".png")) {
            // PNG wins if ".png" appears anywhere, even alongside ".jpg".
            mime = path.toString().toLowerCase().contains(".png") ? "image/png" : "image/jpeg";
        }
        else if(path.toString().toLowerCase().contains(".txt")) {
            mime = "text/plain";
        }
        else if(path.toString().toLowerCase().contains(".3gp")
                || path.toString().toLowerCase().contains(".mpg")
                || path.toString().toLowerCase().contains(".mpeg")
                || path.toString().toLowerCase().contains(".mpe")
                || path.toString().toLowerCase().contains(".mp4")
                || path.toString().toLowerCase().contains(".avi")) {
            // Every listed video extension maps to the wildcard type; ".mpeg" also contains
            // ".mpe", so either test matches it.
            mime = "video/*";
        }
        else {
            // No known extension gives an empty string, not null.
            mime = "";
        }

        return mime;
    }
}
