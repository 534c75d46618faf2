/*
 * Fetches a CSV file through HttpCommunication on a background thread, parses it with opencsv into
 * string-array rows and hands them to the onCompleteNotify callback. A progress dialog is shown in
 * onPreExecute and dismissed in onPostExecute. The callback runs inside doInBackground, before
 * that dismissal, so receivers must switch to the UI thread themselves.
 */
package com.dalbelio.footballparser;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;

import au.com.bytecode.opencsv.CSVReader;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class ParserFootball extends AsyncTask<Context, Void, Void> {
	/**
	 * Holds the CSV path given to the constructor. The default is always overwritten.
	 */
	String mYear = "1930";
	ProgressDialog mProgressDialog;
	Context mContext;
	public interface onCompleteNotify{
		void OnGetData(List<String[]> rows);
	}
	private onCompleteNotify mCompleteNotify = null;
    private final char DEFAULT_SEPARATOR = ',';
    private final char DEFAULT_QUOTE_CHARACTER = '"';
    private final char DEFAULT_ESCAPE_CHARACTER = '\0';
    public ParserFootball(Context context,onCompleteNotify mCompleteNotify,String Year) {
    	this.mCompleteNotify = mCompleteNotify;
    	this.mYear = Year;
    	mContext = context;
	}
    @Override
    protected void onPreExecute() {
    	super.onPreExecute();
    	// Indeterminate, and the user cannot cancel it. mContext must be able to host a dialog;
    	// each caller here passes itself as an Activity.
    	mProgressDialog = ProgressDialog.show(mContext, "Data retrieve...", "request to server", true, false);
    }
    @Override
    protected void onPostExecute(Void result) {
    	super.onPostExecute(result);
    	mProgressDialog.dismiss();
    }
	@Override
	protected Void doInBackground(Context... params) {
		// The Context passed to execute arrives here as params[0].
		String result = HttpCommunication.communicatetoServer(params[0],mYear,"");
		readCsv(result);
		return null;
	}
	
	public final List<String[]> readCsv(String data) {
		List<String[]> rows = new ArrayList<String[]>();
        String[] line;
        // A null response gives the callback null. A parse error gives it the rows read so far,
        // which may be an empty list.
        if(data == null) {
        	if (mCompleteNotify != null) {
    			mCompleteNotify.OnGetData(null);
    		}
        } else {
        	try {
        		// getBytes and InputStreamReader both use the platform default charset.
        		InputStream csvStream = new ByteArrayInputStream(data.getBytes());
        		InputStreamReader csvStreamReader = new InputStreamReader(csvStream);
				CSVReader csvReader = new CSVReader(csvStreamReader, DEFAULT_SEPARATOR, DEFAULT_QUOTE_CHARACTER,DEFAULT_ESCAPE_CHARACTER);
				while ((line = csvReader.readNext()) != null) {
					rows.add(line);
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
        	if (mCompleteNotify != null) {
    			mCompleteNotify.OnGetData(rows);
    		}
        }
		return rows;
	}
}
