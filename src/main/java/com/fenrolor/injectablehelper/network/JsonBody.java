package com.fenrolor.injectablehelper.network;

import java.io.UnsupportedEncodingException;

import org.json.JSONObject;

/**
 * A {@link Body} that is formed from the given {@link JSONObject}.
 */
public class JsonBody extends Body {
  private JSONObject json;

  public JsonBody(JSONObject json) {
    this.json = json;
  }

  @Override
  public String getEntity() throws UnsupportedEncodingException {
    // A null object writes no body, but the JSON content type is still set.
    if (json == null) return null;
    return json.toString();
  }
}
