/*
 * Turns a list of name and value pairs into a form-urlencoded string, which Body.writeBody sends
 * as bytes in the server encoding.
 */
package com.fenrolor.injectablehelper.network;

import android.util.Pair;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URLEncoder;
import java.util.List;

/**
 * A {@link Body} that is formed from the given List&lt;Pair&lt;String, String&gt;&gt;.
 */
public class FormBody extends Body {
  private List<Pair<String, String>> pairs;

  public FormBody(List<Pair<String, String>> pairs) {
    this.pairs = pairs;
  }

  @Override
  public String getEntity() throws UnsupportedEncodingException {
    // A null list gives a null entity, so writeBody sends nothing; an empty list gives an empty
    // string.
    if (pairs == null) return null;

    StringBuilder sb = new StringBuilder();
    for (int i = 0; i < pairs.size(); i++) {
      final Pair<String, String> pair = pairs.get(i);
      // A pair with a null value is dropped entirely, name included.
      if (pair.second == null) {
        // don't bother if the second value is null
        continue;
      }
      if (sb.length() > 0) {
        sb.append("&");
      }
      // Only the value is URL-encoded and the name is written as is, so ("q", "a b") and ("x",
      // "1") give "q=a+b&x=1".
      sb.append(pair.first).append("=").append(
              URLEncoder.encode(pair.second, NetworkHelper.SERVER_ENCODING));
    }
    return sb.toString();
  }

  @Override
  public void setContentType(@NonNull HttpURLConnection connection) {
    connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
  }
}
