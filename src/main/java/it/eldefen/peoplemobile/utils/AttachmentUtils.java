/*
 * Decodes a Base64 attachment, writes it into the app's external Documents directory and asks the
 * system to open it with an ACTION_VIEW intent served through the app's FileProvider. The
 * requested name must resolve inside that directory, which isInsideDirectory checks on canonical
 * paths, before any bytes are written. The MIME type comes from FileUtil.findMimeType on the
 * written file. The failures this code catches come back as a localized message string; null means
 * a viewer activity was started.
 */
package it.eldefen.peoplemobile.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.FileProvider;

import it.eldefen.peoplemobile.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class AttachmentUtils {

    /**
     * Writes the decoded attachment to external storage and opens it with a viewer.
     * Returns an error message, or null on success.
     */
    public static String openAttachment(Context context, String name, String content) {
        Log.d("ABCDE", "File name: " + name);
        // Using the application context is why FLAG_ACTIVITY_NEW_TASK is added below: starting an
        // activity from a non-activity context requires it.
        context = context.getApplicationContext();
        // Expects one unbroken Base64 line; malformed input makes Base64.decode throw
        // IllegalArgumentException, which is not caught here.
        byte[] decodedString = Base64.decode(content, Base64.NO_WRAP);
        String errorMessage = null;
        // Can be null when external storage is unavailable; isInsideDirectory then compares
        // against the canonical working directory instead.
        File appSpecificAttchmentsDir = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);

        File taskAttachmentFileRef = new File(appSpecificAttchmentsDir, name);
        // A name such as "../x.pdf" canonicalizes to the parent of the Documents directory, so the
        // generic error is returned before anything is written.
        if (!isInsideDirectory(appSpecificAttchmentsDir, taskAttachmentFileRef)) {
            return context.getResources().getString(R.string.snackbar_error_generic);
        }
        taskAttachmentFileRef.setReadable(true);
        taskAttachmentFileRef.setExecutable(true);
        taskAttachmentFileRef.setWritable(true);
        try (FileOutputStream fos = new FileOutputStream(taskAttachmentFileRef)) {
            fos.write(decodedString);
            fos.flush();
        } catch (IOException e) {
            // Execution continues to the viewer launch after a write failure; the returned message
            // is whichever failure was set last.
            errorMessage = context.getResources().getString(R.string.snackbar_error_generic);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String mime = FileUtil.findMimeType(taskAttachmentFileRef);
        Log.d("ABCDE", "Mime type: " + mime);

        try {
            // The authority must match a FileProvider declared by the app whose paths cover this
            // directory; otherwise getUriForFile throws IllegalArgumentException, which is not
            // caught here.
            Uri uri = FileProvider.getUriForFile(context, "it.eldefen.peoplemobile.fileprovider", taskAttachmentFileRef);
            intent.setDataAndType(uri, mime);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Grants the receiving app temporary read access to this content URI only.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // Reached when no installed app handles the intent for this MIME type.
            errorMessage = context.getResources().getString(R.string.snackbar_no_app);
        }
        return errorMessage;
    }

    /**
     * Resolves both paths canonically, which removes ".." and follows symlinks, then walks up from
     * the file's parent until it meets the base or runs out. Example: with base /d, "sub/x.pdf"
     * gives parents /d/sub then /d, so true; "../x.pdf" gives / and then null, so false. The base
     * itself as the file returns false, because the walk starts at its parent.
     */
    private static boolean isInsideDirectory(File dir, File file) {
        try {
            File base = (dir != null ? dir : new File("")).getCanonicalFile();
            File parent = file.getCanonicalFile().getParentFile();
            while (parent != null) {
                if (parent.equals(base)) {
                    return true;
                }
                parent = parent.getParentFile();
            }
            return false;
        } catch (IOException e) {
            // A path that cannot be canonicalized counts as outside.
            return false;
        }
    }
}
