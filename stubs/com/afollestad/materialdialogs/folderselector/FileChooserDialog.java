// Stand-in for com.afollestad.materialdialogs.folderselector.FileChooserDialog (material-dialogs
// commons 0.9.6.0, not served here): only its callback, which a screen implements to receive the
// chosen file.
package com.afollestad.materialdialogs.folderselector;

import java.io.File;

public class FileChooserDialog {

    public interface FileCallback {
        void onFileSelection(FileChooserDialog dialog, File file);

        void onFileChooserDismissed(FileChooserDialog dialog);
    }
}
