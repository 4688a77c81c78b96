/*
 * Holds the Uri, method, ordered headers and optional body that NetworkHelper.send(Request) reads,
 * with each add method returning this for chaining.
 */
package com.fenrolor.injectablehelper.network;

import android.net.Uri;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

/** Encapsulation for backend request parameters. */
public class Request {
  private final Uri uri;
  private final List<Pair<String, String>> headers;
  private Body body;
  private Method method;

  public enum Method {
    GET, POST, PUT, DELETE
  }

  public Request(Uri uri, Method method) {
    this.uri = uri;
    this.method = method;
    // Starts empty so the add methods never meet a null list.
    headers = new ArrayList<>();
  }

  public Request addHeader(String key, String value) {
    Pair<String, String> header = new Pair<String, String>(key, value);
    headers.add(header);
    return this;
  }

  /**
   * The list passed in must not be null, since addAll would throw.
   */
  public Request addHeaders(List<Pair<String, String>> headers) {
    this.headers.addAll(headers);
    return this;
  }

  public Request addBody(Body body) {
    // Replaces any earlier body, and null clears it so nothing is written.
    this.body = body;
    return this;
  }

  public Uri getUri() {
    return uri;
  }

  public List<Pair<String, String>> getHeaders() {
    // Returns the live list, so changes made by the caller change the request.
    return headers;
  }

  public Body getBody() {
    return body;
  }

  public Method getMethod() {
    return method;
  }
}
