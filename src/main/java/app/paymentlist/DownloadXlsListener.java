/*
 * Handles the body of the XLS payments download started from the screen's menu. It saves the body
 * to a file, registers that file with the system DownloadManager and closes the loading dialog.
 */
package app.paymentlist;

import android.app.DownloadManager;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import okhttp3.ResponseBody;

import app.util2.ExternalIntents;

import com.orhanobut.logger.Logger;

import pl.dormevia.R;
import pl.dormevia.core.data.model.DataSuccessListener;
import pl.dormevia.feature.paymentlist.PaymentListActivity;

public final class DownloadXlsListener implements DataSuccessListener {

    public final PaymentListViewModel viewModel;

    @Override
    public final void onSuccess(Object result) {
        PaymentListViewModel paymentListViewModel = this.viewModel;
        ResponseBody responseBody = (ResponseBody) result;
        Objects.requireNonNull(paymentListViewModel);
        try {
            // The name joins the collection id, the localized donations string and ".xls"; an id
            // of 42 gives "42", then that string, then ".xls".
            String fileName = paymentListViewModel.chipinData.get().getId() + paymentListViewModel.getString(R.string.donations) + ".xls";
            // Once saved, the file is entered as a completed download under the Excel MIME type,
            // with its name as both title and description, so it shows in the system downloads
            // list with a notification.
            File downloadToFile = ExternalIntents.downloadToFile(responseBody, paymentListViewModel.getActivity(), fileName);
            ((DownloadManager) paymentListViewModel.getActivity().getSystemService("download")).addCompletedDownload(downloadToFile.getName(), downloadToFile.getName(), true, "application/vnd.ms-excel", downloadToFile.getAbsolutePath(), downloadToFile.length(), true);
            ((PaymentListActivity) paymentListViewModel.getActivity()).hideDialog();
        } catch (IOException e) {
            // A failed save is only logged, and the dialog still closes so the screen does not
            // stay behind the loader.
            Logger.e(e, "Error saving xls file");
            ((PaymentListActivity) paymentListViewModel.getActivity()).hideDialog();
        }
    }

    public DownloadXlsListener(PaymentListViewModel viewModel) {
        this.viewModel = viewModel;
    }
}
