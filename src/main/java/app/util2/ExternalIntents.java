package app.util2;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

import androidx.core.content.ContextCompat;

import timber.log.Timber;
import pl.dormevia.R;

public class ExternalIntents {

  public static void sendEmail(Context context, String mail) {
    Intent shareMailIntent = new Intent(Intent.ACTION_SEND);
    // The message/rfc822 type narrows the candidates to apps that handle mail.
    shareMailIntent.setType("message/rfc822");
    shareMailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});

    // The chooser is built first but started only after the plain mail intent resolves, because a
    // chooser intent itself always resolves.
    Intent shareChooserMailIntent = Intent.createChooser(shareMailIntent, context.getString(R.string.mail_chooser_title));

    // Only start the chooser when some app can handle the mail intent
    boolean intentSafe = (shareMailIntent.resolveActivity(context.getPackageManager()) != null);
    if (intentSafe) {
      context.startActivity(shareChooserMailIntent);
    } else {
      Toast.makeText(context, R.string.no_application, Toast.LENGTH_SHORT).show();
    }
  }

  public static void openCustomTab(Context context, final String url) {

    Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);

    // The OR forces the alpha byte to 0xff so the toolbar is opaque. For example, 0x00aabbcc
    // becomes 0xffaabbcc.
    final Integer colorInt = ContextCompat.getColor(context, R.color.aquamarine) | 0xff000000;

    // Custom Tabs expects the session extra to be present, even without a session
    if (!customTabsIntent.hasExtra("android.support.customtabs.extra.SESSION")) {
      Bundle extras = new Bundle();
      extras.putBinder("android.support.customtabs.extra.SESSION", null);
      customTabsIntent.putExtras(extras);
    }
    // No package is set, so any app that handles ACTION_VIEW for the url may open it.
    customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

    Bundle params = new Bundle();
    if (colorInt != null)
      params.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", colorInt);
    customTabsIntent.putExtras(params);

    customTabsIntent.setData(Uri.parse(url));
    // Unlike sendEmail, nothing is resolved first. If no activity handles the url, startActivity
    // throws ActivityNotFoundException.
    context.startActivity(customTabsIntent, null);
  }

  /**
   * @param body - response body whose byte stream is written to the file
   * @param context - context used to resolve the external files directory
   * @param filename - name of the target file; a default name is used when empty
   * @return filesystem <code>File</code>
   * @throws IOException if reading the body or writing the file fails
   */
  public static File downloadToFile(ResponseBody body, Context context, String filename) throws IOException {
    File imageStorageContainer;
    String imageFilename;

    // Covers both null and "" filenames.
    if (TextUtils.isEmpty(filename))
      imageFilename = "zrzutkaplphoto.jpeg";
    else
      imageFilename = filename;

    // A repeated filename overwrites the earlier file, because FileOutputStream truncates it.
    imageStorageContainer = new File(context.getExternalFilesDir(null) + File.separator + imageFilename);

    InputStream inputStream = null;
    OutputStream outputStream = null;

    try {
      byte[] fileReader = new byte[4096];

      // OkHttp reports -1 when the length is unknown, so the log can read "of -1".
      long fileSize = body.contentLength();
      long fileSizeDownloaded = 0;

      inputStream = body.byteStream();
      outputStream = new FileOutputStream(imageStorageContainer);

      while (true) {
        int read = inputStream.read(fileReader);

        if (read == -1) {
          break;
        }

        outputStream.write(fileReader, 0, read);

        fileSizeDownloaded += read;

        // Logs once per read of up to 4096 bytes. A 1 MiB body gives at least 256 lines.
        Timber.d("file download: " + fileSizeDownloaded + " of " + fileSize);
      }

      outputStream.flush();

      return imageStorageContainer;
    } finally {
      if (inputStream != null) {
        inputStream.close();
      }

      if (outputStream != null) {
        outputStream.close();
      }
    }
  }
}
