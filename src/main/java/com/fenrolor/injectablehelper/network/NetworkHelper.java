/*
 * Sends an HTTP request over HttpURLConnection and returns its status code with the body parsed as
 * a JSON object. send opens the connection, sets the method and default headers, adds the caller's
 * headers, writes any body, reads the reply and then disconnects. A null Uri, an IOException or a
 * JSONException each become a response with a null object and code 400, which is the same result a
 * real 400 gives. The connection type field is set by onConnectivityChange and read by
 * getNetworkType.
 */
package com.fenrolor.injectablehelper.network;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dynatrace.android.callback.Callback;
import com.fenrolor.injectablehelper.HelperManager;
import com.fenrolor.injectablehelper.IOHelper;
import com.fenrolor.injectablehelper.InjectableHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.ProtocolException;
import java.net.URL;
import java.net.URLConnection;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class NetworkHelper extends InjectableHelper {
  public static final int HTTP_UNPROCESSABLE_ENTITY = 422;
  public static final String SERVER_ENCODING = "UTF-8";
  public static final String CONNECTIVITY_TYPE_WIFI = "wi-fi";
  public static final String CONNECTIVITY_TYPE_MOBILE = "cellular";
  public static final String CONNECTIVITY_TYPE_UNKNOWN = "unknown";

  /**
   * Holds the same null object and 400 code that send builds when a request fails.
   */
  public static final JSONResponse BAD_RESPONSE = new JSONResponse(null, 400);

  /**
   * Stays unknown until onConnectivityChange is first called.
   */
  private String networkType = CONNECTIVITY_TYPE_UNKNOWN;

  public static class JSONResponse {
    public final JSONObject mObject;
    public final int mResponseCode;

    public JSONResponse(final JSONObject object, final int responseCode) {
      mObject = object;
      mResponseCode = responseCode;
    }

    @Override
    public String toString() {
      return "JSONResponse{" +
              "mObject=" + mObject +
              ", mResponseCode=" + mResponseCode +
              '}';
    }
  }

  /**
   * Has to run before anything is written or read, since these setters cannot be used once the
   * connection is open; send calls it before addHeaders so that caller headers can replace
   * Content-Type and Accept.
   */
  protected void setupConnectionProperties(HttpURLConnection conn, Request.Method method, Body body)
          throws ProtocolException {
    conn.setDoInput(true);
    conn.setUseCaches(false);

    // only requests with a body write output
    if (body != null) {
      conn.setDoOutput(true);
    }

    // The enum names match the HTTP verbs exactly, for example POST.
    conn.setRequestMethod(method.name());

    if (body != null) {
      body.setContentType(conn);
    } else {
      conn.setRequestProperty("Content-Type", "application/json");
    }

    conn.setRequestProperty("Accept", "*/*");
  }

  public HttpURLConnection openConnection(Uri uri) throws IOException {
    URLConnection urlConnection = new URL(uri.toString()).openConnection();
    Callback.openConnection(urlConnection);
    // The cast needs an http or https Uri, since other schemes give a different connection type.
    return (HttpURLConnection) urlConnection;
  }

  protected void addHeaders(HttpURLConnection connection, List<Pair<String, String>> headers) {
    // A null list adds nothing, and setRequestProperty replaces an earlier value, so of two
    // headers with the same name the later one is kept.
    if (headers == null) return;
    for (Pair<String, String> header : headers) {
      connection.setRequestProperty(header.first, header.second);
    }
  }

  protected JSONResponse readResponse(HttpURLConnection connection)
          throws IOException, JSONException {
    final int code = Callback.getResponseCode(connection);
    final IOHelper ioHelper = HelperManager.getService(IOHelper.class);

    final InputStream inputStream;
    // For error codes getInputStream throws, so the error stream is read instead; it can be null
    // when the server sent no body.
    if (code >= 400) {
      inputStream = connection.getErrorStream();
    } else {
      inputStream = Callback.getInputStream(connection);
    }
    String response = null;
    if (inputStream != null) {
      try {
        response = ioHelper.toString(inputStream);
      } finally {
        inputStream.close();
      }
    }

    JSONObject res = null;
    // An empty or missing body gives a null object, so a 204 reply returns (null, 204); text that
    // is not a JSON object throws JSONException, which send turns into 400.
    if (!TextUtils.isEmpty(response)) {
      res = new JSONObject(response);
    }
    return new JSONResponse(res, code);
  }

  protected JSONResponse send(@NonNull Request.Method httpMethod, @Nullable Uri uri,
                              @Nullable Body body, @Nullable List<Pair<String, String>> headers) {
    if (uri == null) {
      return new JSONResponse(null, 400);
    }
    HttpURLConnection connection = null;
    try {

      connection = openConnection(uri);
      setupConnectionProperties(connection, httpMethod, body);

      addHeaders(connection, headers);

      if (body != null) {
        body.writeBody(connection);
      }

      JSONResponse response = readResponse(connection);

      return response;
    } catch (IOException e) {
      return new JSONResponse(null, 400);
    } catch (JSONException e) {
      return new JSONResponse(null, 400);
    } finally {
      // Runs for success and for each caught failure, so no connection is left open.
      if (connection != null) {
        connection.disconnect();
      }
    }
  }

  public Body jsonBody(JSONObject jsonBody) {
    return new JsonBody(jsonBody);
  }

  public Body formBody(List<Pair<String, String>> pairs) {
    return new FormBody(pairs);
  }

  public Body byteArrayBody(byte[] content, String contentType) {
    return new ByteArrayBody(content, contentType);
  }

  /**
   * The request itself must not be null, though each of its parts may be.
   */
  public JSONResponse send(Request request) {
    return send(request.getMethod(), request.getUri(), request.getBody(), request.getHeaders());
  }

  @SuppressLint("MissingPermission")
  public void onConnectivityChange(Context context, Intent intent) {
    // Without the network state permission the manager is not queried and the type falls back to
    // unknown.
    boolean hasPermission = context.checkCallingOrSelfPermission(Manifest.permission.ACCESS_NETWORK_STATE) == PackageManager.PERMISSION_GRANTED;
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo netInfo = hasPermission ? cm.getActiveNetworkInfo() : null;

    if (netInfo == null) {
      networkType = CONNECTIVITY_TYPE_UNKNOWN;
      return;
    }

    switch (netInfo.getType()) {
      case ConnectivityManager.TYPE_WIFI:
        networkType = CONNECTIVITY_TYPE_WIFI;
        break;
      case ConnectivityManager.TYPE_MOBILE:
        networkType = CONNECTIVITY_TYPE_MOBILE;
        break;
      // Any transport other than Wi-Fi or mobile, such as Ethernet, is reported as unknown.
      default:
        networkType = CONNECTIVITY_TYPE_UNKNOWN;
    }

  }

  public String getNetworkType() {
    return networkType;
  }
}
