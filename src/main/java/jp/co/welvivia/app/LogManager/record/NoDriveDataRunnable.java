/*
 * Posted by RecordLoadThread when the summary or the samples are missing or empty. It shows a long
 * toast, closes the progress dialog and finishes the detail screen.
 */
package jp.co.welvivia.app.LogManager.record;

import android.widget.Toast;

import jp.co.welvivia.app.LogManager.R;

final class NoDriveDataRunnable implements Runnable
{
	final RecordLoadThread loader;
	
	NoDriveDataRunnable(RecordLoadThread loader)
	{
		this.loader = loader;
	}
	
	public final void run()
	{
		Toast.makeText(loader.context, loader.detail.getResources().getText(R.string.NO_DRIVE_DATA),
			Toast.LENGTH_LONG).show();
		loader.detail.progressDialog.dismiss();
		loader.detail.finish();
	}
}
