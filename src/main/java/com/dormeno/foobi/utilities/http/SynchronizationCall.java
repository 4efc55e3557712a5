package com.dormeno.foobi.utilities.http;

import android.os.AsyncTask;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Runs a retrofit Call off the calling thread; get() blocks until its Response is there. A network
 * failure gives null instead of a throw, which would end the process on the worker thread.
 */
public class SynchronizationCall extends AsyncTask<Call, Void, Response> {

    @Override
    protected Response doInBackground(Call... calls) {
        try {
            return calls[0].execute();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }
}
