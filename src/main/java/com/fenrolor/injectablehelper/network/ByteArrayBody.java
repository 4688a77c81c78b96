package com.fenrolor.injectablehelper.network;

import androidx.annotation.NonNull;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;

/**
* A {@link Body} that is formed from the given byte array and content type.
*/
public class ByteArrayBody extends Body {

  private final byte[] content;
  private final String contentType;

  public ByteArrayBody(byte[] content, String contentType) {
    this.content = content;
    this.contentType = contentType;
  }

  @Override
  protected String getEntity() throws UnsupportedEncodingException {
    if (content == null) return null;
    // The bytes are decoded with the platform default charset, then encoded again as UTF-8 when
    // written.
    return new String(content);
  }

  @Override
  public void setContentType(@NonNull HttpURLConnection connection) {
    // The content type passed to the constructor replaces the JSON default.
    connection.setRequestProperty("Content-Type", contentType);
  }
}
