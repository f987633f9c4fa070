/*
 * Shared date formats for e-statement requests and display, plus a helper that decodes a Base64
 * PDF into the public Downloads folder. The helper shows a toast once the file is written. The
 * formats are static fields shared by every caller, here and in the date range picker.
 */
package common.features.e_statement.util;

import android.content.Context;
import android.os.Environment;
import android.util.Base64;
import android.widget.Toast;

import com.brivibex.core.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;

public class EStatementUtil {
    public static SimpleDateFormat serverFormat = new SimpleDateFormat("yyyyMMdd");
    public static SimpleDateFormat serverFormatMonth = new SimpleDateFormat("yyyyMM");
    public static SimpleDateFormat listFormat = new SimpleDateFormat("E, dd MMM yyyy");
    public static SimpleDateFormat listFormatMonth = new SimpleDateFormat("MMM yyyy");
    public static SimpleDateFormat dailyRangeFormat = new SimpleDateFormat("dd MMM yyyy");

    public static void savePDF(String base64, String filename, Context context) {
        String path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString();

        // Spaces in the name become underscores. Opening with append set to false overwrites any
        // existing file of that name.
        File pdfFile = new File(path + "/" + filename.replaceAll(" ", "_"));


        // Android's Base64.decode throws IllegalArgumentException for malformed input, before any
        // file is opened.
        byte[] arrPDF = Base64.decode(base64, Base64.DEFAULT);
        try {
            FileOutputStream fs = new FileOutputStream(pdfFile, false);
            try {
                fs.write(arrPDF);
                fs.flush();
            } finally {
                // Closing in finally releases the file even when write fails; in that case the
                // exception skips the toast and goes to the catch blocks.
                fs.close();
            }
            Toast.makeText(context, context.getResources().getString(R.string.ESTATEMENT_DOWNLOAD_COMPLETED), Toast.LENGTH_SHORT).show();
        } catch (FileNotFoundException e) {
            // Failures only print a stack trace, so the user sees no toast and no error message.
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }

    }
}
