/*
 * Parses SFML data from an InputStream on a background thread using the SFMLHelper looked up from
 * HelperManager, then reports the outcome to a listener on the main thread. Callers supply the
 * stream through the two-argument constructor or through setInputStream before calling execute.
 * The worker packs either the parsed StoreFront or the caught exception into a Result, and
 * onPostExecute turns that into exactly one listener callback. No callback is made if the task was
 * cancelled or the listener has been garbage collected.
 */
package com.fenrolor.sfml.net;

import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.sfml.StoreFront;
import com.fenrolor.sfml.helpers.SFMLHelper;

import java.io.InputStream;
import java.lang.ref.WeakReference;

@Deprecated
public class ParseStorefrontTask extends AsyncTask<Void, Void, ParseStorefrontTask.Result> {

	public static final String TAG = ParseStorefrontTask.class.getSimpleName();

	public interface StorefrontLoadListener {
		void onStorefrontLoaded(@NonNull StoreFront storefront);
		void onStorefrontLoadError(@Nullable Exception e);
	}

	private InputStream inputStream;
	/**
	 * Held weakly so the task does not keep the listener alive; once it is collected, the result
	 * is dropped silently.
	 */
	private WeakReference<StorefrontLoadListener> listenerRef;

	/**
	 * Instantiates the ParseStorefrontTask.
	 * @param listener The parsing result listener.
	 */
	public ParseStorefrontTask(@Nullable StorefrontLoadListener listener) {
		this.listenerRef = new WeakReference<>(listener);
	}

	/**
	 * Sets the input for this task.
	 * @param inputString The input stream containing SFML data to be parsed.
	 */
	public void setInputStream(InputStream inputString) {
		this.inputStream = inputString;
	}

	/**
	 * Runs on the worker thread. Any exception from parseStorefront is stored in the Result
	 * instead of being thrown, so failures reach the listener. If parsing returns null without
	 * throwing, the Result has neither value, and the listener gets onStorefrontLoadError(null).
	 */
	@Override
	protected Result doInBackground(Void... params) {
		Result result = new Result();
		SFMLHelper sfmlHelper = HelperManager.getService(SFMLHelper.class);
		try {
			result.storefront = sfmlHelper.parseStorefront(inputStream);
		} catch (Exception e) {
			result.parseException = e;
		}
		return result;
	}

	/**
	 * Runs on the main thread after doInBackground. It is final, so subclasses cannot change how
	 * results are dispatched.
	 */
	@Override
	protected final void onPostExecute(Result result) {
		super.onPostExecute(result);
		if (isCancelled()) {
			return;
		} else {
			StorefrontLoadListener listener = listenerRef.get();
			if (listener == null) {
				return;
			}

			if (result == null) {
				listener.onStorefrontLoadError(null);
			} else if (result.isSuccess()) {
				listener.onStorefrontLoaded(result.getParsedStorefront());
			} else {
				listener.onStorefrontLoadError(result.getParseException());
			}
		}
	}

	public static class Result {
		private Exception parseException;
		private StoreFront storefront;

		public Exception getParseException() {
			return parseException;
		}

		public StoreFront getParsedStorefront() {
			return storefront;
		}

		/**
		 * Success depends only on a non-null storefront, not on whether an exception was recorded.
		 */
		public boolean isSuccess() {
			return storefront != null;
		}

		public void setException(Exception parseException) {
			this.parseException = parseException;
		}

		public void setParsedStorefront(StoreFront storefront) {
			this.storefront = storefront;
		}
	}

	/**
	 * Instantiates the ParseStorefrontTask
	 * @param listener Result listener to be notified of parsing success and failure
	 * @param inputStream The SFML data to be parsed
	 */
	public ParseStorefrontTask(@Nullable StorefrontLoadListener listener, @Nullable InputStream inputStream) {
		this.listenerRef = new WeakReference<>(listener);
		this.setInputStream(inputStream);
	}
}
