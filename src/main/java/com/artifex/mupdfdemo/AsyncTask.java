package com.artifex.mupdfdemo;

/**
 * The module's name for android.os.AsyncTask: background work whose result is handed to
 * onPostExecute on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> extends android.os.AsyncTask<Params, Progress, Result> {
}
