/*
 * Builds one log line from the current time, a per-device tag and the first parameter, then
 * appends it to a text file on an FTP server in the background. Server, port and login come from
 * app resources. Devices tagged "ja" skip the upload.
 */
package app.ralletor;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.AsyncTask;
import android.provider.Settings;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.Calendar;

import org.apache.commons.net.ftp.FTP;
import org.apache.commons.net.ftp.FTPClient;

import com.bralelix.ralletor.R;

/**
 * Appends a line with the time, the user tag and the given text to a log file on an FTP server.
 */
public final class LogUploadTask extends AsyncTask
{
	/**
	 * Result of the append; stays false if the server refuses it.
	 */
	public boolean success;
	public String fileName = "Ralletor.txt";
	public String userTag;
	public Context context;
	
	@SuppressLint("HardwareIds")
	public LogUploadTask(Context context)
	{
		this.context = context;
		String android_id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Unknown devices are tagged with their own id
		userTag = android_id;
		// Three fixed ids become "ja" and one becomes "tester"; any other id returns early and
		// keeps the raw id as the tag.
		if (android_id.equals("0000000000000001") || android_id.equals("0000000000000002") || android_id.equals("0000000000000003"))
		{
			android_id = "ja";
		} else if (android_id.equals("0000000000000004")) {
			android_id = "tester";
		} else return;
		userTag = android_id;
	}
	
	@Override
	public final Object doInBackground(Object[] params) {
		// Devices tagged "ja" return at once, so nothing is sent for them.
		if (userTag.equals("ja")) return userTag;
		
		String path = "/www/prog/";
		
		String currentTime = "";
		Calendar calendar = Calendar.getInstance();
		// Gives day.month.year/hour:minute, with month shifted because Calendar months start at 0;
		// only the minute is zero-padded, so hour 9 and minute 7 give 9:07.
		currentTime += calendar.get(Calendar.DAY_OF_MONTH) + ".";
		currentTime += (calendar.get(Calendar.MONTH) + 1) + ".";
		currentTime += calendar.get(Calendar.YEAR) + "/";
		currentTime += calendar.get(Calendar.HOUR_OF_DAY) + ":";
		currentTime += String.format("%02d", calendar.get(Calendar.MINUTE));
		
		String dataStr = currentTime + "|" + userTag + "|" + params[0].toString() + "| \n";
		ByteArrayInputStream inputStream = null;
		FTPClient client = new FTPClient();
		try
		{
			client.connect(context.getString(R.string.ftp_server), context.getResources().getInteger(R.integer.ftp_port));
			client.login(context.getString(R.string.ftp_user), context.getString(R.string.ftp_password));
			// appendFile below uses a bare file name, so this directory change decides where the
			// line lands.
			client.sendCommand("CWD", path);
			client.setFileType(FTP.ASCII_FILE_TYPE);
			client.enterLocalPassiveMode();
			inputStream = new ByteArrayInputStream(dataStr.getBytes());
			success = client.appendFile(fileName, inputStream);
			inputStream.close();
			client.disconnect();
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure returns a fixed message string instead of a Boolean.
			return "Výnimka!";
		}
		finally {
			// The finally block closes the stream and calls client.disconnect even when an earlier step
			// threw.
			if (inputStream != null) {
				try {
					inputStream.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			try {
				client.disconnect();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return success;
	}
}
