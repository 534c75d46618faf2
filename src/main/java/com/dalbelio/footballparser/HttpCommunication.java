/*
 * Fetches a resource from the server address held in the app's string resources with a blocking
 * GET. It returns the response body decoded as UTF-8 text, or null on any status other than 200 or
 * on an I/O failure.
 */
package com.dalbelio.footballparser;

import android.content.Context;

import com.dalbelio.worldcupfootballresult.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class HttpCommunication {
	// GET server_url + path + rest; the body as text, or null when the server gives no file
	public static String communicatetoServer(Context context, String path, String rest) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(context.getString(R.string.server_url) + path + rest).openConnection();
			try {
				if (connection.getResponseCode() != HttpURLConnection.HTTP_OK)
					return null;
				InputStream in = connection.getInputStream();
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				int n;
				while ((n = in.read(buffer)) != -1)
					body.write(buffer, 0, n);
				return body.toString("UTF-8");
			} finally {
				// This runs on every exit, including the early null return, so the connection is
				// always released.
				connection.disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
	}
}
